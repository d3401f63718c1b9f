package com.calnovex.ca.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSdjKxeDebitInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用验证页 (KlVerify) 的 handler (kl_credit_verify2_h)。各步验证页返回时发来 arg1 2 (借记卡)、
 * 3 (账单)、4 (签约被拒)、5 (职业信息)，页面据此刷新各步状态；KlCommunicationThread 发来 7/8/88 (提交验证的
 * 通过、未通过、服务器异常)，11 (定位，obj 为是否取得新位置)，9/10/13/12 (老用户自动验证账单、
 * 微博、位置)，33 (借记卡收款验证成功)；55555 为添加邮箱后重新提交。
 */
public class VerifyHandler extends Handler {
    final KlVerify verify;

    VerifyHandler(KlVerify verify, Looper l) {
        super(l);
        this.verify = verify;
    }

    /** 按步骤顺序刷新六步的显示 (后面的步骤读前面的状态)。 */
    private void refresh() {
        verify.updateVerify1Views();
        verify.updateVerify2Views();
        verify.updateVerify3Views();
        verify.updateVerify4Views();
        verify.updateVerify5Views();
        verify.updateVerify6Views();
    }

    private void dismissLoading() {
        if (verify.loadingDialog != null && verify.loadingDialog.isShowing()) {
            verify.loadingDialog.dismiss();
        }
    }

    /** 服务器的错误回复 ({errDesc})，不能解析时显示原文。 */
    private String errDesc(String html) {
        try {
            return new JSONObject(html).getString("errDesc");
        } catch (Exception e) {
            return html == null || html.length() == 0 ? "连接失败!" : html;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 2: // 借记卡验证页: 选定的卡验证过后即为收款卡
                bindIncomeCard();
                refresh();
                break;
            case 3:
            case 4:
            case 5:
            case 33:
                refresh();
                break;
            case 7: // 验证信息提交成功: 签署借款合同
                dismissLoading();
                verify.topage(new Intent(verify, KlLoanContract.class));
                break;
            case 8:
                dismissLoading();
                verify.alertBuilder.setMessage((String) msg.obj).show();
                break;
            case 88:
                dismissLoading();
                verify.alertBuilder.setMessage(errDesc((String) msg.obj)).show();
                break;
            case 11: // 第六步定位
                dismissLoading();
                if ((Boolean) msg.obj) {
                    PreferenceStore.setFrame6(1);
                } else {
                    PreferenceStore.setFrame6(2);
                    verify.alertBuilder.setMessage("获取位置信息失败!").show();
                }
                refresh();
                break;
            case 9: // 老用户自动验证: 账单
                verify.tvVerify3Refresh.clearAnimation();
                boolean billPassed = false;
                try {
                    JSONObject bill = new JSONObject((String) msg.obj);
                    billPassed = "NA".equalsIgnoreCase(bill.getString("errCode")) && bill.getBoolean("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                KlVerify.verifyState3 = billPassed ? 1 : 2;
                refresh();
                if (billPassed && PreferenceStore.getFrame4() != 1) {
                    verify.tvVerify4Refresh.setVisibility(View.VISIBLE);
                    verify.tvVerify4Refresh.startAnimation(verify.rotateAnim);
                    new Thread(new KlCommunicationThread("KLWEIBO_AUTO", verify)).start();
                } else if (billPassed && PreferenceStore.getFrame6() != 1) {
                    startAutoLocation();
                } else {
                    verify.verifyNextBtn.setText("下一步");
                }
                break;
            case 10: // 老用户自动验证: 微博 (obj 为 "结果<>原因")
            case 13:
                verify.tvVerify4Refresh.clearAnimation();
                boolean weiboPassed = msg.arg1 == 10 && ((String) msg.obj).startsWith("true");
                PreferenceStore.setFrame4(weiboPassed ? 1 : 2);
                KlVerify.verifyState4 = weiboPassed ? 1 : 2;
                refresh();
                if (weiboPassed && PreferenceStore.getFrame6() != 1) {
                    startAutoLocation();
                } else {
                    verify.verifyNextBtn.setText("下一步");
                }
                break;
            case 12: // 老用户自动验证: 位置
                verify.tvVerify6Refresh.clearAnimation();
                PreferenceStore.setFrame6((Boolean) msg.obj ? 1 : 2);
                refresh();
                verify.verifyNextBtn.setText("下一步");
                break;
            case 55555: // 添加了账单邮箱，重新提交
                verify.submitVerification();
                break;
            default:
                break;
        }
    }

    /** 收款借记卡: 借记卡验证页选定的卡 (klData.bindDebitCard) 在已验证的卡 (DEBIT_SDJ_CARD) 中的编号、开户地与银行。 */
    private void bindIncomeCard() {
        for (KlSdjKxeDebitInfo card : BaseActivity.DEBIT_SDJ_CARD) {
            if (card.getCardNum().equals(BaseActivity.klData.getBindDebitCard())) {
                BaseActivity.klData.setBindDebitCardId(card.getCardId());
                BaseActivity.klData.setBindDebitCardLoc(card.getCardLocation());
                BaseActivity.klData.setBindDebitCardLogo(card.getCardIcon());
            }
        }
    }

    private void startAutoLocation() {
        verify.tvVerify6Refresh.setVisibility(View.VISIBLE);
        verify.tvVerify6Refresh.startAnimation(verify.rotateAnim);
        verify.mLocClient = ((com.calnovex.app.util.BaiduLocation) verify.getApplication()).mLocationClient;
        verify.setLocationOption();
        verify.mLocClient.start();
        new Thread(new KlCommunicationThread("KLLOC_AUTO", verify)).start();
    }
}
