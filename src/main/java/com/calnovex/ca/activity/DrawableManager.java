package com.calnovex.ca.activity;

import java.io.InputStream;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 从 assets 载入图片 (如 "btn_01_n.png")，没有该文件时为 null。
 */
class DrawableManager {
	static Drawable getDrawable(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				return Drawable.createFromStream(in, fileName);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
