/*
 * Drives a six-step verification checklist screen in which each step's status is a static int
 * (verifyState1–6) that the update methods turn into pass, fail or click icons and labels, and
 * that other screens can also read or set. setThisView binds the views, applies the icon font and
 * screen-width-based sizes, then calls refreshAllStatus. That method reloads steps 1, 2 and 6 from
 * PreferenceStore (steps 4 and 5 only partly), promotes steps whose prerequisites have passed to
 * the pending state 4, and redraws the steps in order 1 to 6, because each later step's rule reads
 * the earlier static states. Tapping a frame from step 2 onward checks that every earlier step is
 * at state 1, then opens that step's screen, or for step 6 starts a location request. The next
 * button submits once all six pass, or for old users with steps 1, 2 and 5 passed starts automatic
 * bill verification with the first saved email; background work runs through KlCommunicationThread
 * with a tag string and this activity.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.BaiduLocation;
import com.calnovex.app.util.CreditBillStore;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.ListItem;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSdjKxeDebitInfo;
import com.calnovex.ca.view.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks for the next button and the six step frames; bindViews registers those seven
 * views, and they are the only ids onClick reacts to.
 */
public class KlVerify extends BaseActivity implements View.OnClickListener {
    /**
     * The switches map 1 to pass, 2 to fail, 3 to a pass icon with the click label, and 4 to the
     * pending click state. Any other value, including the default 0 before anything is loaded,
     * matches no case and leaves that step's views as they were. These fields are static, so their
     * values outlive this activity instance.
     */
    public static int verifyState1;// 各步验证状态
    public static int verifyState2;
    public static int verifyState3;
    public static int verifyState4;
    public static int verifyState5;
    public static int verifyState6;
    /**
     * Set from locEntity.getCityCode() in setThisView each time the view is built.
     */
    public static String userCity;
    public static List<KlSdjKxeDebitInfo> cardList = new ArrayList<KlSdjKxeDebitInfo>();
    public static List<ListItem> billList = new ArrayList<ListItem>();
    /**
     * Its label also works as a state flag: onClick only acts while it reads "下一步". During
     * automatic bill verification it is set to "正在验证中", which ignores further taps until something
     * sets the label back.
     */
    Button verifyNextBtn;// 下一步按钮
    private TextView tvVerify1Pass;// 第一步验证通过
    private TextView tvVerify1Fail;// 第一步验证未通过
    private TextView tvVerify1Click;// 第一步验证点击
    private TextView tvVerify2Pass;// 第二步验证通过
    private TextView tvVerify2Fail;// 第二步验证未通过
    private TextView tvVerify2Click;// 第二步验证点击
    private TextView tvVerify3Pass;// 第三步验证通过
    private TextView tvVerify3Fail;// 第三步验证未通过
    private TextView tvVerify3Click;// 第三步验证点击
    private TextView tvVerify4Pass;// 第四步验证通过
    private TextView tvVerify4Fail;// 第四步验证未通过
    TextView tvVerify4Click;// 第四步验证点击
    private TextView tvVerify5Pass;// 第五步验证通过
    private TextView tvVerify5Fail;// 第五步验证未通过
    private TextView tvVerify5Click;// 第五步验证点击
    private TextView tvVerify6Pass;// 第六步验证通过
    private TextView tvVerify6Fail;// 第六步验证未通过
    TextView tvVerify6Click;// 第六步验证点击
    /**
     * The three refresh views replace the click labels of steps 3, 4 and 6. They are shown by
     * refreshAllStatus for old users and by the next-button shortcut, which also spins step 3's
     * view with rotateAnim.
     */
    TextView tvVerify3Refresh;// 第三步验证刷新
    TextView tvVerify4Refresh;// 第四步验证刷新
    TextView tvVerify6Refresh;// 第六步验证刷新
    private FrameLayout creditFrame1, creditFrame2, creditFrame3, creditFrame4,
            creditFrame5, creditFrame6;
    private TextView creditVerifyTv1;
    private TextView tvFrame1, tvFrame2, tvFrame3, tvFrame4, tvFrame5, tvFrame6;
    private TextView frameValue1, frameValue2, frameValue3, frameValue4,
            frameValue5;
    TextView frameValue6;
    private ImageView frameIcon6Fail, frameIcon6Click;
    /**
     * Built once in setThisView and reused. Each setMessage(...).show() creates and shows a new
     * dialog from the same builder, so it must exist before the first click is handled.
     */
    AlertDialog.Builder alertBuilder;
    /**
     * Loaded from R.anim.rotation in setThisView and given a linear interpolator, so the refresh
     * glyph turns at a constant speed instead of easing.
     */
    Animation rotateAnim;
    private LinearLayout creditVerifyLinear1;
    private RelativeLayout relatFrame1, relatFrame2, relatFrame3, relatFrame4,
            relatFrame5, relatFrame6;
    private View verifyLine1;
    private ImageView frameIcon1Pass, frameIcon1Fail, frameIcon1Click;// 第一步图标
    private ImageView frameIcon2Pass, frameIcon2Fail, frameIcon2Click;// 第二步图标
    private ImageView frameIcon3Pass, frameIcon3Fail, frameIcon3Click;// 第三步图标
    private ImageView frameIcon4Pass, frameIcon4Fail, frameIcon4Click;// 第四步图标
    private ImageView frameIcon5Pass, frameIcon5Fail, frameIcon5Click;// 第五步图标
    private ImageView frameIcon6Pass;// 第六步图标
    /**
     * Replaced with a new non-cancelable dialog each time submission or the location lookup
     * starts; this file never dismisses it.
     */
    MessageDialog loadingDialog;

    @Override
    public int getThisLayout() {

        // bindViews looks up every field by id in this layout, so each id used there must exist in
        // kl_verify.
        return R.layout.kl_verify;
    }

    @Override
    public void onClick(View v) {
        // Shared by every case; each branch that navigates builds a fresh intent before calling
        // topage.
        Intent intent;
        switch (v.getId()) {
            case R.id.verify_next_btn:// “下一步按钮”
                // Any other label, such as "正在验证中" during automatic bill verification, makes the
                // button do nothing.
                if (verifyNextBtn.getText().toString().equals("下一步")) {
                    // Full submission needs every static state equal to 1; states 3 or 4 do not
                    // count, even though 3 shows a pass icon.
                    if (verifyState1 == 1 && verifyState2 == 1
                            && verifyState3 == 1 && verifyState4 == 1
                            && verifyState5 == 1 && verifyState6 == 1) {
                        submitVerification();
                    } else if (verifyState1 == 1
                            && verifyState2 == 1
                            && verifyState5 == 1
                            && verifyState3 != 1
                            && PreferenceStore
                            .isOldUser()) {
                        // Shortcut for old users: steps 1, 2 and 5 passed but step 3 not. Example:
                        // states 1,1,4,0,1,0 with isOldUser() true reach this path, while the same
                        // states with isOldUser() false fall through to the alert.
                        EmailCollection emailEntity = getEmailsBySave();
                        if (null != emailEntity
                                && DateStringUtils.isNotEmpty(emailEntity
                                .getEmails())) {
                            List emails = emailEntity
                                    .getEmails();
                            if (emails.size() > 0) {
                                // Only the first saved email is used; any others in the list are
                                // ignored here.
                                klData.setBindBillEmail(((ReceiveEmail) emails
                                        .get(0)).getAccount());
                                // The thread gets the "KLVERIFYBILL_AUTO" tag and this activity.
                                // The UI changes below run immediately on the caller's thread
                                // without waiting for the result.
                                new Thread(
                                        new KlCommunicationThread("KLVERIFYBILL_AUTO", this))
                                        .start();
                                // Step 3's click label gives way to the spinning refresh glyph,
                                // and the button label change blocks re-entry through the "下一步"
                                // check.
                                tvVerify3Click.setVisibility(View.INVISIBLE);
                                tvVerify3Refresh
                                        .setVisibility(View.VISIBLE);
                                tvVerify3Refresh.startAnimation(rotateAnim);

                                verifyNextBtn.setText("正在验证中");
                            } else {
                                // With an empty email list there is nothing to verify
                                // automatically, so the user is sent to the manual bill screen.
                                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing KlVerifyBill in the
                                // task and clears the activities above it.
                                verifyNextBtn.setText("下一步");
                                intent = new Intent(KlVerify.this,
                                        KlVerifyBill.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                KlVerify.this.topage(intent);
                            }
                        } else {
                            // Same fallback as above for when there is no saved email collection
                            // at all.
                            verifyNextBtn.setText("下一步");
                            intent = new Intent(KlVerify.this,
                                    KlVerifyBill.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            KlVerify.this.topage(intent);
                        }
                    } else {
                        // Reached for every other mix of states, including the case where all
                        // states are 1 except step 3 when the user is not old.
                        alertBuilder.setMessage("验证全部通过才能进行下一步!").show();
                    }
                }
                break;
            case R.id.credit_verify_frame1:// 点击第一步
                // Step 1 has no prerequisite steps; it only needs a network connection.
                if (!chkNetWork()) {
                    setNetWorkTip(KlVerify.this);
                } else {
                    intent = new Intent(KlVerify.this, KlVerifyInfo.class);
                    // The "LOGIN" extra tells KlVerifyInfo which entry point opened it.
                    intent.putExtra("LOGIN", "VerifyInfo");
                    KlVerify.this.topage(intent);
                }
                break;
            case R.id.credit_verify_frame2:// 点击第二步
                // Step 2 checks only the in-memory verifyState1, not the stored id card that later
                // steps also require.
                if (verifyState1 == 1) {
                    intent = new Intent(KlVerify.this, KlDebitCardVerify.class);
                    KlVerify.this.topage(intent);
                } else {
                    alertBuilder.setMessage("请先验证第一步!").show();
                }
                break;
            case R.id.credit_verify_frame3:// 点击第三步
                // Steps 3 to 6 first require a non-empty stored id card together with step 1
                // passed, then check each earlier step in order. Only the first failing step's
                // message is shown, and break leaves the switch.
                if (PreferenceStore.getIdCard() == null
                        || PreferenceStore.getIdCard().equals("")
                        || verifyState1 != 1) {
                    alertBuilder.setMessage("请先验证第一步!").show();
                    break;
                }
                if (verifyState2 != 1) {
                    alertBuilder.setMessage("请先验证第二步!").show();
                } else {
                    intent = new Intent(KlVerify.this, KlVerifyBill.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    KlVerify.this.topage(intent);
                }
                break;
            case R.id.credit_verify_frame4:// 点击第四步
                if (PreferenceStore.getIdCard() == null
                        || PreferenceStore.getIdCard().equals("")
                        || verifyState1 != 1) {
                    alertBuilder.setMessage("请先验证第一步!").show();
                    break;
                }
                if (verifyState2 != 1) {
                    alertBuilder.setMessage("请先验证第二步!").show();
                    break;
                }
                if (verifyState3 != 1) {
                    alertBuilder.setMessage("请先验证第三步!").show();
                    break;
                }
                // Step 4 branches on whether getWb() is empty. If it is, the two login flags are
                // set first and callWeibo() starts the login (微博登陆). Otherwise KlVerifyWeibo opens
                // directly.
                if (lnWeiboEntry.getWb() == null || lnWeiboEntry.getWb().equals("")) {
                    isSdjWBLogin = true;
                    isSdjWBLogin_IN = false;
                    callWeibo();// 调用微博登陆
                } else {
                    intent = new Intent(KlVerify.this, KlVerifyWeibo.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    KlVerify.this.topage(intent);
                }
                break;
            case R.id.credit_verify_frame5:// 点击第五步
                if (PreferenceStore.getIdCard() == null
                        || PreferenceStore.getIdCard().equals("")
                        || verifyState1 != 1) {
                    alertBuilder.setMessage("请先验证第一步!").show();
                    break;
                }
                if (verifyState2 != 1) {
                    alertBuilder.setMessage("请先验证第二步!").show();
                    break;
                }
                if (verifyState3 != 1) {
                    alertBuilder.setMessage("请先验证第三步!").show();
                    break;
                }
                if (verifyState4 != 1) {
                    alertBuilder.setMessage("请先验证第四步!").show();
                    break;
                }
                // Reached only when steps 1 through 4 are all at state 1 and the id card is
                // stored.
                intent = new Intent(KlVerify.this, KlVerifyCareer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                KlVerify.this.topage(intent);
                break;
            case R.id.credit_verify_frame6:// 点击第六步
                if (PreferenceStore.getIdCard() == null
                        || PreferenceStore.getIdCard().equals("")
                        || verifyState1 != 1) {
                    alertBuilder.setMessage("请先验证第一步!").show();
                    break;
                }
                if (verifyState2 != 1) {
                    alertBuilder.setMessage("请先验证第二步!").show();
                    break;
                }
                if (verifyState3 != 1) {
                    alertBuilder.setMessage("请先验证第三步!").show();
                    break;
                }
                if (verifyState4 != 1) {
                    alertBuilder.setMessage("请先验证第四步!").show();
                    break;
                }
                if (verifyState5 != 1) {
                    alertBuilder.setMessage("请先验证第五步!").show();
                    break;
                }
                // getApplication() must be a BaiduLocation here, or the cast throws
                // ClassCastException. The client is configured by setLocationOption before it is
                // started.
                mLocClient = ((BaiduLocation) getApplication()).mLocationClient;
                setLocationOption();
                // 定位线程等待比这一刻新的定位结果
                getLocTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                mLocClient.start();
                new Thread(new KlCommunicationThread("KLVERIFY_LOC", this)).start();
                // A modal dialog that outside touches cannot dismiss, shown while the
                // "KLVERIFY_LOC" thread runs; closing it is left to code outside this file.
                loadingDialog = new MessageDialog(this,
                        R.style.Kxe_note, "正在获取您的位置信息...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                break;
        }
    }

    /**
     * 更新第1步验证界面
     */
    final void updateVerify1Views() {
        // Step 1 is always reloaded from the stored value, so an in-memory change made elsewhere
        // is replaced on each refresh.
        verifyState1 = PreferenceStore.getFrame1();
        switch (verifyState1) {
            case 1:// 成功
                frameIcon1Pass.setVisibility(View.VISIBLE);
                frameIcon1Fail.setVisibility(View.INVISIBLE);
                frameIcon1Click.setVisibility(View.INVISIBLE);
                tvVerify1Pass.setVisibility(View.VISIBLE);
                tvVerify1Fail.setVisibility(View.INVISIBLE);
                tvVerify1Click.setVisibility(View.INVISIBLE);
                // On a pass, the value slot shows the stored name instead of a status word.
                frameValue1.setText(PreferenceStore.getName());
                break;
            case 2:// 失败
                frameIcon1Pass.setVisibility(View.INVISIBLE);
                frameIcon1Fail.setVisibility(View.VISIBLE);
                frameIcon1Click.setVisibility(View.INVISIBLE);
                tvVerify1Pass.setVisibility(View.INVISIBLE);
                tvVerify1Fail.setVisibility(View.VISIBLE);
                tvVerify1Click.setVisibility(View.INVISIBLE);
                frameValue1.setText("未通过");
                break;
            // State 3 pairs the pass icon with the click label and the "点击添加" prompt.
            case 3:
                frameIcon1Pass.setVisibility(View.VISIBLE);
                frameIcon1Fail.setVisibility(View.INVISIBLE);
                frameIcon1Click.setVisibility(View.INVISIBLE);
                tvVerify1Pass.setVisibility(View.INVISIBLE);
                tvVerify1Fail.setVisibility(View.INVISIBLE);
                tvVerify1Click.setVisibility(View.VISIBLE);
                frameValue1.setText("点击添加");
                break;
            case 4:// 点击验证
                frameIcon1Pass.setVisibility(View.INVISIBLE);
                frameIcon1Fail.setVisibility(View.INVISIBLE);
                frameIcon1Click.setVisibility(View.VISIBLE);
                tvVerify1Pass.setVisibility(View.INVISIBLE);
                tvVerify1Fail.setVisibility(View.INVISIBLE);
                tvVerify1Click.setVisibility(View.VISIBLE);
                frameValue1.setText("点击添加");
                break;
        }
    }

    /**
     * 更新第2步验证界面
     */
    final void updateVerify2Views() {
        // Like step 1, step 2 is always reloaded from storage before drawing.
        verifyState2 = PreferenceStore.getFrame2();
        switch (verifyState2) {
            case 1:// 成功
                frameIcon2Pass.setVisibility(View.VISIBLE);
                frameIcon2Fail.setVisibility(View.INVISIBLE);
                frameIcon2Click.setVisibility(View.INVISIBLE);
                tvVerify2Pass.setVisibility(View.VISIBLE);
                tvVerify2Fail.setVisibility(View.INVISIBLE);
                tvVerify2Click.setVisibility(View.INVISIBLE);
                String BankNumber = "";

                // The card number comes from the last DEBIT_SDJ_CARD entry's category and is
                // replaced by KlDebitCardVerify.cardNumber when that is non-empty, so a freshly
                // verified card wins over the stored list.
                if (DEBIT_SDJ_CARD != null && DEBIT_SDJ_CARD.size() > 0) {
                    BankNumber = ((ListItem) DEBIT_SDJ_CARD.get(DEBIT_SDJ_CARD
                            .size() - 1)).getCategory();
                }
                if (KlDebitCardVerify.cardNumber != null
                        && KlDebitCardVerify.cardNumber.length() > 0) {
                    BankNumber = KlDebitCardVerify.cardNumber;
                }
                // The text before the first '-' in the lookup result becomes the bank name, and
                // the card's last four characters are appended. For example, a lookup of "X-Y"
                // with number "…5678" shows "X5678". The lookup text must contain '-' and the
                // number must have at least four characters, or substring throws.
                String bankName = PaymentService
                        .lookupCardInfo(BankNumber);
                bankName = bankName.substring(0, bankName.indexOf("-"));
                BankNumber = BankNumber.substring(
                        BankNumber.length() - 4, BankNumber.length());
                frameValue2.setText(bankName + BankNumber);

                break;
            case 2:// 失败
                frameIcon2Pass.setVisibility(View.INVISIBLE);
                frameIcon2Fail.setVisibility(View.VISIBLE);
                frameIcon2Click.setVisibility(View.INVISIBLE);
                tvVerify2Pass.setVisibility(View.INVISIBLE);
                tvVerify2Fail.setVisibility(View.VISIBLE);
                tvVerify2Click.setVisibility(View.INVISIBLE);
                frameValue2.setText("未通过");
                break;
            case 3:
                frameIcon2Pass.setVisibility(View.VISIBLE);
                frameIcon2Fail.setVisibility(View.INVISIBLE);
                frameIcon2Click.setVisibility(View.INVISIBLE);
                tvVerify2Pass.setVisibility(View.INVISIBLE);
                tvVerify2Fail.setVisibility(View.INVISIBLE);
                tvVerify2Click.setVisibility(View.VISIBLE);
                frameValue2.setText("点击添加");
                break;
            case 4:// 点击验证
                frameIcon2Pass.setVisibility(View.INVISIBLE);
                frameIcon2Fail.setVisibility(View.INVISIBLE);
                frameIcon2Click.setVisibility(View.VISIBLE);
                tvVerify2Pass.setVisibility(View.INVISIBLE);
                tvVerify2Fail.setVisibility(View.INVISIBLE);
                tvVerify2Click.setVisibility(View.VISIBLE);
                frameValue2.setText("点击添加");
                break;
        }
    }

    /**
     * 更新第3步验证界面
     */
    final void updateVerify3Views() {
        // This local list hides the static cardList field inside this method and holds the bills
        // from CreditBillStore. Example: two stored bills give "有2张信用卡账单". With no bills the
        // previous text is kept.
        List cardList = new ArrayList();
        cardList = CreditBillStore.getInstance(getApplicationContext())
                .getBills();
        if (cardList != null && cardList.size() > 0) {
            frameValue3.setText("有" + cardList.size() + "张信用卡账单");
        }
        // Step 3 is never read from storage here; verifyState3 comes only from refreshAllStatus or
        // other code that sets the static field. The fail case replaces the bill count text with
        // "未通过".
        switch (verifyState3) {
            case 1:// 成功
                frameIcon3Pass.setVisibility(View.VISIBLE);
                frameIcon3Fail.setVisibility(View.INVISIBLE);
                frameIcon3Click.setVisibility(View.INVISIBLE);
                tvVerify3Pass.setVisibility(View.VISIBLE);
                tvVerify3Fail.setVisibility(View.INVISIBLE);
                tvVerify3Click.setVisibility(View.INVISIBLE);
                tvVerify3Refresh.setVisibility(View.INVISIBLE);
                break;
            case 2:// 失败
                frameIcon3Pass.setVisibility(View.INVISIBLE);
                frameIcon3Fail.setVisibility(View.VISIBLE);
                frameIcon3Click.setVisibility(View.INVISIBLE);
                tvVerify3Pass.setVisibility(View.INVISIBLE);
                tvVerify3Fail.setVisibility(View.VISIBLE);
                tvVerify3Click.setVisibility(View.INVISIBLE);
                tvVerify3Refresh.setVisibility(View.INVISIBLE);
                frameValue3.setText("未通过");
                break;
            case 3:
                frameIcon3Pass.setVisibility(View.VISIBLE);
                frameIcon3Fail.setVisibility(View.INVISIBLE);
                frameIcon3Click.setVisibility(View.INVISIBLE);
                tvVerify3Pass.setVisibility(View.INVISIBLE);
                tvVerify3Fail.setVisibility(View.INVISIBLE);
                tvVerify3Click.setVisibility(View.VISIBLE);
                tvVerify3Refresh.setVisibility(View.INVISIBLE);
                break;
            case 4:// 点击验证
                frameIcon3Pass.setVisibility(View.INVISIBLE);
                frameIcon3Fail.setVisibility(View.INVISIBLE);
                frameIcon3Click.setVisibility(View.VISIBLE);
                tvVerify3Pass.setVisibility(View.INVISIBLE);
                tvVerify3Fail.setVisibility(View.INVISIBLE);
                tvVerify3Click.setVisibility(View.VISIBLE);
                tvVerify3Refresh.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 更新第4步验证界面
     */
    final void updateVerify4Views() {
        // The nickname is shown whenever getWb() is non-empty, but the fail and pending cases
        // below overwrite it.
        if (lnWeiboEntry.getWb() != null
                && lnWeiboEntry.getWb().length() > 0) {
            frameValue4.setText("昵称:" + lnWeiboEntry.getWb_nick());
        }
        // Promotes step 4 to pending once steps 1 and 2 are stored as passed and step 3 passes. It
        // skips step 4 states 1 and 2 and also skips when step 5 or 6 is already 4. Example:
        // states 4, 5 and 6 at 0 give 4, but if verifyState5 is 4 step 4 stays 0 and no case draws
        // it.
        if (PreferenceStore.getFrame1() == 1
                && PreferenceStore.getFrame2() == 1
                && verifyState3 == 1
                && (verifyState4 != 1
                && verifyState4 != 2
                && verifyState5 != 4 && verifyState6 != 4)) {
            verifyState4 = 4;// 更新为待添加状态
        }
        // Runs after the promotion, so a stored pass always ends as 1 even if the line above set
        // 4.
        if (PreferenceStore.getFrame4() == 1) {
            verifyState4 = 1;
        }
        switch (verifyState4) {
            case 1:// 成功
                frameIcon4Pass.setVisibility(View.VISIBLE);
                frameIcon4Fail.setVisibility(View.INVISIBLE);
                frameIcon4Click.setVisibility(View.INVISIBLE);
                tvVerify4Pass.setVisibility(View.VISIBLE);
                tvVerify4Fail.setVisibility(View.INVISIBLE);
                tvVerify4Click.setVisibility(View.INVISIBLE);
                tvVerify4Refresh.setVisibility(View.INVISIBLE);
                break;
            case 2:// 失败
                frameIcon4Pass.setVisibility(View.INVISIBLE);
                frameIcon4Fail.setVisibility(View.VISIBLE);
                frameIcon4Click.setVisibility(View.INVISIBLE);
                tvVerify4Pass.setVisibility(View.INVISIBLE);
                tvVerify4Fail.setVisibility(View.VISIBLE);
                tvVerify4Click.setVisibility(View.INVISIBLE);
                tvVerify4Refresh.setVisibility(View.INVISIBLE);
                frameValue4.setText("未通过");
                break;
            case 3:
                frameIcon4Pass.setVisibility(View.VISIBLE);
                frameIcon4Fail.setVisibility(View.INVISIBLE);
                frameIcon4Click.setVisibility(View.INVISIBLE);
                tvVerify4Pass.setVisibility(View.INVISIBLE);
                tvVerify4Fail.setVisibility(View.INVISIBLE);
                tvVerify4Click.setVisibility(View.VISIBLE);
                tvVerify4Refresh.setVisibility(View.INVISIBLE);
                break;
            case 4:// 点击验证
                frameIcon4Pass.setVisibility(View.INVISIBLE);
                frameIcon4Fail.setVisibility(View.INVISIBLE);
                frameIcon4Click.setVisibility(View.VISIBLE);
                tvVerify4Pass.setVisibility(View.INVISIBLE);
                tvVerify4Fail.setVisibility(View.INVISIBLE);
                tvVerify4Click.setVisibility(View.VISIBLE);
                tvVerify4Refresh.setVisibility(View.INVISIBLE);
                frameValue4.setText("点击添加");
                break;
        }
    }

    /**
     * 更新第5步验证界面
     */
    final void updateVerify5Views() {
        // Loads from storage only while still 0, so a value already set in memory, such as 4 from
        // an earlier refresh, is kept over the stored one.
        if (verifyState5 == 0) {
            verifyState5 = PreferenceStore.getFrame5();
        }
        // Reads verifyState4 as updateVerify4Views just left it, which is why refreshAllStatus
        // calls that method first. Any state but 1, including the fail state 2, becomes 4 once the
        // prerequisites pass and step 6 is not 4.
        if (PreferenceStore.getFrame1() == 1
                && PreferenceStore.getFrame2() == 1
                && verifyState3 == 1
                && verifyState4 == 1
                && (verifyState5 != 1
                && verifyState6 != 4)) {
            verifyState5 = 4;// 更新为待添加状态
        }
        // The company name replaces the value text only when step 5 passed and a non-empty name is
        // stored.
        if (verifyState5 == 1) {
            String comName = PreferenceStore.getComName();
            if (comName != null && !comName.equals("")) {
                frameValue5.setText(comName);
            }
        }
        switch (verifyState5) {
            case 1:// 成功
                frameIcon5Pass.setVisibility(View.VISIBLE);
                frameIcon5Fail.setVisibility(View.INVISIBLE);
                frameIcon5Click.setVisibility(View.INVISIBLE);
                tvVerify5Pass.setVisibility(View.VISIBLE);
                tvVerify5Fail.setVisibility(View.INVISIBLE);
                tvVerify5Click.setVisibility(View.INVISIBLE);
                break;
            case 2:// 失败
                frameIcon5Pass.setVisibility(View.INVISIBLE);
                frameIcon5Fail.setVisibility(View.VISIBLE);
                frameIcon5Click.setVisibility(View.INVISIBLE);
                tvVerify5Pass.setVisibility(View.INVISIBLE);
                tvVerify5Fail.setVisibility(View.VISIBLE);
                tvVerify5Click.setVisibility(View.INVISIBLE);
                frameValue5.setText("未通过");
                break;
            case 3:
                frameIcon5Pass.setVisibility(View.VISIBLE);
                frameIcon5Fail.setVisibility(View.INVISIBLE);
                frameIcon5Click.setVisibility(View.INVISIBLE);
                tvVerify5Pass.setVisibility(View.INVISIBLE);
                tvVerify5Fail.setVisibility(View.INVISIBLE);
                tvVerify5Click.setVisibility(View.VISIBLE);
                break;
            case 4:// 点击验证
                frameIcon5Pass.setVisibility(View.INVISIBLE);
                frameIcon5Fail.setVisibility(View.INVISIBLE);
                frameIcon5Click.setVisibility(View.VISIBLE);
                tvVerify5Pass.setVisibility(View.INVISIBLE);
                tvVerify5Fail.setVisibility(View.INVISIBLE);
                tvVerify5Click.setVisibility(View.VISIBLE);
                frameValue5.setText("点击添加");
                break;
        }
    }

    /**
     * 更新第6步验证界面
     */
    final void updateVerify6Views() {
        // Reloaded from storage on every call, then possibly promoted below.
        verifyState6 = PreferenceStore.getFrame6();
        // When steps 1 to 5 all pass, any step 6 state other than 1, including 2, becomes 4, so a
        // failed location step is offered again as pending.
        if (PreferenceStore.getFrame1() == 1
                && PreferenceStore.getFrame2() == 1
                && verifyState3 == 1
                && verifyState4 == 1
                && verifyState5 == 1) {
            if (verifyState6 != 1) {
                verifyState6 = 4;// 更新为待添加状态
            }
        }
        if (verifyState6 == 1) {
            // Shows the address held in locEntity only when step 6 has passed.
            frameValue6.setText(locEntity.getAddress());
        }
        switch (verifyState6) {
            case 1:// 成功
                frameIcon6Pass.setVisibility(View.VISIBLE);
                frameIcon6Fail.setVisibility(View.INVISIBLE);
                frameIcon6Click.setVisibility(View.INVISIBLE);
                tvVerify6Pass.setVisibility(View.VISIBLE);
                tvVerify6Fail.setVisibility(View.INVISIBLE);
                tvVerify6Click.setVisibility(View.INVISIBLE);
                tvVerify6Refresh.setVisibility(View.INVISIBLE);
                break;
            case 2:// 失败
                frameIcon6Pass.setVisibility(View.INVISIBLE);
                frameIcon6Fail.setVisibility(View.VISIBLE);
                frameIcon6Click.setVisibility(View.INVISIBLE);
                tvVerify6Pass.setVisibility(View.INVISIBLE);
                tvVerify6Fail.setVisibility(View.VISIBLE);
                tvVerify6Click.setVisibility(View.INVISIBLE);
                tvVerify6Refresh.setVisibility(View.INVISIBLE);
                frameValue6.setText("未通过");
                break;
            case 3:
                frameIcon6Pass.setVisibility(View.VISIBLE);
                frameIcon6Fail.setVisibility(View.INVISIBLE);
                frameIcon6Click.setVisibility(View.INVISIBLE);
                tvVerify6Pass.setVisibility(View.INVISIBLE);
                tvVerify6Fail.setVisibility(View.INVISIBLE);
                tvVerify6Click.setVisibility(View.VISIBLE);
                tvVerify6Refresh.setVisibility(View.INVISIBLE);
                break;
            case 4:// 点击验证
                frameIcon6Pass.setVisibility(View.INVISIBLE);
                frameIcon6Fail.setVisibility(View.INVISIBLE);
                frameIcon6Click.setVisibility(View.VISIBLE);
                tvVerify6Pass.setVisibility(View.INVISIBLE);
                tvVerify6Fail.setVisibility(View.INVISIBLE);
                tvVerify6Click.setVisibility(View.VISIBLE);
                tvVerify6Refresh.setVisibility(View.INVISIBLE);
                frameValue6.setText("点击添加");
                break;
        }
    }

    /**
     * Recomputes and redraws all six steps. The update calls must stay in order 1 to 6, because
     * step 4 reads verifyState3, step 5 reads verifyState4 and step 6 reads verifyState3 to 5 as
     * the earlier calls left them.
     */
    private void refreshAllStatus() {

        // A stored -1 for step 1 is saved back as 4, so the next read and the drawing below show
        // the pending click state.
        if (PreferenceStore.getFrame1() == -1) {
            PreferenceStore.setFrame1(4);
        }

        // Step 3 becomes pending once steps 1 and 2 are stored as passed, unless it already passed
        // or a later step is already at 4. Example: stored 1,1 with states 3 to 6 at 0 gives
        // verifyState3 = 4.
        if (PreferenceStore.getFrame1() == 1
                && PreferenceStore.getFrame2() == 1
                && (verifyState3 != 1
                && verifyState4 != 4
                && verifyState5 != 4 && verifyState6 != 4)) {
            verifyState3 = 4;// 更新为待添加状态
        }

        updateVerify1Views();
        updateVerify2Views();
        updateVerify3Views();
        updateVerify4Views();
        updateVerify5Views();
        updateVerify6Views();

        // For old users with steps 1, 2 and 5 stored as passed, step 3's label is always replaced
        // by the refresh glyph, and steps 4 and 6 likewise unless they are stored as passed. The
        // glyphs are only made visible here and are not animated.
        if (PreferenceStore.getFrame1() == 1
                && PreferenceStore.getFrame2() == 1
                && PreferenceStore.getFrame5() == 1
                && PreferenceStore.isOldUser()) {
            tvVerify3Pass.setVisibility(View.INVISIBLE);
            tvVerify3Fail.setVisibility(View.INVISIBLE);
            tvVerify3Click.setVisibility(View.INVISIBLE);
            tvVerify3Refresh.setVisibility(View.VISIBLE);

            if (PreferenceStore.getFrame4() != 1) {
                tvVerify4Pass.setVisibility(View.INVISIBLE);
                tvVerify4Fail.setVisibility(View.INVISIBLE);
                tvVerify4Click.setVisibility(View.INVISIBLE);
                tvVerify4Refresh.setVisibility(View.VISIBLE);
            }
            if (PreferenceStore.getFrame6() != 1) {
                tvVerify6Pass.setVisibility(View.INVISIBLE);
                tvVerify6Fail.setVisibility(View.INVISIBLE);
                tvVerify6Click.setVisibility(View.INVISIBLE);
                tvVerify6Refresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every size goes through DateStringUtils.toScreenWidth with a fraction, so the proportions
     * between elements stay fixed. For example, a frame height of 0.1375 is 2.2 times the 0.0625
     * glyph size.
     */
    private void applyTextSizes() {
        verifyLine1.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.0375d);
        creditVerifyTv1.setPadding(DateStringUtils.toScreenWidth(0.046875d),
                DateStringUtils.toScreenWidth(0.03125d),
                DateStringUtils.toScreenWidth(0.046875d),
                DateStringUtils.toScreenWidth(0.03125d));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each setTextSize(0, …) in this method takes the
        // computed value as raw pixels.
        creditVerifyTv1.setTextSize(0,
                DateStringUtils.toScreenWidth(0.046875d));
        // With a multiplier of 0f the line spacing comes entirely from the added amount, so the
        // line pitch is the 0.06875 value and does not depend on the font height.
        creditVerifyTv1.setLineSpacing(
                DateStringUtils.toScreenWidth(0.06875d), 0f);
        creditVerifyLinear1.setPadding(
                DateStringUtils.toScreenWidth(0.046875d),
                DateStringUtils.toScreenWidth(0.040625d),
                DateStringUtils.toScreenWidth(0.046875d),
                DateStringUtils.toScreenWidth(0.040625d));

        // LayoutParams are changed in place without setLayoutParams, so the new heights apply on
        // the next layout pass.
        creditFrame1.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);
        creditFrame2.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);
        creditFrame3.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);
        creditFrame4.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);
        creditFrame5.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);
        // The topMargin casts that follow require frames 2 to 6 to have LinearLayout parents, or
        // they throw ClassCastException; frame 1 keeps its layout margin.
        creditFrame6.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.1375d);

        ((LinearLayout.LayoutParams) creditFrame2.getLayoutParams()).topMargin = DateStringUtils
                .toScreenWidth(0.01875d);
        ((LinearLayout.LayoutParams) creditFrame3.getLayoutParams()).topMargin = DateStringUtils
                .toScreenWidth(0.01875d);
        ((LinearLayout.LayoutParams) creditFrame4.getLayoutParams()).topMargin = DateStringUtils
                .toScreenWidth(0.01875d);
        ((LinearLayout.LayoutParams) creditFrame5.getLayoutParams()).topMargin = DateStringUtils
                .toScreenWidth(0.01875d);
        ((LinearLayout.LayoutParams) creditFrame6.getLayoutParams()).topMargin = DateStringUtils
                .toScreenWidth(0.01875d);

        // Left padding 0.040625 and right padding 0.03125, with zero vertical padding so the frame
        // height alone sets each row.
        relatFrame1.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);
        relatFrame2.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);
        relatFrame3.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);
        relatFrame4.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);
        relatFrame5.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);
        relatFrame6.setPadding(DateStringUtils.toScreenWidth(0.040625d), 0,
                DateStringUtils.toScreenWidth(0.03125d), 0);

        tvFrame1.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
        tvFrame2.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
        tvFrame3.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
        tvFrame4.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
        tvFrame5.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
        tvFrame6.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));

        frameValue1.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        frameValue2.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        frameValue3.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        frameValue4.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        frameValue5.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        frameValue6.setTextSize(0, DateStringUtils.toScreenWidth(0.040625d));
        // Only the value texts of steps 4 to 6 get a fixed width, 0.375 of the reference, which
        // limits how far a nickname, company name or address can spread.
        frameValue4.getLayoutParams().width = DateStringUtils.toScreenWidth(0.375d);
        frameValue5.getLayoutParams().width = DateStringUtils.toScreenWidth(0.375d);
        frameValue6.getLayoutParams().width = DateStringUtils.toScreenWidth(0.375d);


        tvVerify1Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify1Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify1Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        tvVerify2Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify2Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify2Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        tvVerify3Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify3Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify3Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        tvVerify4Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify4Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify4Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        tvVerify5Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify5Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify5Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        tvVerify6Pass.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify6Fail.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify6Click.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        // The refresh glyphs use the same 0.0625 size as the status glyphs whose place they take.
        tvVerify3Refresh.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify4Refresh.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));
        tvVerify6Refresh.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        verifyNextBtn.getLayoutParams().height = DateStringUtils
                .toScreenWidth(0.171875d);
        verifyNextBtn.setTextSize(0, DateStringUtils.toScreenWidth(0.0625d));

        // Called last, after all sizes on this screen have been set.
        setBomBankIcon();
    }

    /**
     * Must run before anything touches the view fields. A missing id would leave a field null and
     * fail at its first use. Icon ids ending _1, _2 and _3 map to the pass, fail and click icons,
     * and the tv_frameN_ ids map to the value texts.
     */
    private void bindViews() {
        tvVerify1Pass = (TextView) findViewById(R.id.tv_verify1_pass);
        tvVerify1Fail = (TextView) findViewById(R.id.tv_verify1_fail);
        tvVerify1Click = (TextView) findViewById(R.id.tv_verify1_click);
        tvVerify2Pass = (TextView) findViewById(R.id.tv_verify2_pass);
        tvVerify2Fail = (TextView) findViewById(R.id.tv_verify2_fail);
        tvVerify2Click = (TextView) findViewById(R.id.tv_verify2_click);
        tvVerify3Pass = (TextView) findViewById(R.id.tv_verify3_pass);
        tvVerify3Fail = (TextView) findViewById(R.id.tv_verify3_fail);
        tvVerify3Click = (TextView) findViewById(R.id.tv_verify3_click);
        tvVerify4Pass = (TextView) findViewById(R.id.tv_verify4_pass);
        tvVerify4Fail = (TextView) findViewById(R.id.tv_verify4_fail);
        tvVerify4Click = (TextView) findViewById(R.id.tv_verify4_click);
        tvVerify5Pass = (TextView) findViewById(R.id.tv_verify5_pass);
        tvVerify5Fail = (TextView) findViewById(R.id.tv_verify5_fail);
        tvVerify5Click = (TextView) findViewById(R.id.tv_verify5_click);
        tvVerify6Pass = (TextView) findViewById(R.id.tv_verify6_pass);
        tvVerify6Fail = (TextView) findViewById(R.id.tv_verify6_fail);
        tvVerify6Click = (TextView) findViewById(R.id.tv_verify6_click);
        tvVerify3Refresh = (TextView) findViewById(R.id.tv_verify3_refresh);
        tvVerify4Refresh = (TextView) findViewById(R.id.tv_verify4_refresh);
        tvVerify6Refresh = (TextView) findViewById(R.id.tv_verify6_refresh);
        verifyNextBtn = (Button) findViewById(R.id.verify_next_btn);

        creditFrame1 = (FrameLayout) findViewById(R.id.credit_verify_frame1);
        creditFrame2 = (FrameLayout) findViewById(R.id.credit_verify_frame2);
        creditFrame3 = (FrameLayout) findViewById(R.id.credit_verify_frame3);
        creditFrame4 = (FrameLayout) findViewById(R.id.credit_verify_frame4);
        creditFrame5 = (FrameLayout) findViewById(R.id.credit_verify_frame5);
        creditFrame6 = (FrameLayout) findViewById(R.id.credit_verify_frame6);
        creditVerifyTv1 = (TextView) findViewById(R.id.credit_verify_tv1);
        creditVerifyLinear1 = (LinearLayout) findViewById(R.id.credit_verify_linear1);
        tvFrame1 = (TextView) findViewById(R.id.tv_frame1);
        tvFrame2 = (TextView) findViewById(R.id.tv_frame2);
        tvFrame3 = (TextView) findViewById(R.id.tv_frame3);
        tvFrame4 = (TextView) findViewById(R.id.tv_frame4);
        tvFrame5 = (TextView) findViewById(R.id.tv_frame5);
        tvFrame6 = (TextView) findViewById(R.id.tv_frame6);
        frameValue1 = (TextView) findViewById(R.id.tv_frame1_);
        frameValue2 = (TextView) findViewById(R.id.tv_frame2_);
        frameValue3 = (TextView) findViewById(R.id.tv_frame3_);
        frameValue4 = (TextView) findViewById(R.id.tv_frame4_);
        frameValue5 = (TextView) findViewById(R.id.tv_frame5_);
        frameValue6 = (TextView) findViewById(R.id.tv_frame6_);
        relatFrame1 = (RelativeLayout) findViewById(R.id.relat_frame1);
        relatFrame2 = (RelativeLayout) findViewById(R.id.relat_frame2);
        relatFrame3 = (RelativeLayout) findViewById(R.id.relat_frame3);
        relatFrame4 = (RelativeLayout) findViewById(R.id.relat_frame4);
        relatFrame5 = (RelativeLayout) findViewById(R.id.relat_frame5);
        relatFrame6 = (RelativeLayout) findViewById(R.id.relat_frame6);
        verifyLine1 = findViewById(R.id.verify_line1);
        frameIcon1Pass = (ImageView) findViewById(R.id.frameIv1_1);
        frameIcon1Fail = (ImageView) findViewById(R.id.frameIv1_2);
        frameIcon1Click = (ImageView) findViewById(R.id.frameIv1_3);
        frameIcon2Pass = (ImageView) findViewById(R.id.frameIv2_1);
        frameIcon2Fail = (ImageView) findViewById(R.id.frameIv2_2);
        frameIcon2Click = (ImageView) findViewById(R.id.frameIv2_3);
        frameIcon3Pass = (ImageView) findViewById(R.id.frameIv3_1);
        frameIcon3Fail = (ImageView) findViewById(R.id.frameIv3_2);
        frameIcon3Click = (ImageView) findViewById(R.id.frameIv3_3);
        frameIcon4Pass = (ImageView) findViewById(R.id.frameIv4_1);
        frameIcon4Fail = (ImageView) findViewById(R.id.frameIv4_2);
        frameIcon4Click = (ImageView) findViewById(R.id.frameIv4_3);
        frameIcon5Pass = (ImageView) findViewById(R.id.frameIv5_1);
        frameIcon5Fail = (ImageView) findViewById(R.id.frameIv5_2);
        frameIcon5Click = (ImageView) findViewById(R.id.frameIv5_3);
        frameIcon6Pass = (ImageView) findViewById(R.id.frameIv6_1);
        frameIcon6Fail = (ImageView) findViewById(R.id.frameIv6_2);
        frameIcon6Click = (ImageView) findViewById(R.id.frameIv6_3);

        // These seven registrations are the only entry points into onClick.
        verifyNextBtn.setOnClickListener(this);
        creditFrame1.setOnClickListener(this);
        creditFrame2.setOnClickListener(this);
        creditFrame3.setOnClickListener(this);
        creditFrame4.setOnClickListener(this);
        creditFrame5.setOnClickListener(this);
        creditFrame6.setOnClickListener(this);
    }

    /**
     * Loads the typeface from assets on every call and applies it to the 21 status and refresh
     * glyph views; the icon views and other texts keep their own fonts.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/KKIcon.ttf");
        tvVerify1Pass.setTypeface(typeface);
        tvVerify1Fail.setTypeface(typeface);
        tvVerify1Click.setTypeface(typeface);
        tvVerify2Pass.setTypeface(typeface);
        tvVerify2Fail.setTypeface(typeface);
        tvVerify2Click.setTypeface(typeface);
        tvVerify3Pass.setTypeface(typeface);
        tvVerify3Fail.setTypeface(typeface);
        tvVerify3Click.setTypeface(typeface);
        tvVerify4Pass.setTypeface(typeface);
        tvVerify4Fail.setTypeface(typeface);
        tvVerify4Click.setTypeface(typeface);
        tvVerify5Pass.setTypeface(typeface);
        tvVerify5Fail.setTypeface(typeface);
        tvVerify5Click.setTypeface(typeface);
        tvVerify6Pass.setTypeface(typeface);
        tvVerify6Fail.setTypeface(typeface);
        tvVerify6Click.setTypeface(typeface);
        tvVerify3Refresh.setTypeface(typeface);
        tvVerify4Refresh.setTypeface(typeface);
        tvVerify6Refresh.setTypeface(typeface);
    }

    @Override
    public void setThisView() {
        setTitleBarResize();
        // The VerifyHandler is bound to the calling thread's looper and registered before any view
        // work.
        setKl_credit_verify2_h(new VerifyHandler(KlVerify.this,
                Looper.myLooper()));
        bindViews();
        applyTypeface();
        applyTextSizes();
        // Needs locEntity to be set before this screen is built.
        userCity = locEntity.getCityCode();
        // Runs after binding, font and sizing, because it writes to the bound views; it does not
        // use alertBuilder, so building that afterwards is fine.
        refreshAllStatus();
        alertBuilder = new AlertDialog.Builder(this);
        // Every alert from onClick shares this icon, title and single OK button handled by
        // ConfirmClickListener.
        alertBuilder.setIcon(R.drawable.icon)
                .setTitle("云帆提示")
                .setPositiveButton("确定", new ConfirmClickListener(this));
        rotateAnim = AnimationUtils.loadAnimation(activity,
                R.anim.rotation);
        Interpolator lin = AnimationUtils.loadInterpolator(this,
                android.R.anim.linear_interpolator);
        rotateAnim.setInterpolator(lin);

        // Copies the last DEBIT_SDJ_CARD entry into klData: category as the card, status as its
        // id, remark as its location. A non-empty address is turned into a logo code by
        // findBankCode, and an empty or null address gives "".
        if (DEBIT_SDJ_CARD != null && DEBIT_SDJ_CARD.size() > 0) {
            klData.setBindDebitCard(((ListItem) DEBIT_SDJ_CARD
                    .get(DEBIT_SDJ_CARD.size() - 1)).getCategory());
            klData.setBindDebitCardId(((ListItem) DEBIT_SDJ_CARD.get(DEBIT_SDJ_CARD
                    .size() - 1)).getStatus());
            klData.setBindDebitCardLoc(((ListItem) DEBIT_SDJ_CARD.get(DEBIT_SDJ_CARD
                    .size() - 1)).getRemark());
            String bankname = ((ListItem) DEBIT_SDJ_CARD.get(DEBIT_SDJ_CARD.size() - 1)).getAddress();
            if (bankname != null && bankname.length() > 0) {
                klData.setBindDebitCardLogo(PaymentService.findBankCode(bankname));
            } else {
                klData.setBindDebitCardLogo("");
            }
        }
    }

    /**
     * Submits with the first saved email on a "KLVERIFY" thread and shows a loading dialog. With
     * no saved collection it calls callManaEmail instead. If a collection passes the first check
     * but its list size is 0, neither happens.
     */
    final void submitVerification() {
        EmailCollection emailEntity = getEmailsBySave();
        if (null != emailEntity
                && DateStringUtils.isNotEmpty(emailEntity
                .getEmails())) {// 存在记录
            List emails = emailEntity
                    .getEmails();
            if (emails.size() > 0) {
                // Only the first email's account is bound, as in the shortcut path in onClick.
                klData.setBindBillEmail(((ReceiveEmail) emails.get(0))
                        .getAccount().toString());
                new Thread(new KlCommunicationThread("KLVERIFY", this)).start();
                loadingDialog = new MessageDialog(this,
                        R.style.Kxe_note, "正在提交验证信息...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        } else {
            callManaEmail();
        }
    }
}
