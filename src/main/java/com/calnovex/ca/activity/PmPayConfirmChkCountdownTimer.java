/*
 * Drives the resend countdown for the SMS code: each tick writes the remaining seconds onto
 * sendCodeButtonText, and on finish sets canRequestCode so the resend area gives pressed feedback
 * again, then restores its background, size and prompt text.
 */
package com.calnovex.ca.activity;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.calnovex.app.util.DateStringUtils;

class PmPayConfirmChkCountdownTimer extends CountDownTimer {

  final PmPayConfirmChkActivity activity;

  public PmPayConfirmChkCountdownTimer(PmPayConfirmChkActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.canRequestCode = true;
    activity.viewHolder.rootLayout.setBackgroundResource(R.drawable.pm_payconfirm_chk);
    // New params replace the old ones, so any earlier layout settings on sendCodeButtonText are lost.
    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.leftMargin=DateStringUtils.toScreenWidth(0.121875);
    params.height=DateStringUtils.toScreenWidth(0.0625);
    activity.viewHolder.sendCodeButtonText.setLayoutParams(params);
    // COMPLEX_UNIT_PX makes the value from toScreenWidth a raw pixel size, with no density scaling
    // applied.
    activity.viewHolder.sendCodeButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
    activity.viewHolder.sendCodeButtonText.setText("点击重新获取");
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the fraction, so 59500 ms left shows as 59 seconds.
    activity.viewHolder.sendCodeButtonText.setText((millisUntilFinished / 1000) + "秒后重新获取");
  }

}
