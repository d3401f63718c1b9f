package com.calnovex.ca.activity;

import android.graphics.drawable.Drawable;

/**
 * 分享邀请码时可选的一个应用：包名、Activity 类名、名称和图标。
 */
public class InviteCodeEntry {

	private String packageName;
	private String className;
	private String label;
	private Drawable icon;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
