/*
 * Handles the replies posted to KlLoanConfirm as messages, switching on arg1. Code 301 picks the
 * lender from a list, 302 shows the loan outcome and clears the saved draft, 303 reports whether a
 * verification code was sent, 304 starts the borrow request on a new thread, 305 shows a plain
 * message and 306 reports a server error. JSON replies share one shape: an errCode of NA means a
 * normal answer in result, and any other code comes with errTitle, errDesc and errPositiveBtn for
 * a dialog.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoanConfirmHandler extends Handler {
    final KlLoanConfirm confirm;

    /**
     * Pass the UI thread's Looper, since every branch touches the confirm screen's views or
     * dialogs.
     */
    LoanConfirmHandler(KlLoanConfirm confirm, Looper l) {
        super(l);
        this.confirm = confirm;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 301) {
            // 放款人信息获取
            boolean findIt = false;
            // obj is taken as a raw List of KlCommon.klLender; a null or empty list falls through
            // to the not-found dialog.
            List lenderList = (List)msg.obj;
            if (lenderList != null && !lenderList.isEmpty()) {
                Iterator<KlCommon.klLender> listIt = lenderList.iterator();
                while (listIt.hasNext()) {
                    KlCommon.klLender lender = listIt.next();
                    // Only the first lender whose name contains the fixed string is used; its
                    // contract ID, card ID, name and alias go into the shared BaseActivity.klData,
                    // and the alias is shown, as the text null if it is null.
                    if (lender.getName().contains("张三")) {
                        BaseActivity.klData.setLenderContractID(lender.getContractId());
                        BaseActivity.klData.setLenderCardID(lender.getCardId());
                        BaseActivity.klData.setLenderName(lender.getName());
                        BaseActivity.klData.setAlias(lender.getAlias());
                        confirm.tvPlanValue.setText(lender.getAlias()+"");
                        confirm.lenderArea.setVisibility(View.VISIBLE);
                        findIt = true;
                        // These branches call loadingDialog.isShowing without a null check, so the
                        // dialog must exist before any message arrives.
                        if (confirm.loadingDialog.isShowing()) { confirm.loadingDialog.dismiss(); }
                        break;
                    }
                }
            }
            if (!findIt) {
                if (confirm.loadingDialog.isShowing()) { confirm.loadingDialog.dismiss(); }
                AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                bd.setTitle("卡小二提示");
                bd.setIcon(R.drawable.icon);
                bd.setMessage("没有找到符合条件的放款人\n请稍后再试联系客服人员");
                bd.setPositiveButton("知道了", new LoanConfirmNotFoundListener(this));
                bd.show();
            }
        } else if (msg.arg1 == 302) {
            // 借款结果
            if (confirm.loadingDialog.isShowing()) { confirm.loadingDialog.dismiss(); }
            // After a verification login, the static state of KlVerify, KlVerifyBill and
            // KlDebitCardVerify is reset so the next verification starts empty.
            if (confirm.fromVerifyLogin) {
                KlVerify.verifyState1 = 0;
                KlVerify.verifyState2 = 0;
                KlVerify.verifyState3 = 0;
                KlVerify.verifyState4 = 0;
                KlVerify.verifyState5 = 0;
                KlVerify.verifyState6 = 0;
                KlVerify.billList.clear();
                KlVerify.cardList.clear();
                KlVerify.userCity = "";
                KlVerifyBill.tipText = "";
                KlVerifyBill.selectedIndex = -1;
                KlVerifyBill.verifyNumber = "";
                KlVerifyBill.emailMode = false;
                KlVerifyBill.cardMode = false;
                KlVerifyBill.billMode = false;
                KlVerifyBill.doneMode = false;
                KlVerifyBill.lastTip = "";
                KlVerifyBill.bankCards.clear();
                KlDebitCardVerify.cardNumber = "";
                KlDebitCardVerify.cardLocation = "";
            }

            // The draft is cleared before the reply is parsed, so it is gone even when the loan
            // fails or the reply cannot be read; CounterHandler then sees no draft.
            PreferenceStore.setDraftFp("");
            PreferenceStore.setDraftBid("");
            PreferenceStore.setDraftAmount(-1);
            PreferenceStore.setDraftDays(-1);
            PreferenceStore.setDraftTime("");
            PreferenceStore.setDraftPid(-1L);
            PreferenceStore.setDraftSaveTime(-1L);
            PreferenceStore.setDraftRepay(-1.0f);
            PreferenceStore.setDraftRepayDate("");

            String result = (String)msg.obj;
            try {
                JSONTokener jsonParser = new JSONTokener(result);
                // nextValue must yield a JSON object; an array, a null reply or a missing key
                // throws and lands in the catch, which shows a generic failure message.
                JSONObject cachedLender = (JSONObject) jsonParser.nextValue();
                String errCode = cachedLender.getString("errCode");
                // Example: errCode NA with result true shows the success dialog, whose button
                // leaves the screen; errCode NA with result false and errDesc d shows the failure
                // text followed by d.
                if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) { // 正常情况下，服务器会返回真或假
                    Boolean getResult = cachedLender.getBoolean("result");
                    if (getResult) {
                        AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                        bd.setTitle("卡小二提示");
                        bd.setIcon(R.drawable.icon);
                        bd.setMessage("恭喜！借款成功！");
                        bd.setPositiveButton("知道了", new LoanConfirmSuccessListener(this));
                        bd.show();
                    } else {
                        String errDesc = cachedLender.getString("errDesc");
                        AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                        bd.setTitle("卡小二提示");
                        bd.setIcon(R.drawable.icon);
                        bd.setMessage("借款失败\n" + errDesc);
                        bd.setPositiveButton("知道了", new LoanConfirmFailListener(this));
                        bd.show();
                    }
                } else { // 这样说明服务器返回了错误信息
                    // Here the server supplies the dialog's title, message and button text.
                    String errDesc = cachedLender.getString("errDesc");
                    String errTitle = cachedLender.getString("errTitle");
                    String errBtn = cachedLender.getString("errPositiveBtn");
                    AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                    bd.setTitle(errTitle);
                    bd.setIcon(R.drawable.icon);
                    bd.setMessage(errDesc);
                    bd.setPositiveButton(errBtn, new LoanConfirmErrorListener(this));
                    bd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                confirm.confirmDialogBuilder.setMessage("借款失败").show();
            }
        } else if (msg.arg1 == 303) {
            // 发送验证码的结果
            if (msg.obj != null && ((String)msg.obj).length() > 0) {
                try {
                    JSONObject sendResult = new JSONObject((String)msg.obj);
                    String errCode = sendResult.getString("errCode");
                    if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
                        Boolean result = sendResult.getBoolean("result");
                        if (result) {
                            // On success the note names the address from
                            // PreferenceStore.getComEmail as where the code went.
                            confirm.tvBorrowNote.setText("注:验证码已发送至"+PreferenceStore.getComEmail());
                        } else {
                            confirm.tvBorrowNote.setText("注:验证码发送失败，请稍后重试。");
                        }
                    } else {
                        String errDesc = sendResult.getString("errDesc");
                        String errTitle = sendResult.getString("errTitle");
                        String errBtn = sendResult.getString("errPositiveBtn");
                        AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                        bd.setTitle(errTitle);
                        bd.setIcon(R.drawable.icon);
                        bd.setMessage(errDesc);
                        bd.setPositiveButton(errBtn, new LoanConfirmSmsErrorListener(this));
                        bd.show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else if (msg.arg1 == 304) {
            // The loading dialog is left showing here; only the other branches of this handler
            // dismiss it.
            new Thread(new KlCommunicationThread("KLNEWBORROW", confirm)).start();
        } else if (msg.arg1 == 305) {
            if (confirm.loadingDialog.isShowing()) { confirm.loadingDialog.dismiss(); }
            String info = (String) msg.obj;
            // confirmDialogBuilder is shared by several branches; each show builds a new dialog
            // with the message just set.
            confirm.confirmDialogBuilder.setMessage(info).show();
        } else if (msg.arg1 == 306) {
            if (confirm.loadingDialog.isShowing()) { confirm.loadingDialog.dismiss(); }
            String result = (String)msg.obj;
            // A null or empty reply is treated as a failed connection by the else branch.
            if (result != null && !result.equals("")) {
                try {
                    JSONObject cachedResult = new JSONObject(result);
                    String errCode = cachedResult.getString("errCode");
                    // An NA errCode ends this branch silently once the dialog is dismissed; only
                    // other codes show the server's dialog.
                    if (!errCode.equalsIgnoreCase("NA")) { // 这样说明服务器返回了错误信息
                        String errDesc = cachedResult.getString("errDesc");
                        String errTitle = cachedResult.getString("errTitle");
                        String errBtn = cachedResult.getString("errPositiveBtn");
                        AlertDialog.Builder bd = new AlertDialog.Builder(confirm);
                        bd.setTitle(errTitle);
                        bd.setIcon(R.drawable.icon);
                        bd.setMessage(errDesc);
                        bd.setPositiveButton(errBtn, new LoanConfirmConnErrorListener(this));
                        bd.show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                confirm.confirmDialogBuilder.setMessage("连接失败！").show();
            }
        }
    }
}
