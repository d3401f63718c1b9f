/*
 * Button that swaps its background on touch and runs a PressTimer while held down. onTouchEvent
 * starts a new timer on ACTION_DOWN, and ACTION_UP or ACTION_CANCEL both lead to stopTimer, which
 * stops it and resets pressCount; the timer and PressHandler both receive the button itself.
 */
package com.calnovex.app.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.calnovex.ca.activity.R;

public class KlPressButton extends Button {
	
	/* 
	 * 长按回调接口 
	 */
	ProgressListener longPressListener;
	/**
	 * 处理长按动作的handler
	 */
	Handler handler;
	
	/**
	 * 连续长按次数
	 */
	int pressCount = 0;
	/**
	 * 连续长按次数计数器
	 */
	private PressTimer pressTimer;
	/**
	 * 触发长按的时间
	 */
	long pressStartTime;
	/**
	 * 判断是否为长按动作的阈值
	 */
	long pressDuration;

	public KlPressButton(Context context) {
		super(context);
		initHandler();
	}

	public KlPressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHandler();
	}

	public KlPressButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHandler();
	}

	/**
	 * 初始化handler
	 */
	private void initHandler() {
		handler = new PressHandler(this);
	}
	
	/*
	 * 开始动作
	 */
	private void startPress() {	
		startTimer();
	}

	/*
	 * 结束动作
	 */
	private void endPress() {		
		stopTimer();
	}
	
	/*
	 * 取消动作
	 */
	private void cancelPress() {
		stopTimer();
	}
	
	/* 
	 * 开始记秒 
	 */
	private void startTimer () {
		pressTimer = new PressTimer(this);
		pressTimer.start();
	}

	/*
	 * 停止记秒
	 */
	private void stopTimer () {
		// Reset before the null check, so even an UP with no prior DOWN leaves the count at zero.
		pressCount = 0;
		if(pressTimer != null) {
			pressTimer.stopRunning();
			// Dropping the reference makes the next ACTION_DOWN build a fresh timer instead of
			// reusing a stopped one.
			pressTimer = null;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Other actions such as ACTION_MOVE fall through the switch and change nothing. Returning
		// true for every event claims the whole gesture, and super.onTouchEvent is never called.
		int actionType = event.getAction();
		
		switch(actionType) {	
			case MotionEvent.ACTION_DOWN :  //按下 			
				pressStartTime = System.currentTimeMillis();
				this.setBackgroundResource(R.drawable.ad_button_press_on);
				startPress();
				break;
			case MotionEvent.ACTION_UP :    //离开
				this.setBackgroundResource(R.drawable.ad_button_press_off);
				endPress();				
				break;
			case MotionEvent.ACTION_CANCEL: //异常取消
				this.setBackgroundResource(R.drawable.ad_button_press_off);
				cancelPress();				
				break;
		}
		return true;
	}
	
	/* 
	 * 设置长按动作的回调 
	 */
	public void setOnLongPressListener(ProgressListener listener) {
		longPressListener = listener;
	}
}
