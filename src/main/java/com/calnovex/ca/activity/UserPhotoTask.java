/*
 * Runnable that loads the bitmap for KlDraft's stored USER_PHOTO preference, then posts arg1 54 to
 * BaseActivity.sms_h, the same message HistoryUserPhotoTask sends.
 */
package com.calnovex.ca.activity;

import android.os.Message;

import com.calnovex.app.util.BitmapLoader;

class UserPhotoTask implements Runnable {

  final KlDraft draft;

  UserPhotoTask(KlDraft draft) {
    this.draft = draft;
  }

  @Override
  public void run() {
    BitmapLoader.getBitmap(KlDraft.preferences.getPreference(this.draft, "USER_PHOTO"));
    Message sm = BaseActivity.sms_h.obtainMessage();
    sm.arg1 = 54;
    BaseActivity.sms_h.sendMessage(sm);
  }
  
}
