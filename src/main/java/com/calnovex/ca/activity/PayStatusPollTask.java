package com.calnovex.ca.activity;

/**
 * 还款处理中时每秒刷新已用时间 (从 startTime 起，formatTime 格式)，直到 cancel。
 */
class PayStatusPollTask implements Runnable {
	final PmPayStatusActivity activity;
	private boolean cancelled = false;

	PayStatusPollTask(PmPayStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		activity.tvFrame1Time.setText(activity.formatTime(System.currentTimeMillis() - activity.startTime));
		activity.handler.postDelayed(this, 1000);
	}

	void cancel() {
		cancelled = true;
		activity.handler.removeCallbacks(this);
	}
}
