package com.calnovex.ca.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * 添加邮箱页的验证计时：到时邮箱还没有回应 (ActivityMessageHandler 收到 81/82/83 时取消) 就停止转圈，
 * 可以再提交。
 */
class VerifyCountDownTimer extends CountDownTimer {
	final ManaEmailActivity activity;

	VerifyCountDownTimer(ManaEmailActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		ImageView imgview = (ImageView) activity.findViewById(R.id.debit_refresh);
		imgview.clearAnimation();
		imgview.setVisibility(View.GONE);
		ManaEmailActivity.submitting = false;
		Toast.makeText(activity, "邮箱验证超时，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
