/*
 * Plain holder for one spinner entry's display name and code, both null until set.
 */
package com.calnovex.ca.view;

public class SpinnerItem {
	private String name = null;
	private String code = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
