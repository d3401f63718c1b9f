/*
 * Handles download replies for KlHistoryMore: for a message with arg1 100 it parses the JSON in
 * msg.obj, downloads the PDF it names, and shows a dialog whose buttons are the view and return
 * listeners bound to this handler. The file name stored in activity.pdfFileName is what
 * ViewPdfClickListener and ViewPdfAlternateListener later open, so it is set before either dialog
 * is shown. A reply whose errCode is not NA instead shows the server's own title, message and
 * button text.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.app.util.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryHandler extends Handler {

	final KlHistoryMore activity;

	HistoryHandler(KlHistoryMore activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// Messages with any other arg1 value are ignored.
		if (msg.arg1 == 100) {
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			String json = (String) msg.obj;
			if (json != null && json.length() > 0) {
				try {
					JSONObject jo = new JSONObject(json);
					// Only an errCode equal to NA, ignoring case, leads to the download path.
					if (null != (jo.getString("errCode")) && jo.getString("errCode").length() > 0
							&& jo.getString("errCode").equalsIgnoreCase("NA")) {

						// 获取下载链接
						String url = jo.getString("url");
						// Takes the text after the last slash: ".../docs/a.pdf" gives "a.pdf"; a
						// URL with no slash gives the whole string, since -1 + 1 is 0.
						activity.pdfFileName = url.substring(url.lastIndexOf("/") + 1);
						int downNum = new HttpHelper().downloadToCache(url, "", "/" +
								activity.pdfFileName);
						// Result 0 means a fresh download and 1 a file already present; any other
						// value shows the download-failed alert.
						if (downNum == 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setIcon(R.drawable.icon).setTitle("卡小二提示")
									.setMessage("下载成功，请选择！")
									.setPositiveButton("查看", new ViewPdfClickListener(this))
									.setNegativeButton("返回", new ReturnDialogListener(this)).show();
						} else if (downNum == 1) {
							if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
								activity.loadingDialog.dismiss();
							}
							// 如果下载的协议已经存在，提示跳过下载
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setIcon(R.drawable.icon).setTitle("卡小二提示")
									.setMessage("当前协议已下载，请选择！")
									.setPositiveButton("查看", new ViewPdfAlternateListener(this))
									.setNegativeButton("返回", new ReturnAlternateDialogListener(this)).show();
						} else {
							activity.alertBuilder.setMessage("下载失败!").show();
						}
					} else {
						// If any of these three keys is missing a JSONException is thrown, caught
						// below, and no dialog appears.
						String info = jo.getString("errDesc");
						String title = jo.getString("errTitle");
						String btn = jo.getString("errPositiveBtn");

						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle(title).setIcon(R.drawable.icon)
								.setMessage(info).setPositiveButton(btn, new DismissDialogListener(this)).show();

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// A null or empty reply is reported as a connection failure.
				activity.alertBuilder.setMessage("连接失败!").show();
			}
		}
	}
}
