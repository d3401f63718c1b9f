package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (no SDK is served here): one location fix,
 * as LocationClient hands it to its listeners. Type 61 is a GPS fix, 161 a network fix, 62 no fix.
 */
public class BDLocation {
	private int locType = 62;
	private double latitude;
	private double longitude;
	private float radius;
	private String addrStr;
	private String cityCode;
	private String time = "";

	public int getLocType() { return locType; }
	public void setLocType(int locType) { this.locType = locType; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public float getRadius() { return radius; }
	public void setRadius(float radius) { this.radius = radius; }
	public String getAddrStr() { return addrStr; }
	public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
	public String getCityCode() { return cityCode; }
	public void setCityCode(String cityCode) { this.cityCode = cityCode; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public boolean hasPoi() { return false; }
	public String getPoi() { return null; }
}
