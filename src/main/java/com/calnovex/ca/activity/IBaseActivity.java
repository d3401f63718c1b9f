/*
 * Implementers must supply setThisView, startBind, and an int from getThisLayout.
 */
package com.calnovex.ca.activity;

/** 
 * 说明：继承就必须要实现的一些方法
 */
public interface IBaseActivity {
	
	void setThisView();
	
	void startBind();
	
	int getThisLayout();
	
}
