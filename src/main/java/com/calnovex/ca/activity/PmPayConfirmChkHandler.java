package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;
import org.json.JSONTokener;

import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.model.ItemStatus;

/**
 * 短信验证确认页的 handler (pm_pcc_h)。arg1 401: 验证码校验的回复 (ps_sms_verify 的 JSON)，
 * 通过则发出还款请求 PAYCONFIR；402: 请求短信验证码是否成功 (Boolean)；431: 还款请求的结果，
 * 全为数字时是交易号 eid，转到还款状态页，否则是错误描述；40960: 还款券的复查。
 */
public class PmPayConfirmChkHandler extends Handler {

	final PmPayConfirmChkActivity activity;

	PmPayConfirmChkHandler(PmPayConfirmChkActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 401) {
			String ret = (String) msg.obj;
			try {
				JSONObject jObj = (JSONObject) new JSONTokener(ret).nextValue();
				String errCode = jObj.getString("errCode");
				if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					if (jObj.getBoolean("confirmed")) {
						// 验证通过: 进度框留着，等还款请求的结果 (431)
						new Thread(new PaymentRequestTask("PAYCONFIR", PmPayConfirmChkActivity.pmData)).start();
						return;
					}
					dismiss();
					PaymentService.showAlert(activity, "短信验证码错误，请重新输入。");
				} else {
					dismiss();
					String errDesc = jObj.optString("errDesc");
					PaymentService.showAlert(activity, errDesc.length() > 0 ? errDesc : "错误码：未知\n错误原因：验证码错误");
				}
			} catch (Exception e) {
				e.printStackTrace();
				dismiss();
				PaymentService.showAlert(activity, "连接失败！");
			}
		} else if (msg.arg1 == 402) {
			// 短信发出后，再次获取验证码时才提供电话收听的选择
			activity.useVoiceOption = (Boolean) msg.obj;
		} else if (msg.arg1 == 40960) {
			// 还款券的复查 (ItemStatus，连不上时为 null): 不可用则不再带券
			ItemStatus status = (ItemStatus) msg.obj;
			PmPayConfirmChkActivity.pmData.rewardAmount = status != null && status.getSelected() ? status.getCount() + "" : "";
			if (PmPayConfirmChkActivity.pmData.rewardAmount.length() == 0) {
				PmPayConfirmChkActivity.pmData.couponCode = "";
			}
			activity.showCouponInfo();
		} else if (msg.arg1 == 431) {
			String result = (String) msg.obj;
			dismiss();
			if (result != null && result.matches("\\d+")) {
				PmPayConfirmChkActivity.pmData.eid = Integer.parseInt(result);
				Intent intent = new Intent();
				intent.setClass(activity, PmPayStatusActivity.class);
				activity.topage(intent, "OVERIDE");
				activity.finish();
			} else {
				new AlertDialog.Builder(activity).setTitle("卡小二提示").setIcon(R.drawable.icon)
						.setMessage(result).setPositiveButton("确定", null).show();
			}
		}
	}

	private void dismiss() {
		if (activity.dialogView != null && activity.dialogView.isShowing()) {
			activity.dialogView.dismiss();
		}
		activity.enableClick();
	}
}
