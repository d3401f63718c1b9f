package com.calnovex.ca.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 还款记录的刷新按钮: 转动图标，另起线程向服务器查这笔还款 (内容描述里存的 "eid,等级") 的最新
 * 状态，结果 "图标__描述" 以 DebitRecord 交给 pm_his_h (arg1 701)。
 */
class RefreshClickListener implements View.OnClickListener {
	final PmHistoryActivity activity;

	RefreshClickListener(PmHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final View row = (View) v.getParent();
		final int eid = Integer.parseInt(v.getContentDescription().toString().split(",")[0]);
		v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotation));
		new Thread(new Runnable() {
			public void run() {
				String[] res = PaymentService.queryPayStatusDetail(eid).split("__");
				Message m = BaseActivity.pm_his_h.obtainMessage();
				m.arg1 = 701;
				m.obj = new DebitRecord(row, res.length >= 4 ? res[0] + "__" + res[1] : "");
				BaseActivity.pm_his_h.sendMessage(m);
			}
		}).start();
	}
}
