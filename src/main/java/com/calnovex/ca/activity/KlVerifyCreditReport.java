/*
 * Shows the credit report authorization screen. It fills the name and a spaced-out ID number from
 * klData, sizes the rows through Util.getSR, and lets the user toggle l4_t1, drawn in an icon
 * font, between "@" and "?". Pressing next while l4_t1 reads "?" only shows a prompt dialog.
 * Otherwise a progress dialog appears, and its button stores 1 through
 * KlSharedPreference.setFrame3_1Visible and sends arg1 333 to kl_verify_internet_h.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

public class KlVerifyCreditReport extends BaseActivity {
    /**
     * Only l1_t2, l3_t2 and l4_t1 get text in code; the other views keep the text from the layout.
     */
    private TextView ol_t1;
    private TextView l1_t1;
    private TextView l1_t2;
    private TextView l2_t1;
    private TextView l2_t2;
    private TextView l3_t1;
    private TextView l3_t2;
    private TextView l4_t1;
    private TextView l4_t2;

    private LinearLayout ol;
    private LinearLayout l1;
    private LinearLayout l2;
    private LinearLayout l3;
    private LinearLayout l4;
    private Button next;
    /**
     * Holds the most recent dialog; each press of next replaces it, and the button listeners
     * cancel whatever it refers to when pressed.
     */
    private KlVerifyDialog Kldialog;
    /**
     * Set to this activity in setThisView and passed to KlVerifyDialog from the click listeners,
     * where this would refer to the listener instead.
     */
    Context context;

    @Override
    public int getThisLayout() {
        return R.layout.kl_verfiy_credit_report;
    }

    @Override
    public void setThisView() {
        context = this;
        // findViewId has to come first, because setWidgetSize reads every field it assigns.
        findViewId();
        setWidgetSize();
        // 自定义标题内容
        NewTitleBar titleBar = (NewTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleContent("央行个人信用验证");
        setBomBankIcon();
    }

    public void setWidgetSize() {
        // Loads the font from assets on every call, and createFromAsset throws if the file is
        // missing; only l4_t1 uses it, so its characters draw as glyphs of that font.
        Typeface typef = Typeface.createFromAsset(getAssets(),
                "fonts/KuarkFinance_icon.ttf");
        l4_t1.setTypeface(typef);

        // "@" is the starting state, which next treats as authorized; "?" keeps the user on this
        // screen.
        l4_t1.setText("@");
        l1_t2.setText(klData.getName());
        // Splits the ID after 6, 10 and 14 characters, so an 18-character value AAAAAABBBBCCCCDDDD
        // shows as "AAAAAA BBBB CCCC DDDD"; an ID shorter than 14 characters throws
        // StringIndexOutOfBoundsException.
        l3_t2.setText(klData.getId().substring(0, 6) + " "
                + klData.getId().substring(6, 10) + " "
                + klData.getId().substring(10, 14) + " "
                + klData.getId().substring(14).trim());
        // 文字大小以像素为单位
        ol_t1.setTextSize(0, Util.getSR(0.034375));
        l1_t1.setTextSize(0, Util.getSR(0.046875));
        l1_t2.setTextSize(0, Util.getSR(0.034375));
        l2_t1.setTextSize(0, Util.getSR(0.046875));
        l2_t2.setTextSize(0, Util.getSR(0.034375));
        l3_t1.setTextSize(0, Util.getSR(0.046875));
        l3_t2.setTextSize(0, Util.getSR(0.034375));
        // The toggle glyph is sized larger (1.0 / 16) than the body text (0.034375).
        l4_t1.setTextSize(0, Util.getSR(1.0 / 16));
        l4_t2.setTextSize(0, Util.getSR(0.040625));
        l1.setPadding(Util.getSR(1.0 / 16), 0, Util.getSR(1.0 / 16), 0);
        l2.setPadding(Util.getSR(1.0 / 16), 0, Util.getSR(1.0 / 16), 0);
        l3.setPadding(Util.getSR(1.0 / 16), 0, Util.getSR(1.0 / 16), 0);
        l4.setPadding(Util.getSR(1.0 / 16), 0, Util.getSR(1.0 / 16), 0);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.leftMargin = Util.getSR(1.0 / 64);
        ll.rightMargin = Util.getSR(1.0 / 64);
        ol.setLayoutParams(ll);
        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll1.topMargin = Util.getSR(1.0 / 64);
        ll1.leftMargin = Util.getSR(1.0 / 32);
        ll1.bottomMargin = Util.getSR(1.0 / 64);
        ol_t1.setLayoutParams(ll1);
        LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each row gets a -1 top margin, so it overlaps the row above by a pixel, and a fixed
        // height of getSR(0.140625).
        ll2.topMargin = -1;
        ll2.height = Util.getSR(0.140625);
        l1.setLayoutParams(ll2);
        LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll3.topMargin = -1;
        ll3.height = Util.getSR(0.140625);
        l2.setLayoutParams(ll3);
        LinearLayout.LayoutParams ll4 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll4.topMargin = -1;
        ll4.height = Util.getSR(0.140625);
        l3.setLayoutParams(ll4);
        LinearLayout.LayoutParams ll5 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll5.topMargin = -1;
        ll5.height = Util.getSR(0.140625);
        l4.setLayoutParams(ll5);
        LinearLayout.LayoutParams ll6 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll6.leftMargin = Util.getSR(1.0 / 32);
        l4_t2.setLayoutParams(ll6);
        LinearLayout.LayoutParams ll7 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll7.topMargin = Util.getSR(1.0 / 32);
        ll7.height = Util.getSR(0.140625);
        next.setLayoutParams(ll7);
        // "@" 与 "?" 切换授权勾选状态
        l4_t1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any text other than "@" flips to "@", so an unexpected value also resets to the
                // authorized state.
                if (l4_t1.getText().equals("@")) {
                    l4_t1.setText("?");
                } else {
                    l4_t1.setText("@");
                }

            }
        });
        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // "?" means authorization was unchecked: show a prompt and stay on this screen.
                if (l4_t1.getText().equals("?")) {
                    Kldialog = new KlVerifyDialog(context);
                    Kldialog.setTitle("易贷通提示");
                    Kldialog.setMessage("请授权易贷通获取您的个人信用报告");
                    Kldialog.setGreenButton("确定");
                    // A touch outside does not dismiss the dialog, so its green button closes it.
                    Kldialog.setCanceledOnTouchOutside(false);
                    Kldialog.show();
                    Kldialog.getGreenButton().setOnClickListener(
                            new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Kldialog.cancel();

                                }
                            });
                }
                else {
                    Kldialog = new KlVerifyDialog(context);
                    Kldialog.setTitle("正在验证..");
                    Kldialog.setMessage("当前正在从中国人民银行征信中心获取您的个人征信报告。预计1分钟完成");
                    Kldialog.setGreenButton("确 定");
                    Kldialog.setCanceledOnTouchOutside(false);
                    Kldialog.show();
                    Kldialog.getGreenButton().setOnClickListener(
                            new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    // Closes the dialog first, then stores 1 before posting arg1
                                    // 333, so the handler side can already read the stored value.
                                    Kldialog.cancel();

                                    KlSharedPreference.setFrame3_1Visible(1);
                                    Message msg = kl_verify_internet_h
                                            .obtainMessage();
                                    msg.arg1 = 333;
                                    kl_verify_internet_h.sendMessage(msg);
                                }
                            });
                }

            }
        });
    }

    /**
     * Each cast assumes the view type used in the layout at that id; a different type throws
     * ClassCastException here.
     */
    public void findViewId() {
        ol = (LinearLayout) findViewById(R.id.ol);
        l1 = (LinearLayout) findViewById(R.id.l1);
        l2 = (LinearLayout) findViewById(R.id.l2);
        l3 = (LinearLayout) findViewById(R.id.l3);
        l4 = (LinearLayout) findViewById(R.id.l4);

        ol_t1 = (TextView) findViewById(R.id.ol_t1);
        l1_t1 = (TextView) findViewById(R.id.l1_t1);
        l1_t2 = (TextView) findViewById(R.id.l1_t2);
        l2_t1 = (TextView) findViewById(R.id.l2_t1);
        l2_t2 = (TextView) findViewById(R.id.l2_t2);
        l3_t1 = (TextView) findViewById(R.id.l3_t1);
        l3_t2 = (TextView) findViewById(R.id.l3_t2);
        l4_t1 = (TextView) findViewById(R.id.l4_t1);
        l4_t2 = (TextView) findViewById(R.id.l4_t2);
        next = (Button) findViewById(R.id.next);
    }
}
