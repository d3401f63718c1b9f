/*
 * Plain holder for four values, counts, countbank, curr and bai, each with a getter and setter.
 * The ints read 0 and countbank reads null until set.
 */
package com.calnovex.ca.util;

public class ParseDown {
	private int counts;
	private String countbank;
	private int curr;
	private int bai;
	public int getCounts() {
		return counts;
	}
	public void setCounts(int counts) {
		this.counts = counts;
	}
	public String getCountbank() {
		return countbank;
	}
	public void setCountbank(String countbank) {
		this.countbank = countbank;
	}
	public int getCurr() {
		return curr;
	}
	public void setCurr(int curr) {
		this.curr = curr;
	}
	public int getBai() {
		return bai;
	}
	public void setBai(int bai) {
		this.bai = bai;
	}
}
