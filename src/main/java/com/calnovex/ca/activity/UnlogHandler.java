/*
 * Bound to the given Looper; every message goes to Handler's default handleMessage, which does
 * nothing with it.
 */
package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UnlogHandler extends Handler {
    final KlIndexUnlog unlog;

    UnlogHandler(KlIndexUnlog unlog, Looper l) {
        super(l);
        this.unlog = unlog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
