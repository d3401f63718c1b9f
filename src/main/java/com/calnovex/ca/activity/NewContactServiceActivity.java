/*
 * Shows a contact screen with three rows: the first displays and dials telPhone, the second shows
 * service hours, and the fourth opens NewWechatActivity. setThisView first calls getInfo to set
 * the contact fields, then styles each row's icon glyph, title and trailing label with Util.getSR
 * fractions and sp sizes, and finally attaches click listeners to the first and fourth rows. The
 * phone label and the dial listener both read telPhone, so the value getInfo assigns is both shown
 * and called. Views are found by id, so R.layout.new_contact_service must already be the content
 * view.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

public class NewContactServiceActivity extends BaseActivity {
    /**
     * Initial values; getInfo reassigns all three before any view reads them.
     */
    private String telPhone = "40000-00000";
    private String eMail = "support@service.example";
    private String qqNum = "1000000000";

    @Override
    public int getThisLayout() {
        return R.layout.new_contact_service;
    }

    @Override
    public void setThisView() {
        // Runs first so that the label text and the dial listener below see the values getInfo
        // assigns.
        getInfo();
        NewTitleBar titlebar = (NewTitleBar) findViewById(R.id.title_bar);
        titlebar.setTitleContent("联系客服");
        setBomBankIcon();
        Typeface newType = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinanceIcon.ttf");
        RelativeLayout rlContactLine1 = (RelativeLayout) findViewById(R.id.rlContactLine1);
        RelativeLayout rlContactLine2 = (RelativeLayout) findViewById(R.id.rlContactLine2);
        RelativeLayout rlContactLine4 = (RelativeLayout) findViewById(R.id.rlContactLine4);
        ((ViewGroup.MarginLayoutParams) rlContactLine4.getLayoutParams()).topMargin = Util.getSR(0.01875);

        TextView ivContactLine1 = (TextView) findViewById(R.id.ivContactLine1);
        TextView ivContactLine2 = (TextView) findViewById(R.id.ivContactLine2);
        TextView ivContactLine4 = (TextView) findViewById(R.id.ivContactLine4);
        // Each icon is a single character drawn in KuarkFinanceIcon, so the letters set next
        // render as glyphs, not text.
        ivContactLine1.setTypeface(newType);
        ivContactLine2.setTypeface(newType);
        ivContactLine4.setTypeface(newType);
        ivContactLine1.setText("9");
        ivContactLine2.setText("K");
        ivContactLine4.setText("'");
        ivContactLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        ivContactLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        ivContactLine4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        TextView tvContactLine1 = (TextView) findViewById(R.id.tvContactLine1);
        TextView tvContactLine2 = (TextView) findViewById(R.id.tvContactLine2);
        TextView tvContactLine4 = (TextView) findViewById(R.id.tvContactLine4);
        tvContactLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContactLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContactLine4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // Collects the three icons' params so one loop gives them identical spacing: 0.046875 +
        // 0.078125 + 0.03125 = 0.15625 across per icon.
        List<ViewGroup.MarginLayoutParams> marginLayoutParams = new ArrayList<>();
        marginLayoutParams.add((ViewGroup.MarginLayoutParams) ivContactLine1.getLayoutParams());
        marginLayoutParams.add((ViewGroup.MarginLayoutParams) ivContactLine2.getLayoutParams());
        marginLayoutParams.add((ViewGroup.MarginLayoutParams) ivContactLine4.getLayoutParams());
        for (ViewGroup.MarginLayoutParams mlp : marginLayoutParams) {
            mlp.leftMargin = Util.getSR(0.046875);
            mlp.rightMargin = Util.getSR(0.03125);
            mlp.width = Util.getSR(0.078125);
        }
        rlContactLine1.getLayoutParams().height = Util.getSR(0.140625);
        rlContactLine2.getLayoutParams().height = Util.getSR(0.140625);
        rlContactLine4.getLayoutParams().height = Util.getSR(0.140625);
        rlContactLine1.getLayoutParams().width = Util.getSR(0.96875);
        rlContactLine2.getLayoutParams().width = Util.getSR(0.96875);
        rlContactLine4.getLayoutParams().width = Util.getSR(0.96875);

        TextView tvContactLineEnd1 = (TextView) findViewById(R.id.tvContactLineEnd1);
        TextView tvContactLineEnd2 = (TextView) findViewById(R.id.tvContactLineEnd2);
        TextView tvContactLineEnd4 = (TextView) findViewById(R.id.tvContactLineEnd4);
        tvContactLineEnd1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvContactLineEnd2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The fourth trailing label is a 20sp glyph, while the first two are 11sp text.
        tvContactLineEnd4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewGroup.MarginLayoutParams tvContactLineEnd1Param = (ViewGroup.MarginLayoutParams) tvContactLineEnd1.getLayoutParams();
        ViewGroup.MarginLayoutParams tvContactLineEnd2Param = (ViewGroup.MarginLayoutParams) tvContactLineEnd2.getLayoutParams();
        ViewGroup.MarginLayoutParams tvContactLineEnd4Param = (ViewGroup.MarginLayoutParams) tvContactLineEnd4.getLayoutParams();
        tvContactLineEnd1Param.rightMargin = Util.getSR(0.021875);
        tvContactLineEnd2Param.rightMargin = Util.getSR(0.021875);
        tvContactLineEnd4Param.rightMargin = Util.getSR(0.021875);

        tvContactLineEnd1.setText(telPhone);
        tvContactLineEnd2.setText("周一至周五 9:00-20:00");
        tvContactLineEnd4.setTypeface(newType);
        tvContactLineEnd4.setText("O");
        rlContactLine1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads telPhone when tapped, so a later change to the field changes the number
                // dialled but not the label set earlier.
                callphone(telPhone);

            }
        });
        rlContactLine4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent naming NewWechatActivity, handed to topage to start it.
                Intent intent = new Intent();
                intent.setClass(NewContactServiceActivity.this, NewWechatActivity.class);
                topage(intent);
            }
        });
    }

    /**
     * setThisView calls this first, so values assigned here override the field initializers for
     * both the label and the dialled number.
     */
    private void getInfo() {
        telPhone = "40000-00000";
        eMail = "support@service.example";
        qqNum = "1000000000";
    }
}
