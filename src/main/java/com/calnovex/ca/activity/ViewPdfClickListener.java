/*
 * Positive-button listener for HistoryHandler's download-succeeded dialog; it builds a view intent
 * for the downloaded PDF and starts it from KlHistoryMore. Any exception while starting, such as
 * ActivityNotFoundException when no app accepts application/pdf, is logged and reported in an
 * alert built from the activity's alertBuilder.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

class ViewPdfClickListener implements DialogInterface.OnClickListener {

    final HistoryHandler handler;

    ViewPdfClickListener(HistoryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            // 如果下载成功
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens <external storage>/valvafen/<pdfFileName>. HistoryHandler sets pdfFileName
            // before it shows this dialog.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/valvafen/" + handler.activity.pdfFileName));
            // Setting data and type together keeps the application/pdf type, so only apps that
            // accept PDFs are matched.
            intent.setDataAndType(uri, "application/pdf");
            handler.activity.startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
            handler.activity.alertBuilder.setMessage("您的手机中没有可以查看pdf的应用!").show();
        }
    }
}
