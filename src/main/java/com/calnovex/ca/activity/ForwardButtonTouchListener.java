package com.calnovex.ca.activity;

/**
 * 添加邮箱页标题栏的其他邮箱按钮：按下时半透明。 The look is BackButtonTouchListener's.
 */
class ForwardButtonTouchListener extends BackButtonTouchListener {
	ForwardButtonTouchListener(ManaEmailActivity activity) {
		super(activity);
	}
}
