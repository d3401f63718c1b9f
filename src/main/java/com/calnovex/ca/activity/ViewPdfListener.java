package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Opens bankNameText under /valvafen/ on external storage with a PDF viewer. An exception, such as
 * no app handling the intent, shows an alert instead.
 */
class ViewPdfListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   ViewPdfListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      try
      {
         Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
         intent.addCategory(Intent.CATEGORY_DEFAULT);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         File file = new File(
               Environment.getExternalStorageDirectory() + "/valvafen/" + handler.activity.bankNameText);
         Uri uri = Uri.fromFile(file);

         intent.setDataAndType(uri, "application/pdf");
         handler.activity.startActivity(intent);
      } catch (Exception e)
      {
         e.printStackTrace();
         handler.activity.alertDialog.setMessage("您的手机中没有可以查看pdf的应用!").show();

      }
   }
}
