package com.calnovex.ca.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnovex.ca.view.MessageDialog;

/**
 * The bill list's handler; setThisView puts it in the main, bank-mail and SMS handler slots, so
 * the work threads report here while the list is open:
 * -1001 a server exchange starts (obj, if a non-empty string, is the text to show); 0 the bill
 * mails are parsed and saved; -10 the parse server failed; 888 the bills fetched from the server
 * are merged and saved; 889 the bank SMS are read into bills (SmsBillReceiver); 10001 an
 * activity page is offered (obj: its url, opened by the fourth bottom button); 40962 the user
 * chose to update (obj: the download url).
 * 55555 (the loan check that loadok starts, KL_CHECKRECORD_BASE) needs nothing here: the check
 * itself stores HAS_TO_PAY and the rates; routing into the loan pages as PayHandler's 6666 does
 * would open them at every start, over the start password screen.
 */
class BankInfoHandler extends Handler {
	final BankInfoActivity activity;

	BankInfoHandler(BankInfoActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == -1001) {
			String message = "正在与服务器通讯...";
			if (msg.obj instanceof String && ((String) msg.obj).length() > 0)
				message = (String) msg.obj;
			activity.dialog = new MessageDialog(activity, R.style.Kxe_dialog, message);
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.show();
		} else if (msg.arg1 == 0 || msg.arg1 == 888 || msg.arg1 == 889) {
			closeDialog();
			refreshList();
		} else if (msg.arg1 == -10) {
			closeDialog();
			Toast.makeText(activity, "账单解析失败，请稍后再试", Toast.LENGTH_SHORT).show();
		} else if (msg.arg1 == 10001) {
			activity.activityUrl = (String) msg.obj;
			activity.setActivityButton();
		} else if (msg.arg1 == 40962) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj)));
		}
	}

	void closeDialog() {
		if (activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();
	}

	/**
	 * Draws the list again from the saved bills, in the mode it shows now.
	 */
	void refreshList() {
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.ll_info_list);
		if (BaseActivity.BankCardInfoState.equalsIgnoreCase("SMS")) {
			// Cleared so that setSmsView_re loads the saved SMS cards again.
			BaseActivity.bankCardSms = null;
			activity.setSmsView_re(list);
		} else {
			activity.setEmailView(list);
		}
	}
}
