/*
 * Handler bound to the given Looper that keeps a KlHelp reference and passes every message to the
 * base Handler, which does nothing with it.
 */
package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HelpHandler extends Handler {

  final KlHelp help;

  HelpHandler(KlHelp help, Looper looper) {
    super(looper);
    this.help = help;
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);
  }

}
