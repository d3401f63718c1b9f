package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.json.JSONTokener;

import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.MessageDialog;

/**
 * 老用户的短信验证页: 身份信息查到已注册 (HUKP/HUKPOLD 返回 0) 后到这里，向登记的手机发验证码
 * (SMS_REQ_UIC)，输入后由 ChkSubmitClickListener 发 CCC 校验。通过后同步还款信息: 从登录入口
 * 来 (OU_LOGIN) 则回还款首页，否则查这张借记卡是否还过款后进入还款确认页。它的 handler 是
 * pm_uic_h，与 UCUserLogin 的同号消息同义。
 */
public class PmUserInfoChkActivity extends PmUserInfoActivityOld {

	MessageDialog dialog = null;
	/** 倒计时结束前不能重发验证码 */
	boolean canRetry = true;

	@Override
	public int getThisLayout() {
		return R.layout.pmuserinfochk;
	}

	@Override
	public void setThisView() {
		context = this;
		setTitleBarResize();
		pm_uic_h = new ChkHandler(Looper.myLooper());
		inviteShortcut = getIntent().getBooleanExtra("inviteShortcut", false);

		views = new OldPmUserInfoViews(this);
		views.nameText = (TextView) findViewById(R.id.l3_i2);
		views.idNumberText = (TextView) findViewById(R.id.l4_i2);
		views.mobileText = (TextView) findViewById(R.id.l5_i2);
		views.clauseCheckText = (EditText) findViewById(R.id.l6_i1);
		views.hintText = (TextView) findViewById(R.id.l6_i2);
		views.clauseCheckRow = (LinearLayout) findViewById(R.id.btn_next_1);

		views.nameText.setText(pmData.name);
		views.idNumberText.setText(PaymentService.maskCardNo(pmData.id, 4, 4));
		views.mobileText.setText(PaymentService.maskCardNo(pmData.mb, 3, 4));
		views.hintText.setOnClickListener(new ChkRetryClickListener(this));
		views.clauseCheckRow.setOnTouchListener(new ChkButtonTouchListener(this));
		views.clauseCheckRow.setOnClickListener(new ChkSubmitClickListener(this));
		setBomBankIcon();
		retry();
	}

	/** 重新获取验证码: 每 60 秒最多一次。 */
	void retry() {
		if (!chkNetWork()) {
			setNetWorkTip(this);
		} else if (canRetry) {
			canRetry = false;
			new Thread(new PaymentRequestTask("SMS_REQ_UIC", pmData)).start();
			new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					views.hintText.setText(millisUntilFinished / 1000 + "秒后重新获取");
				}

				@Override
				public void onFinish() {
					canRetry = true;
					views.hintText.setText("点击重新获取");
				}
			}.start();
		}
	}

	void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		enableClick();
	}

	class ChkHandler extends Handler {
		ChkHandler(Looper l) {
			super(l);
		}

		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			if (msg.arg1 == 601) {
				// 验证码校验的回复
				try {
					JSONObject jObj = (JSONObject) new JSONTokener((String) msg.obj).nextValue();
					String errCode = jObj.getString("errCode");
					if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
						if (jObj.getBoolean("confirmed")) {
							String state = prefs.getPreference(PmUserInfoChkActivity.this, "OU_LOGIN");
							if (state != null && state.length() > 0) {
								prefs.savePreference(PmUserInfoChkActivity.this, "HAS_PAYED", "true");
								new Thread(new PaymentRequestTask("PIS", pmData, PmUserInfoChkActivity.this)).start();
							} else {
								new Thread(new PaymentRequestTask("HTCP1_BEFORE", pmData, PmUserInfoChkActivity.this)).start();
							}
						} else {
							dismissDialog();
							PaymentService.showAlert(PmUserInfoChkActivity.this, "短信验证码错误，请重新输入。");
						}
					} else {
						dismissDialog();
						String errDesc = jObj.optString("errDesc");
						new AlertDialog.Builder(PmUserInfoChkActivity.this).setIcon(R.drawable.icon)
								.setTitle("卡小二提示")
								.setMessage(errDesc.length() > 0 ? errDesc : "错误码：未知\n错误原因：验证码错误")
								.setPositiveButton("确定", null).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
				}
			} else if (msg.arg1 == 602) {
				// 还款信息已同步 (从登录入口来)
				dismissDialog();
				if (inviteShortcut)
					intent.setClass(PmUserInfoChkActivity.this, KlSendInviteCodeActivity.class);
				else
					intent.setClass(PmUserInfoChkActivity.this, PmIndexActivity.class);
				topage(intent);
				finish();
			} else if (msg.arg1 == 604) {
				// 老用户的还款信息已同步，再查这张借记卡是否还过款
				new Thread(new PaymentRequestTask("HTCP1", pmData)).start();
			} else if (msg.arg1 == 603) {
				dismissDialog();
				intent.setClass(PmUserInfoChkActivity.this, PmPayConfirmChkActivity.class);
				topage(intent, "OVERIDE");
				finish();
			}
		}
	}
}
