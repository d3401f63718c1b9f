package com.calnovex.ca.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;

/**
 * 个人信息验证页 (KlVerifyInfo) 的 handler，收 KlCommunicationThread 的结果:
 * arg1 699 是借款记录查询 (obj 为 KlCommon.hasUsedSdjBorrow 的结果: 0 已登记且一致，-1 未登记，
 * -2/-3/-4 与登记的不符，-5 连接失败)，从借款首页登录的已登记用户转到老用户短信登录 (KlVerifyInfoOldUser)；
 * what 100/101/102 是身份信息提交 (KLVERIFYINFO) 的通过、未通过 (obj 为原因) 与服务器异常。
 */
public class KlVerifyInfoHandler extends Handler {
    final KlVerifyInfo info;

    KlVerifyInfoHandler(KlVerifyInfo info, Looper l) {
        super(l);
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 699) {
            int state = (Integer) msg.obj;
            if (state == 0 && "OldUser".equals(KlVerifyInfo.loginType)) {
                // 老用户登录: 短信验证码核对后同步卡、借款记录与未还借款 (KLVERIFYINFOOLD701/702)
                info.loadingDialog.dismiss();
                info.topage(new Intent(info, KlVerifyInfoOldUser.class));
            } else if (state == 0 || state == -1) {
                // 已登记且一致，或新用户: 提交身份信息
                new Thread(new KlCommunicationThread("KLVERIFYINFO", info)).start();
            } else {
                info.loadingDialog.dismiss();
                info.dialog.setMessage(state == -5 ? "连接失败，请稍后重试！" : "姓名、身份证号码与手机号码与已登记的信息不符！").show();
            }
        } else if (msg.what == 100) {
            info.loadingDialog.dismiss();
            PreferenceStore.setName(info.name);
            PreferenceStore.setIdCard(info.idNumber);
            PreferenceStore.setMobile(info.phone);
            PreferenceStore.setFrame1(1);
            KlVerify.verifyState1 = 1;
            Intent intent;
            if ("OldUser".equals(KlVerifyInfo.loginType)) {
                // 从借款首页登录: 老用户进入已登录的首页
                intent = new Intent(info, KlIndexLogged.class);
            } else {
                intent = new Intent(info, KlVerify.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            info.topage(intent);
            info.finish();
        } else if (msg.what == 101) {
            info.loadingDialog.dismiss();
            PreferenceStore.setFrame1(2);
            info.dialog.setMessage((String) msg.obj).show();
        } else if (msg.what == 102) {
            info.loadingDialog.dismiss();
            info.dialog.setMessage("连接失败，请稍后重试！").show();
        }
    }
}
