package com.calnovex.ca.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.calnovex.app.util.BillUtil;

/**
 * 账单邮件上送解析后，按时取回解析出的账单 (BillUtil.fetchBills)；取到即停，并告诉账单验证页的
 * handler 解析完成 (arg1 0)，到时仍取不到则报解析出错 (arg1 -10)。
 */
class BillCountdownTimer extends CountDownTimer {
    final KlVerifyBill verifyBill;
    private final String account;
    private final String lastUpdate;

    BillCountdownTimer(KlVerifyBill verifyBill, long millisInFuture, long countDownInterval,
            String account, String lastUpdate) {
        super(millisInFuture, countDownInterval);
        this.verifyBill = verifyBill;
        this.account = account;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (BillUtil.fetchBills(account, lastUpdate, verifyBill.getApplicationContext()) != null) {
            cancel();
            send(0);
        }
    }

    @Override
    public void onFinish() {
        send(-10);
    }

    private void send(int what) {
        Handler h = BaseActivity.getCurrentMainHandler();
        Message m = h.obtainMessage();
        m.arg1 = what;
        h.sendMessage(m);
    }
}
