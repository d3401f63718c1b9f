package com.calnovex.ca.activity;

/**
 * 添加邮箱页已添加邮箱的一行：按下时半透明。 The look is BackButtonTouchListener's.
 */
class EmailItemTouchListener extends BackButtonTouchListener {
	EmailItemTouchListener(ManaEmailActivity activity) {
		super(activity);
	}
}
