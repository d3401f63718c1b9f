/*
 * Background runnable that calls BitmapLoader.getBitmap with the stored USER_PHOTO preference
 * value, then posts a message with arg1 54 to the shared BaseActivity.sms_h handler.
 */
package com.calnovex.ca.activity;

import android.os.Message;

import com.calnovex.app.util.BitmapLoader;

class PhotoUploadTask implements Runnable {

  final PmIndexActivity activity;

  PhotoUploadTask(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    BitmapLoader.getBitmap(PmIndexActivity.prefs.getPreference(activity, "USER_PHOTO"));
    Message sms_m = BaseActivity.sms_h.obtainMessage();
    sms_m.arg1 = 54;
    BaseActivity.sms_h.sendMessage(sms_m);
  }

}
