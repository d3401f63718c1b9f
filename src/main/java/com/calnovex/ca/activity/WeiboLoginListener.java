package com.calnovex.ca.activity;

import android.content.Intent;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.calnovex.ca.util.LnCommunicationThread;

import java.util.HashMap;

/**
 * 微博登录 (callWeibo) 的结果。授权成功: 记下 token 与账号 (WHICH_WEIBO 为 sina)；从闪电借验证页来的
 * (isSdjWBLogin_IN 为 false) 打开微博验证页 (KlVerifyWeibo，带 WBLogin)，由它读取微博资料；在微博验证页
 * 上刷新的，就地读取 (LnCommunicationThread 把结果送到 kl_weibo_h)。取消或失败: 放下登录标记，
 * 在微博验证页上的收到结束消息 (arg1 = 0)。
 */
class WeiboLoginListener implements PlatformActionListener {
	final BaseActivity activity;

	WeiboLoginListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		PlatformDb db = plat.getDb();
		BaseActivity.u.saveSharedPre(activity, "ACCESS_TOKEN", db.getToken());
		BaseActivity.u.saveSharedPre(activity, "WHICH_WEIBO", "sina");
		BaseActivity.lnWeiboEntry.setWb(db.getUserId());
		BaseActivity.lnWeiboEntry.setWb_nick(db.getUserName());
		if (BaseActivity.isSdjWBLogin_IN) {
			new Thread(new LnCommunicationThread("USER_INFO", activity)).start();
		} else {
			Intent intent = new Intent(activity, KlVerifyWeibo.class);
			intent.putExtra("WBLogin", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.topage(intent);
		}
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		onCancel(plat, action);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		if (BaseActivity.isSdjWBLogin) {
			BaseActivity.isSdjWBLogin = false;
			if (BaseActivity.isSdjWBLogin_IN && BaseActivity.kl_weibo_h != null) {
				Message msg = BaseActivity.kl_weibo_h.obtainMessage();
				msg.arg1 = 0;
				BaseActivity.kl_weibo_h.sendMessage(msg);
			}
		}
	}
}
