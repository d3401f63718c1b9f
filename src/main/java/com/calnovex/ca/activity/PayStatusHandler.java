package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 还款状态页的 handler (pm_ps_h)。arg1 802: 状态查询 (ps_pay_status_query_v2) 的回复，显示状态与
 * 提示: 图标 "K" 为已到账，"1" 为处理中 (开始计时)，其余为失败；801: 卡片信息已同步，回还款首页；
 * 803: 还款历史已同步，打开还款记录页。
 */
public class PayStatusHandler extends Handler {

	final PmPayStatusActivity activity;

	PayStatusHandler(PmPayStatusActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 802) {
			activity.ivRefreshSpinner.clearAnimation();
			activity.ivRefreshSpinner.setVisibility(View.GONE);
			PmPayStatusActivity.isQuerying = false;
			activity.enableClick();
			String icon = "";
			try {
				JSONObject jObj = (JSONObject) new JSONTokener((String) msg.obj).nextValue();
				if (jObj.getString("errCode").equalsIgnoreCase("NA")) {
					icon = jObj.getString("statusIcon");
					activity.tvFrame1.setText(jObj.getString("statusDesc"));
					activity.tvLinear1.setText(jObj.getString("statusFriendlyTip"));
				} else {
					activity.tvFrame1.setText("查询失败");
					activity.tvLinear1.setText(jObj.optString("errDesc"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.tvFrame1.setText("查询失败");
			}
			if (icon.equals("K")) {
				// 已到账: 四步都亮，可以邀请好友
				activity.ivStep3.setVisibility(View.VISIBLE);
				activity.ivStep4.setVisibility(View.VISIBLE);
				activity.tvLinear2Item3.setTextColor(Color.WHITE);
				activity.tvLinear2Item4.setTextColor(Color.WHITE);
				activity.tvLinear2.setText("再还一笔哟");
				activity.linear3Panel.setVisibility(View.VISIBLE);
				BaseActivity.checkOver = true;
			} else if (icon.equals("1") || icon.length() == 0) {
				// 处理中 (或暂时查不到): 显示已用时间，可再查
				if (activity.startTime == 0) {
					activity.startTime = System.currentTimeMillis();
				}
				activity.tvFrame1Time.setVisibility(View.VISIBLE);
				activity.tvLinear2.setText("查询还款进度");
				activity.pollTask = new PayStatusPollTask(activity);
				activity.pollTask.run();
			} else {
				activity.tvLinear2.setText("联系卡小二客服");
				BaseActivity.checkOver = true;
			}
		} else if (msg.arg1 == 801) {
			dismiss();
			Intent intent = new Intent();
			intent.setClass(activity, PmIndexActivity.class);
			intent.putExtra("KillOthers", true);
			activity.topage(intent);
		} else if (msg.arg1 == 803) {
			dismiss();
			Intent intent = new Intent();
			intent.setClass(activity, PmHistoryActivity.class);
			activity.topage(intent);
		}
	}

	private void dismiss() {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
