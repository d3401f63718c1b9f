/*
 * Runs on the given Looper and, for messages with arg1 701, fills a DebitRecord's row with its
 * result and stops the refresh icon's animation; other messages are ignored.
 */
package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

public class DebitRefreshHandler extends Handler {

  final PmHistoryActivity activity;

  DebitRefreshHandler(PmHistoryActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if(msg.arg1==701) {

      DebitRecord record=(DebitRecord)msg.obj;
      TextView icon=(TextView)record.getItemView().findViewById(R.id.debit_icon);
      TextView desc=(TextView)record.getItemView().findViewById(R.id.debit_desc);
      ImageView refresh=(ImageView)record.getItemView().findViewById(R.id.debit_refresh);

      // result is "icon__description"
      if(record.getResult().length()>0) {
        // A result such as "A__Paid" puts "A" in the icon view and "Paid" in the description; an
        // empty result leaves both views unchanged.
        icon.setText(record.getResult().split("__")[0]);
        desc.setText(record.getResult().split("__")[1]);
      }

      // The animation is cleared even when the result is empty, so the refresh icon stops once the
      // message arrives.
      refresh.clearAnimation();

    }
  }

}
