/*
 * Updates the repayment screen on the handler's looper according to msg.arg1, reading and writing
 * the static PmPayThurderActivity.pmData and the activity's views, dialogs and flags. Codes 201
 * and 202 fill the credit-card and debit-card rows, 203 sets the tip text, 210 opens the
 * confirmation page, and 211 shows a server message. Codes 6666 and 7777 route the user after a
 * request, and 40960 applies a coupon lookup result. Any other arg1 value is ignored.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mobstat.StatService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.calnovex.model.ItemStatus;
import com.calnovex.model.NameInfo;
import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.view.ConfirmDialog;
import com.calnovex.ca.view.MessageDialog;

/**
 * 交易 Handler
 */
public class PayHandler extends Handler {

    /**
     * RewardDismissListener and TipDismissListener reach the activity's errorDialog through this
     * field.
     */
    final PmPayThurderActivity activity;

    /**
     * Every branch touches views, so the looper passed here must be the main looper.
     */
    PayHandler(PmPayThurderActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null or empty c_logo shows the glyph "C" from KKIcon.ttf; otherwise the logo string
        // itself is drawn with KKBankIcon.ttf.
        if (msg.arg1 == 201) {
            if (PmPayThurderActivity.pmData.c_logo == null
                    || PmPayThurderActivity.pmData.c_logo.length() == 0) {
                activity.views.bankIcon.setText("C");
                activity.views.bankIcon.setTypeface(Typeface.createFromAsset(
                        activity.getAssets(), "fonts/KKIcon.ttf"));
            } else {
                activity.views.bankIcon.setText(PmPayThurderActivity.pmData.c_logo);
                activity.views.bankIcon.setTypeface(Typeface
                        .createFromAsset(activity.getAssets(),
                                "fonts/KKBankIcon.ttf"));
            }
            // The displayed text is read back later: the 210 branch passes it on as "card", and
            // RepaySubmitClickListener strips its spaces.
            activity.views.cardNumber.setText(PaymentService
                    .formatCardNo(PmPayThurderActivity.pmData.c_no));
            // The arrival estimate is based on the current local time, formatted as yyyy-MM-dd
            // HH:mm:ss text, together with the credit card's logo.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(new Date());
            activity.views.tipText.setText("预计 "
                    + PaymentService.estimateArrival(
                    PmPayThurderActivity.pmData.c_logo, date) + " 之前到账。(仅供参考)");
        } else if (msg.arg1 == 202) {
            // Uses the same fallback as the 201 branch, but applies it to the loan card icon and
            // d_logo.
            if (PmPayThurderActivity.pmData.d_logo == null
                    || PmPayThurderActivity.pmData.d_logo.length() == 0) {
                activity.views.loanIcon.setText("C");
                activity.views.loanIcon.setTypeface(Typeface.createFromAsset(
                        activity.getAssets(), "fonts/KKIcon.ttf"));
            } else {
                // fetch the card list to check if the user owns the loan card
                activity.couponCache = new CardListRequest();
                // The fetched list replaces any earlier object in activity.couponCache.
                DataManager.getInstance(activity).loadCardList(
                        activity.couponCache);
                activity.views.loanIcon.setText(PmPayThurderActivity.pmData.d_logo);
                activity.views.loanIcon.setTypeface(Typeface
                        .createFromAsset(activity.getAssets(),
                                "fonts/KKBankIcon.ttf"));
                // sameCardLoan ends true only when a stored card's getCardNumber, without spaces, matches
                // the debit card number; the loop stops at the first match, and each miss sets
                // false with the MAX_NEWUSER hint.
                if (activity.couponCache.getItems() != null
                        && activity.couponCache.getItems().size() != 0) {
                    for (int i = 0; i < activity.couponCache.getItems()
                            .size(); i++) {
                        // Spaces are removed on both sides, so a stored "6222 0000" matches a d_no
                        // of "62220000". Both getCardNumber and d_no must be non-null, or
                        // replaceAll throws.
                        if (((NameInfo) activity.couponCache
                                .getItems()
                                .get(i))
                                .getCardNumber()
                                .replaceAll(" ", "") == PmPayThurderActivity.pmData.d_no
                                .replaceAll(" ", "")
                                || ((NameInfo) activity.couponCache
                                .getItems()
                                .get(i))
                                .getCardNumber()
                                .replaceAll(" ", "")
                                .equals(PmPayThurderActivity.pmData.d_no
                                        .replaceAll(" ",
                                                ""))) {
                            activity.sameCardLoan = true;
                            // RepaySubmitClickListener reads sameCardLoan to apply this same
                            // getMaxPayment(d_logo) upper bound.
                            activity.views.amountInput.setHint("还款金额(单笔上限"
                                    + PaymentService
                                    .getMaxPayment(PmPayThurderActivity.pmData.d_logo)
                                    + ")");
                            break;
                        } else {
                            activity.sameCardLoan = false;
                            activity.views.amountInput.setHint("还款金额(单笔上限"
                                    + BaseActivity.MAX_NEWUSER + ")");
                        }
                    }
                } else {
                    // With no stored cards nothing can match, so the new-user limit MAX_NEWUSER
                    // applies.
                    activity.sameCardLoan = false;
                    activity.views.amountInput.setHint("还款金额(单笔上限" + BaseActivity.MAX_NEWUSER
                            + ")");
                }
            }
            // The debit card number is shown whichever logo branch ran.
            activity.views.debitCardNumber.setText(PaymentService
                    .formatCardNo(PmPayThurderActivity.pmData.d_no));
        } else if (msg.arg1 == 203) {
            // For code 203, msg.obj must be a String, or the cast throws ClassCastException.
            String msgTxt = (String) msg.obj;
            activity.views.tipText.setText(msgTxt);

        } else if (msg.arg1 == 210) {
            // For code 210, msg.obj must be a Boolean. Both outcomes open PmPayConfirmChkActivity
            // with the shown credit-card text as "card".
            if ((Boolean) msg.obj) {
                Intent intent = new Intent();
                intent.putExtra("card",
                        activity.views.cardNumber.getText().toString());
                intent.setClass(activity,
                        PmPayConfirmChkActivity.class);
                activity.topage(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("card",
                        activity.views.cardNumber.getText().toString());
                intent.setClass(activity,
                        PmPayConfirmChkActivity.class);
                activity.topage(intent);
            }

            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // Undoes the disableClick from the 7777 branch, so the pay action can start another
            // request.
            activity.enableClick();
        } else if (msg.arg1 == 211) {
            // For 211, msg.obj is a JSON object string, and its "msg" field is shown only when
            // non-empty; other text shows nothing, and a missing field or malformed text throws
            // JSONException, which is only logged.
            String msgTxt = (String) msg.obj;
            if (msgTxt != null && msgTxt.length() > 0) {
                JSONTokener jsonParser = new JSONTokener(msgTxt);
                try {
                    Object value = jsonParser.nextValue();
                    JSONObject jo = value instanceof JSONObject ? (JSONObject) value : null;
                    if (jo != null) {
                        String msg_i = jo.getString("msg");
                        if (DateStringUtils.isNotEmpty(msg_i)) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("示例助手提示")
                                    .setMessage(msg_i)
                                    .setIcon(R.drawable.icon)
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else if (msg.arg1 == 6666) {
            // For code 6666, HAS_TO_PAY takes priority and opens the loan history. Otherwise the
            // route depends on the saved draft and the user state.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            if (BaseActivity.HAS_TO_PAY) {
                Intent intent = new Intent();
                intent.setClass(activity, KlLoanHistory.class);
                activity.topage(intent);
            } else {
                if (PreferenceStore.getDraftFp() != null
                        && PreferenceStore.getDraftFp().length() > 0) {
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms. A draft saved 25 hours ago gives
                    // 90,000,000 ms, which is over the limit, so the index page opens instead of
                    // KlDraft.
                    if (System.currentTimeMillis()
                            - PreferenceStore.getDraftSaveTime() > 24 * 60 * 60 * 1000) {
                        if (PreferenceStore.isOldUser()) {
                            Intent intent = new Intent();
                            intent.setClass(activity, KlIndexLogged.class);
                            activity.topage(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, KlIndexUnlog.class);
                            activity.topage(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, KlDraft.class);
                        activity.topage(intent);
                    }
                } else if (PreferenceStore.isOldUser()
                        && PreferenceStore.getIdCard() != null
                        && PreferenceStore.getIdCard().length() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity, KlIndexLogged.class);
                    activity.topage(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, KlIndexUnlog.class);
                    activity.topage(intent);
                }
            }
        } else if (msg.arg1 == 7777) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            // couponCode survives only while sendingCoupon is true. The 40960 branch sets that
            // flag when a coupon is selected.
            if (!PmPayThurderActivity.sendingCoupon) {
                PmPayThurderActivity.pmData.couponCode = "";
            }
            String hasPayed = PmPayThurderActivity.prefsUtil.getPreference(activity.context,
                    "HAS_PAYED");
            // A non-empty HAS_PAYED starts an "HTCP" request; otherwise the user is sent to
            // PmUserInfoActivity with LOGINBTN 2. The canClick/disableClick pair stops a second
            // tap from starting another thread until enableClick runs.
            if (hasPayed != null
                    && (hasPayed == null || hasPayed.length() != 0)) {
                if (activity.canClick()) {
                    activity.disableClick();
                    activity.progressDialog = new MessageDialog(activity,
                            R.style.Kxe_note, "正在与服务器通讯...");
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    activity.progressDialog.show();
                    Thread thread = new Thread(new PaymentRequestTask(
                            "HTCP", PmPayThurderActivity.pmData));
                    thread.start();
                }
            } else {
                Intent i = new Intent();
                i.putExtra("LOGINBTN", 2);
                i.setClass(activity, PmUserInfoActivity.class);
                activity.topage(i);
            }
            // 统计事件，需要统计事件ID ps
            StatService.onEvent(activity, "ps", "");
        } else if (msg.arg1 == 40960) {// 获取还款券返回
            // For code 40960, msg.obj must be an ItemStatus or null. progressDialog must be
            // non-null here, because isShowing is called without a check.
            ItemStatus status = (ItemStatus) msg.obj;
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // A null result clears couponCode, rewardAmount and sendingCoupon, so no coupon
            // carries into the next payment.
            if (status == null) {
                PmPayThurderActivity.pmData.couponCode = "";
                PmPayThurderActivity.pmData.rewardAmount = "";
                PmPayThurderActivity.sendingCoupon = false;
            } else {
                activity.showCouponResult(status);
                // A selected coupon sets sendingCoupon, which keeps couponCode through the 7777
                // branch. rewardAmount becomes the count as text, so a count of 5 gives "5".
                if (status.getSelected()) {
                    PmPayThurderActivity.sendingCoupon = true;
                    activity.errorDialog = new ConfirmDialog(activity,
                            R.style.Kxe_note, R.layout.custom_dialog_normal,
                            "恭喜获得" + status.getCount() + "元还款金奖励",
                            "本次还款中，我们将为您免费多还"
                                    + status.getCount()
                                    + "元。",
                            new RewardDismissListener(this));
                    activity.errorDialog.show();
                    PmPayThurderActivity.pmData.rewardAmount = status.getCount() + "";
                } else {
                    // An unselected result clears the coupon fields before showing the status
                    // title in a tip dialog.
                    PmPayThurderActivity.pmData.couponCode = "";
                    PmPayThurderActivity.pmData.rewardAmount = "";
                    activity.errorDialog = new ConfirmDialog(activity,
                            R.style.Kxe_note, R.layout.custom_dialog_normal,
                            "示例助手提示", status.getTitle() + "",
                            "知道了",
                            new TipDismissListener(this));
                    activity.errorDialog.show();
                }
            }
        }


    }
}
