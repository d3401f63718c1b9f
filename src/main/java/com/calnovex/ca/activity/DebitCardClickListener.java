package com.calnovex.ca.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 借记卡列表中点选一张卡: 把它记到 pmData，通知还款页 (pm_pt_h，arg1 202) 刷新借记卡一栏后回去。
 */
class DebitCardClickListener implements View.OnClickListener {
	final PmDebitListActivity activity;

	DebitCardClickListener(PmDebitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView no = (TextView) v.findViewById(R.id.credit_no);
		BaseActivity.pmData.d_no = no.getText().toString().replaceAll(" ", "");
		BaseActivity.pmData.d_loc = no.getHint() == null ? "" : no.getHint().toString();
		BaseActivity.pmData.d_name = ((TextView) v.findViewById(R.id.credit_name)).getText().toString();
		BaseActivity.pmData.d_logo = ((TextView) v.findViewById(R.id.credit_logo)).getText().toString();
		if (BaseActivity.pm_pt_h != null) {
			Message m = BaseActivity.pm_pt_h.obtainMessage();
			m.arg1 = 202;
			BaseActivity.pm_pt_h.sendMessage(m);
		}
		activity.reBack();
	}
}
