package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.DateStringUtils;

/**
 * Second bottom button of the bill list, labelled by setButtonResize: in email mode it shows the
 * SMS bills; in SMS mode it shows the email bills, or, with no mailbox saved yet, opens the
 * mailbox screen.
 */
class BottomButton2ClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	BottomButton2ClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.ll_info_list);
		if ("EMAIL".equalsIgnoreCase(BaseActivity.BankCardInfoState)) {
			// Written before the list is rebuilt, because setButtonResize reads it for the label.
			PrefsUtil.putOrRemovePreference(activity, "BANK_CARDINFO_STATE", "SMS");
			BaseActivity.BankCardInfoState = "SMS";
			activity.setSmsView_re(list);
		} else {
			EmailCollection emails = activity.getEmailsBySave();
			if (emails != null && DateStringUtils.isNotEmpty(emails.getEmails())) {
				// setEmailView writes the EMAIL preference itself.
				BaseActivity.BankCardInfoState = "EMAIL";
				activity.setEmailView(list);
			} else {
				activity.topage(new Intent(activity, ManaEmailActivity.class));
			}
		}
	}
}
