/*
 * Receives update-download callbacks from the Umeng update library for BankInfoActivity; start and
 * progress are ignored, and the end callback shows a short toast whatever downloadStatus is
 * reported.
 */
package com.calnovex.ca.activity;

import android.widget.Toast;

import com.umeng.update.UmengDownloadListener;

class UpdateDownloadListener implements UmengDownloadListener {

  final BankInfoActivity activity;

  UpdateDownloadListener(BankInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnDownloadStart() {
  }

  @Override
  public void OnDownloadUpdate(final int downloadPercent) {
  }

  @Override
  public void OnDownloadEnd(final int downloadStatus, final String downloadInfo) {
    Toast.makeText(this.activity, "下载更新完毕", Toast.LENGTH_SHORT).show();
  }

}
