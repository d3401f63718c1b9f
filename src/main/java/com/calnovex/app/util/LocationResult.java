/*
 * Plain holder for one location fix: address, city code, coordinates, update time and location
 * type. Several fields have two accessor names that read or write the same field, and toString
 * prints every field on its own labelled line.
 */
package com.calnovex.app.util;

public class LocationResult {
	//返回的定位结果的地址
	private String address ;
	//返回的城市代码
	private String cityCode ;
	//返回的纬度
	private double latitude;
	//返回的经度
	private double longitude;
	//返回的更新时间
	private String updateTime ;
	//返回的定位类型
	private int locationType;

	public String getCityCode() {
		return cityCode;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLocationType(int locationType) {
		this.locationType = locationType;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAddress() {
		return address;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	// 同一字段的另一组名称 (BaiduLocationListener 与读取位置的界面用)
	public String getAddr() {
		return address;
	}

	public double getLontitude() {
		return longitude;
	}

	public String getTime() {
		return updateTime;
	}

	public void setLocType(int locationType) {
		this.locationType = locationType;
	}

	public void setTime(String updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		return "=======定位结果=======\n"+
				"地址:" + address + "\n"+
				"CityCode:" + cityCode + "\n" +
				"纬度:" + latitude + "\n" +
				"经度:" + longitude+ "\n"+ 
				"更新时间:" + updateTime+ "\n"+ 
				"定位类型:" + locationType;
	}
	

}
