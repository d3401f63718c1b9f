package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/**
 * 还款页的信用卡一栏: 填写或补全信用卡号 (账单只带卡号后四位时须以它结尾)。认得的信用卡记到
 * pmData 后通知 pm_pt_h (arg1 201) 刷新信用卡一栏。
 */
class ThurderClickListener implements View.OnClickListener {
	final PmPayThurderActivity activity;

	ThurderClickListener(PmPayThurderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final EditText input = new EditText(activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setHint("请填写本人信用卡号");
		new AlertDialog.Builder(activity).setTitle("信用卡号").setIcon(R.drawable.icon).setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setCard(input.getText().toString().replaceAll(" ", ""));
					}
				}).setNegativeButton("取消", null).show();
	}

	void setCard(String cardNo) {
		String tail = BaseActivity.pmData.c_no;
		String res = PaymentService.lookupCardInfo(cardNo);
		String[] info = res.split("-");
		if (res.equals("ERR") || !info[1].equals("0")) {
			PaymentService.showAlert(activity, "请填写正确的信用卡卡号");
		} else if (tail != null && tail.length() > 0 && tail.length() <= 4 && !cardNo.endsWith(tail)) {
			PaymentService.showAlert(activity, "卡号尾数不正确！");
		} else {
			BaseActivity.pmData.c_no = cardNo;
			BaseActivity.pmData.c_name = info[0];
			BaseActivity.pmData.c_logo = PaymentService.findBankCode(info[0]);
			Message m = BaseActivity.pm_pt_h.obtainMessage();
			m.arg1 = 201;
			BaseActivity.pm_pt_h.sendMessage(m);
		}
	}
}
