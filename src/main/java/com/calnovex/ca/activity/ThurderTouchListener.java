package com.calnovex.ca.activity;

/**
 * 按下还款页的信用卡一栏时换成按下的底图，抬起或取消时换回。 The look is ItemTouchListener's.
 */
class ThurderTouchListener extends ItemTouchListener {
	ThurderTouchListener(PmPayThurderActivity activity) {
		super(activity);
	}
}
