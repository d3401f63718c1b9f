package com.calnovex.ca.activity;

import android.os.Message;

/**
 * 微博验证页取到微博信息后逐行显示: 第 index 个线程 (1 到 4，对应转圈的第 1、4、5、6 行)
 * 稍等 index 个间隔后告诉 kl_weibo_h (arg1 10 + index) 显示这一行。
 */
class LoadingThread extends Thread {
    final KlVerifyWeibo weibo;
    private final int index;

    LoadingThread(KlVerifyWeibo weibo, int index) {
        this.weibo = weibo;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300L * index);
        } catch (InterruptedException e) {
            return;
        }
        Message msg = BaseActivity.kl_weibo_h.obtainMessage();
        msg.arg1 = 10 + index;
        BaseActivity.kl_weibo_h.sendMessage(msg);
    }
}
