/*
 * Positive-button listener for HistoryHandler's already-downloaded dialog: it opens the stored PDF
 * in whichever app handles application/pdf, started as a new task. If starting the activity
 * throws, for example when no viewer app exists, the error is logged and an alert is shown through
 * KlHistoryMore's alertBuilder.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

class ViewPdfAlternateListener implements DialogInterface.OnClickListener {

	final HistoryHandler handler;

	ViewPdfAlternateListener(HistoryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Same path as the download: <external storage>/valvafen/ plus the pdfFileName that
			// HistoryHandler set.
			Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/valvafen/" + handler.activity.pdfFileName));
			intent.setDataAndType(uri, "application/pdf");
			handler.activity.startActivity(intent);
		} catch (Exception e1) {
			e1.printStackTrace();
			handler.activity.alertBuilder.setMessage("您的手机中没有可以查看pdf的应用!").show();
		}
	}
}
