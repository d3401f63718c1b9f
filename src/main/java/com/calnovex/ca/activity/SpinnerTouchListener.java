package com.calnovex.ca.activity;

/**
 * 添加邮箱页选邮箱的下拉框：按下时半透明。 The look is BackButtonTouchListener's.
 */
class SpinnerTouchListener extends BackButtonTouchListener {
	SpinnerTouchListener(ManaEmailActivity activity) {
		super(activity);
	}
}
