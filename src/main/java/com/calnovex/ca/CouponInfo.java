/*
 * Plain data holder for one coupon lookup: the success flag and error text of the call, and the
 * coupon's validity, expiry text, integer face value and image address. All fields are set and
 * read through setters and getters with no checks.
 */
package com.calnovex.ca;

public class CouponInfo {
	private boolean result;
	private String errDesc;
	private String validThru;
	/**
	 * This is kept apart from result. Both booleans default to false, so an object nobody has
	 * filled in reads as failed and not valid.
	 */
	private boolean isValid;
	private int parValue;
	private String imgUrl;
	
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	

	public String getErrDesc() {
		return errDesc;
	}

	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}

	public String getValidThru() {
		return validThru;
	}

	public void setValidThru(String validThru) {
		this.validThru = validThru;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public int getParValue() {
		return parValue;
	}

	public void setParValue(int parValue) {
		this.parValue = parValue;
	}
	
	
}
