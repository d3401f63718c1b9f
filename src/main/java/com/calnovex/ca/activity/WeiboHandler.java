package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovex.app.util.CreditInfo;
import com.calnovex.app.util.PreferenceStore;

/**
 * 微博验证页 (KlVerifyWeibo) 的 handler (kl_weibo_h)。微博登录后 LnCommunicationThread 发来
 * arg1 1 (取到用户资料) 与 0 (微博信息取完)，之后 LoadingThread 逐行发来 11 到 14；
 * KlCommunicationThread 发来 100/101/102 (微博验证 KLWEIBO 的通过、未通过、服务器异常)。
 */
public class WeiboHandler extends Handler {
    final KlVerifyWeibo weibo;

    WeiboHandler(KlVerifyWeibo weibo, Looper l) {
        super(l);
        this.weibo = weibo;
    }

    private static String text(String s) {
        return s == null || s.length() == 0 ? "-----" : s;
    }

    /** 一行取完: 停止转圈，显示这一行的值与信用标记。 */
    private void showRow(ImageView icon, TextView title, TextView value, String text) {
        icon.clearAnimation();
        icon.setVisibility(View.INVISIBLE);
        title.setVisibility(View.VISIBLE);
        value.setText(text);
    }

    private void dismissProgress() {
        if (weibo.progressDialog != null && weibo.progressDialog.isShowing()) {
            weibo.progressDialog.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                weibo.showUserInfo();
                break;
            case 0:
                weibo.startLoadingThreads();
                break;
            case 11:
                showRow(weibo.creditIcon1, weibo.creditTitle1, weibo.weiboValue1, text(CreditInfo.getWbRegDays()) + "天");
                break;
            case 12:
                showRow(weibo.creditIcon4, weibo.creditTitle4, weibo.weiboValue4, text(CreditInfo.getWbFunsNum()));
                break;
            case 13:
                showRow(weibo.creditIcon5, weibo.creditTitle5, weibo.weiboValue5, text(CreditInfo.getWbNum()));
                break;
            case 14: // 最后一行: 加 V 粉丝与验证结果一起显示，可以提交
                showRow(weibo.creditIcon6, weibo.creditTitle6, weibo.weiboValue6, text(CreditInfo.getWbLoc()));
                String vfuns = CreditInfo.getWbVFuns();
                showRow(weibo.creditIcon2, weibo.creditTitle2, weibo.weiboValue2,
                        vfuns == null || vfuns.length() == 0 ? "----" : Integer.parseInt(vfuns) > 0 ? "是" : "否");
                showRow(weibo.creditIcon3, weibo.creditTitle3, weibo.weiboValue3, "通过");
                weibo.confirmButton.setText("确定");
                break;
            case 100: // 微博验证通过
                dismissProgress();
                PreferenceStore.setFrame4(1);
                KlVerify.verifyState4 = 1;
                Message m = BaseActivity.kl_credit_verify2_h.obtainMessage();
                m.arg1 = 4;
                BaseActivity.kl_credit_verify2_h.sendMessage(m);
                weibo.finish();
                break;
            case 101:
                dismissProgress();
                PreferenceStore.setFrame4(2);
                weibo.dialogBuilder.setMessage((String) msg.obj).show();
                break;
            case 102:
                dismissProgress();
                weibo.dialogBuilder.setMessage("连接失败，请稍后重试！").show();
                break;
            default:
                break;
        }
    }
}
