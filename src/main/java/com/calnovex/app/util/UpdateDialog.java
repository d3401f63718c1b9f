/*
 * Builds and shows an alert with the given title and description. The positive button is handled
 * by UpdateConfirmListener and the negative button by UpdateLaterListener. Both listeners read
 * this object's context and pcl through package access, and the confirm listener also carries the
 * download URL.
 */
package com.calnovex.app.util;

import android.app.AlertDialog;
import android.content.Context;

import com.baidu.kirin.PostChoiceListener;

public class UpdateDialog {
	Context context = null;
	private String title = null;
	final PostChoiceListener pcl;

	public UpdateDialog(Context context, String title, PostChoiceListener pcl) {
		this.context = context;
		this.title = title;
		this.pcl = pcl;
	}

	private void buildDialog(String url, String description) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("\u5361\u5c0f\u4e8c\u63d0\u793a:" + this.title);
		builder.setMessage(description);
		builder.setPositiveButton("\u73b0\u5728\u5347\u7ea7", new UpdateConfirmListener(this, url));
		builder.setNegativeButton("\u6682\u4e0d\u5347\u7ea7", new UpdateLaterListener(this));
		builder.create().show();
	}

	public void showUpdateDialog(String downloadUrl, String apkDescription) {
		buildDialog(downloadUrl, apkDescription);
	}
}
