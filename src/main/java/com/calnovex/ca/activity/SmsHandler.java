package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.ca.util.KlCommunicationThread;

import org.json.JSONObject;

/**
 * 老用户短信登录页 (KlVerifyInfoOldUser) 的 handler (kl_verify_infoold_h):
 * 706 为短信验证码的发送结果 (PmCommunicationThread SMS_REQ_LOAN_UIC，obj 为是否已发送)；
 * 701 为验证码核对结果 (KLVERIFYINFOOLD701，obj 为服务器回复 {errCode, confirmed})，核对通过即登录老用户
 * (KLVERIFYINFOOLD702: 存身份信息，同步卡、账单与借款)；703 为登录完成。
 */
public class SmsHandler extends Handler {
	final KlVerifyInfoOldUser activity;

	SmsHandler(KlVerifyInfoOldUser activity, Looper l) {
		super(l);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 706:
			if (!(Boolean) msg.obj) {
				activity.setNotifier(activity, "验证码发送失败，请稍后重新发送");
			}
			break;
		case 701:
			boolean confirmed = false;
			try {
				JSONObject ret = new JSONObject((String) msg.obj);
				confirmed = "NA".equalsIgnoreCase(ret.getString("errCode")) && ret.getBoolean("confirmed");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (confirmed) {
				new Thread(new KlCommunicationThread("KLVERIFYINFOOLD702", activity)).start();
			} else {
				activity.codeChecked(false);
			}
			break;
		case 703:
			activity.codeChecked(true);
			break;
		default:
			break;
		}
	}
}
