package com.calnovex.ca.activity;

import android.os.Message;
import android.view.View;

/**
 * 借记卡录入页的下一步: 卡号要填、两次输入要一致、要是本地卡 BIN 表或发卡行查询认得的借记卡，招商
 * 的卡还要选开户地。通过后把卡记到 pmData，通知还款页 (pm_pt_h，arg1 202) 刷新借记卡一栏，并关掉
 * 录入页与借记卡列表。
 */
class DebitEditNextClickListener implements View.OnClickListener {
	final PmDebitEditActivity activity;

	DebitEditNextClickListener(PmDebitEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cardNo = PmDebitEditActivity.viewHolder.cardNoInput.getText().toString().replaceAll(" ", "");
		String confirmNo = PmDebitEditActivity.viewHolder.confirmInput.getText().toString().replaceAll(" ", "");
		String errMsg = "";
		String[] info = null;
		if (cardNo.length() == 0) {
			errMsg = "请填写借记卡号";
		} else if (!cardNo.equals(confirmNo)) {
			errMsg = "两次输入的卡号不一样!";
		} else {
			String res = PaymentService.lookupCardInfo(cardNo);
			info = res.split("-");
			if (res.equals("ERR") || !info[1].equals("1")) {
				errMsg = "请填写正确的借记卡号";
			} else if (PmDebitEditActivity.viewHolder.locationPicker.getVisibility() == View.VISIBLE
					&& (PmDebitEditActivity.defaultProvince.equals("选择省份") || PmDebitEditActivity.defaultCity.equals("选择城市"))) {
				errMsg = "请选择借记卡开户行所在地";
			}
		}
		if (errMsg.length() > 0) {
			PaymentService.showAlert(activity, errMsg);
			return;
		}
		BaseActivity.pmData.d_no = cardNo;
		BaseActivity.pmData.d_name = info[0];
		BaseActivity.pmData.d_logo = PaymentService.findBankCode(info[0]);
		BaseActivity.pmData.d_loc = PmDebitEditActivity.viewHolder.locationPicker.getVisibility() == View.VISIBLE
				? PmDebitEditActivity.defaultProvince + PmDebitEditActivity.defaultCity : "";
		if (BaseActivity.pm_pt_h != null) {
			Message m = BaseActivity.pm_pt_h.obtainMessage();
			m.arg1 = 202;
			BaseActivity.pm_pt_h.sendMessage(m);
		}
		if (PmDebitListActivity.instance != null) {
			PmDebitListActivity.instance.finish();
		}
		activity.reBack();
	}
}
