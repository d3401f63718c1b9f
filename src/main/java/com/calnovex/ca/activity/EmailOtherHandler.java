package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

/**
 * 其他邮箱页 (ManaEmailOtherActivity) 的 handler (email_other_h)。110：服务器按邮箱域名查到的 POP 服务器
 * (DomainChecker)，POP 服务器一栏还空着时填进去。
 */
class EmailOtherHandler extends Handler {
	final ManaEmailOtherActivity activity;

	EmailOtherHandler(ManaEmailOtherActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 110) {
			EditText et3 = (EditText) activity.findViewById(R.id.et3);
			String host = et3.getText().toString();
			if (host.length() == 0 || host.equalsIgnoreCase("POP邮件服务器地址")) {
				et3.setText((String) msg.obj);
			}
		}
	}
}
