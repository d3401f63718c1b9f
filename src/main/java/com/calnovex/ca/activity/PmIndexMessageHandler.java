/*
 * Handles messages on the given Looper; only arg1 101 is acted on, where msg.obj is a JSON string
 * whose msg field, when non-empty, is shown in an alert dialog with a single button that just
 * closes it.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.calnovex.app.util.DateStringUtils;

public class PmIndexMessageHandler extends Handler {

  final PmIndexActivity activity;

  PmIndexMessageHandler(PmIndexActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {

    if (msg.arg1 == 101) {
      String tipmsg = (String)msg.obj;
      if (tipmsg != null && tipmsg.length() > 0) {

        JSONTokener jsonParser = new JSONTokener(tipmsg);
        JSONObject person;
        try {

          Object value = jsonParser.nextValue();
          // The tokener accepts any JSON value; an array or bare string gives null here and
          // nothing is shown.
          person = value instanceof JSONObject ? (JSONObject)value : null;

          if (person != null) {
            // getString throws JSONException when msg is absent; that is caught below and only
            // printed, so no dialog appears.
            String noticemsg = person.getString("msg");
            if (DateStringUtils.isNotEmpty(noticemsg)) {
              new AlertDialog.Builder(activity).setTitle("卡小二提示").setMessage(noticemsg).setIcon(R.drawable.icon)
                      .setPositiveButton("确定", null).show();
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

  }
}
