package com.calnovex.ca.activity;

/**
 * 按下还款页的借记卡一栏时换成按下的底图，抬起或取消时换回。 The look is ItemTouchListener's.
 */
class ThurderDebitTouchListener extends ItemTouchListener {
	ThurderDebitTouchListener(PmPayThurderActivity activity) {
		super(activity);
	}
}
