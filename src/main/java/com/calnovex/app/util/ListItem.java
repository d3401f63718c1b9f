/*
 * Plain bean for one list entry: an image URL, five text fields and an int status, each with a
 * getter and a setter.
 */
package com.calnovex.app.util;

public class ListItem {
	private String imageUrl;
	private String title;
	private String code;
	/**
	 * TextUtils.removeDuplicates calls equals on this value, so it must not be null for lists
	 * passed there.
	 */
	private String category;
	private String address;
	private String remark;
	/**
	 * Stays 0 until setStatus is called.
	 */
	private int  status;
	
	public String getImageUrl() {
		return imageUrl;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public void setImageUrl(String smallImgUrl) {
        this.imageUrl = smallImgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}
	
}
