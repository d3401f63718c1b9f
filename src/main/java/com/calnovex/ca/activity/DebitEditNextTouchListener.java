package com.calnovex.ca.activity;

/**
 * 按下时换成按下的按钮底图，抬起或取消时换回。 The look is ItemTouchListener's.
 */
class DebitEditNextTouchListener extends ItemTouchListener {
	DebitEditNextTouchListener(PmDebitEditActivity activity) {
		super(activity);
	}
}
