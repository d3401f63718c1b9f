package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;

/**
 * 职业信息验证页 (KlVerifyCareer) 的 handler (kl_career_h)，收 KlCommunicationThread 的结果:
 * 10/11/12 发送邮箱验证码的成功、失败 (obj 为原因)、服务器异常；304/305/306 校验验证码的结果，
 * 通过后提交职业信息；100/101/102 提交职业信息 (KLVERIFYCAREER) 的结果，通过后这一步完成。
 */
public class KlVerifyCareerHandler extends Handler {
    final KlVerifyCareer career;

    KlVerifyCareerHandler(KlVerifyCareer career, Looper l) {
        super(l);
        this.career = career;
    }

    private void dismissLoading() {
        if (career.loadingDialog != null && career.loadingDialog.isShowing()) {
            career.loadingDialog.dismiss();
        }
    }

    private void alert(String text) {
        if (career.spareDialog == null) {
            career.spareDialog = new AlertDialog.Builder(career);
            career.spareDialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("消息对话框")
                    .setPositiveButton("确定", new KlVerifyCareerDialogListener(career));
        }
        career.spareDialog.setMessage(text).show();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 10: // 验证码已发到单位邮箱: 显示验证码一栏
                dismissLoading();
                career.rowLayout4.setVisibility(View.VISIBLE);
                Toast.makeText(career, "验证码已发送至您的单位邮箱", Toast.LENGTH_SHORT).show();
                break;
            case 304: // 验证码正确: 提交职业信息
                new Thread(new KlCommunicationThread("KLVERIFYCAREER", career)).start();
                break;
            case 100: // 职业信息验证通过
                dismissLoading();
                PreferenceStore.setFrame5(1);
                KlVerify.verifyState5 = 1;
                Message m = BaseActivity.kl_credit_verify2_h.obtainMessage();
                m.arg1 = 5;
                BaseActivity.kl_credit_verify2_h.sendMessage(m);
                career.finish();
                break;
            case 101:
                dismissLoading();
                PreferenceStore.setFrame5(2);
                alert((String) msg.obj);
                break;
            case 11:
            case 305:
                dismissLoading();
                alert((String) msg.obj);
                break;
            case 12:
            case 102:
            case 306:
                dismissLoading();
                alert("连接失败，请稍后重试！");
                break;
            default:
                break;
        }
    }
}
