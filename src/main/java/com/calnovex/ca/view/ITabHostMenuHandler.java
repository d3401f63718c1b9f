package com.calnovex.ca.view;

import java.io.Serializable;

/**
 * Serializable, so implementations can be put into a Bundle or Intent extra.
 */
public interface ITabHostMenuHandler extends Serializable{

	/**
	 * 更具传入参数旋转图标的画面处理
	 * @param orientation 
	 * @param fadein 渐现
	 * @param fadeout 渐隐
	 */
	public void applyRotation(int orientation,float fadein, float fadeout);
	
	public final class TabHostSubClazzSimpleName {

		public static final String TAG_MODULE1 = "ModuleView1";
		public static final String TAG_MODULE2 = "ModuleView2";

	}

}
