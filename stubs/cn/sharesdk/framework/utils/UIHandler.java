// Stand-in for cn.sharesdk.framework.utils.UIHandler (ShareSDK), which no registry reached here
// serves: delivers a message to a callback on the main thread, as the real one does.
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
		return new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.handleMessage(msg);
			}
		});
	}
}
