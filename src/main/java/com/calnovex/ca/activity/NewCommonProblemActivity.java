/*
 * Builds a help screen of three collapsible sections. Two sections hold question-and-answer rows
 * made by addProblem, and the third holds one tappable row per UtilFinal.DEBITFILTER entry, which
 * passes that row's phone number to callphone. setThisView sizes headers and glyphs with
 * Util.getSR fractions, fills the sections, then wires each header's click to hide the other two
 * sections and toggle its own. The ivCommonQ and llq fields are the state those listeners share
 * after setup. Every view is found by id, so R.layout.new_common_problem must already be the
 * content view when setThisView runs.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.util.UtilFinal;
import com.calnovex.ca.view.NewTitleBar;

public class NewCommonProblemActivity extends BaseActivity {
    /**
     * Header glyph views, kept as fields because every header listener resets the other two to the
     * collapsed glyph.
     */
    private TextView ivCommonQ1;
    private TextView ivCommonQ2;
    private TextView ivCommonQ4;
    /**
     * Section bodies; because each header's listener hides the other two, at most one of these is
     * VISIBLE after any header tap.
     */
    private LinearLayout llq1, llq2, llq4;

    @Override
    public int getThisLayout() {
        return R.layout.new_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setThisView() {
        // typeFace renders the bank glyphs from t[4], and newType1 renders the header glyphs and
        // the phone glyph; createFromAsset throws if a font file is absent from assets.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
        Typeface newType1 = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");

        NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
        title_bar.setTitleContent("查看帮助");
        ScrollView sccommonq = (ScrollView) findViewById(R.id.sccommonq);
        // 1F / 64 evaluates to 0.015625 and is applied to the left and right sides only; top and
        // bottom padding stay 0.
        sccommonq.setPadding(Util.getSR(1F / 64), 0, Util.getSR(1F / 64), 0);
        setBomBankIcon();
        RelativeLayout rlCommonq1 = (RelativeLayout) findViewById(R.id.rlCommonq1);
        RelativeLayout rlCommonq2 = (RelativeLayout) findViewById(R.id.rlCommonq2);
        RelativeLayout rlCommonq4 = (RelativeLayout) findViewById(R.id.rlCommonq4);
        ((ViewGroup.MarginLayoutParams) rlCommonq1.getLayoutParams()).topMargin = Util.getSR(0.01875);
        llq1 = (LinearLayout) findViewById(R.id.llQ1);
        llq2 = (LinearLayout) findViewById(R.id.llQ2);
        llq4 = (LinearLayout) findViewById(R.id.llQ4);

        // Questions are literal strings and answers are string resource ids; llq1 receives ten
        // rows and llq2 three, shown in call order.
        llq1.addView(addProblem("还款需要手续费吗？", R.string.myqes1));
        llq1.addView(addProblem("支持哪些信用卡还款？", R.string.myqes2));
        llq1.addView(addProblem("为什么第一次还款会收到银联语音电话验证密码？", R.string.myqes3));
        llq1.addView(addProblem("为什么后续还款不会收到银联语音电话验密？", R.string.myqes4));
        llq1.addView(addProblem("用卡小二还款安全吗？", R.string.myqes5));
        llq1.addView(addProblem("支持跨行还款吗？", R.string.myqes6));
        llq1.addView(addProblem("什么是同名还款？为什么卡小二只支持同名还款?", R.string.myqes7));
        llq1.addView(addProblem("信用卡还款到账时间要多久？", R.string.myqes8));
        llq1.addView(addProblem("为什么我还款成功但是看不到还款记录？", R.string.myqes9));
        llq1.addView(addProblem("“发卡行不允许该卡无卡交易”是什么意思？", R.string.myqes10));
        llq2.addView(addProblem("如何添加多个邮箱？", R.string.myqes11));
        llq2.addView(addProblem("为什么我登录成功但显示0张卡？", R.string.myqes12));
        llq2.addView(addProblem("企业邮箱能登录吗？", R.string.myqes13));


        TextView tvcommonq1 = (TextView) findViewById(R.id.tvcommonq1);
        TextView tvcommonq2 = (TextView) findViewById(R.id.tvcommonq2);
        TextView tvcommonq4 = (TextView) findViewById(R.id.tvcommonq4);

        // 3F / 32 evaluates to 0.09375, a left indent shared by all three header titles.
        tvcommonq1.setPadding(Util.getSR(3F / 32), 0, 0, 0);
        tvcommonq2.setPadding(Util.getSR(3F / 32), 0, 0, 0);
        tvcommonq4.setPadding(Util.getSR(3F / 32), 0, 0, 0);

        tvcommonq1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvcommonq2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvcommonq4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        tvcommonq1.setTextColor(getResources().getColor(R.color.text_white));
        tvcommonq2.setTextColor(getResources().getColor(R.color.text_white));
        tvcommonq4.setTextColor(getResources().getColor(R.color.text_white));

        // All headers share height 0.140625 (9/64) and width 0.96875 (31/32) of the Util.getSR
        // result.
        rlCommonq1.getLayoutParams().height = Util.getSR(0.140625);
        rlCommonq2.getLayoutParams().height = Util.getSR(0.140625);
        rlCommonq4.getLayoutParams().height = Util.getSR(0.140625);

        rlCommonq1.getLayoutParams().width = Util.getSR(0.96875);
        rlCommonq2.getLayoutParams().width = Util.getSR(0.96875);
        rlCommonq4.getLayoutParams().width = Util.getSR(0.96875);

        ivCommonQ1 = (TextView) findViewById(R.id.ivCommonQ1);
        ivCommonQ2 = (TextView) findViewById(R.id.ivCommonQ2);
        ivCommonQ4 = (TextView) findViewById(R.id.ivCommonQ4);

        ivCommonQ1.setTypeface(newType1);
        ivCommonQ2.setTypeface(newType1);
        ivCommonQ4.setTypeface(newType1);

        // Glyphs are sized at 20sp, larger than the 15sp header titles beside them.
        ivCommonQ1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ivCommonQ2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ivCommonQ4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Icon-font glyphs: "O" collapsed, "N" expanded
        ivCommonQ1.setText("O");
        ivCommonQ2.setText("O");
        ivCommonQ4.setText("O");

        // Height and width are both 0.075, so each glyph sits in a square box.
        ivCommonQ1.getLayoutParams().height = Util.getSR(0.075);
        ivCommonQ2.getLayoutParams().height = Util.getSR(0.075);
        ivCommonQ4.getLayoutParams().height = Util.getSR(0.075);

        ivCommonQ1.getLayoutParams().width = Util.getSR(0.075);
        ivCommonQ2.getLayoutParams().width = Util.getSR(0.075);
        ivCommonQ4.getLayoutParams().width = Util.getSR(0.075);

        ((ViewGroup.MarginLayoutParams) ivCommonQ1.getLayoutParams()).rightMargin = Util.getSR(0.034375);
        ((ViewGroup.MarginLayoutParams) ivCommonQ2.getLayoutParams()).rightMargin = Util.getSR(0.034375);
        ((ViewGroup.MarginLayoutParams) ivCommonQ4.getLayoutParams()).rightMargin = Util.getSR(0.034375);

        // Adds one row per DEBITFILTER entry to llq4; entries are read at indices 1, 4 and 5, so
        // each must hold at least six strings, and an empty table leaves llq4 empty.
        for (int i = 0; i < UtilFinal.DEBITFILTER.length; i++) {
            String[] t = UtilFinal.DEBITFILTER[i];
            // With a null parent the inflated root's layout attributes are dropped, but rlRoot1
            // keeps params from its parent inside new_bank_item, so its getLayoutParams below is
            // non-null.
            View convertView = LayoutInflater.from(this).inflate(R.layout.new_bank_item, null);
            RelativeLayout rl_root_1 = (RelativeLayout) convertView.findViewById(R.id.rlRoot1);
            // Only the last row swaps to new_content_bottom_selector.
            if (i == UtilFinal.DEBITFILTER.length - 1) {
                rl_root_1.setBackgroundResource(R.drawable.new_content_bottom_selector);
            }
            rl_root_1.getLayoutParams().height = Util.getSR(0.13125);

            TextView tv_bank_icon = (TextView) convertView.findViewById(R.id.tvBankIcon);

            TextView tv_bank_phone = (TextView) convertView.findViewById(R.id.tvBankPhone);
            tv_bank_phone.setTypeface(newType1);
            tv_bank_phone.setText("9");
            tv_bank_phone.getLayoutParams().width = Util.getSR(0.06875);
            tv_bank_phone.getLayoutParams().height = Util.getSR(0.06875);
            ((ViewGroup.MarginLayoutParams) tv_bank_phone.getLayoutParams()).rightMargin = Util.getSR(0.0375);

            tv_bank_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

            // Entry 7 gets a 0.0875 square icon at 28sp with 0.04375 side margins. Other entries
            // get a 0.0625 width at 20sp with 0.05625 margins and leave the height from the
            // layout. Both add up to 0.175 across, so names start at the same offset.
            if (i == 7) {
                ((ViewGroup.MarginLayoutParams) tv_bank_icon.getLayoutParams()).leftMargin = Util.getSR(0.04375);
                ((ViewGroup.MarginLayoutParams) tv_bank_icon.getLayoutParams()).rightMargin = Util.getSR(0.04375);
                tv_bank_icon.getLayoutParams().width = Util.getSR(0.0875);
                tv_bank_icon.getLayoutParams().height = Util.getSR(0.0875);
                tv_bank_icon.setTypeface(typeFace);

                tv_bank_icon.setText(t[4]);
                tv_bank_icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

                TextView tv_bank_name = (TextView) convertView.findViewById(R.id.tvBankName);
                ((ViewGroup.MarginLayoutParams) tv_bank_name.getLayoutParams()).width = Util.getSR(0.64375);

                // For t[1] = "A" and t[5] = "1" this shows "  A : 1".
                tv_bank_name.setText("  " + t[1] + " : " + t[5]);
            } else {
                ((ViewGroup.MarginLayoutParams) tv_bank_icon.getLayoutParams()).leftMargin = Util.getSR(0.05625);
                ((ViewGroup.MarginLayoutParams) tv_bank_icon.getLayoutParams()).rightMargin = Util.getSR(0.05625);
                tv_bank_icon.getLayoutParams().width = Util.getSR(0.0625);

                tv_bank_icon.setTypeface(typeFace);
                tv_bank_icon.setText(t[4]);
                tv_bank_icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                TextView tv_bank_name = (TextView) convertView.findViewById(R.id.tvBankName);
                ((ViewGroup.MarginLayoutParams) tv_bank_name.getLayoutParams()).width = Util.getSR(0.65625);

                tv_bank_name.setText("  " + t[1] + " : " + t[5]);
            }

            final TextView phone = (TextView) convertView.findViewById(R.id.tvPhone);
            llq4.addView(convertView);
            // tvPhone holds t[5] alone, without the name prefix, so the listener can read a bare
            // number.
            phone.setText(t[5]);

            rl_root_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is rl_root_1, and findViewById searches only v and its descendants, so
                    // this works only while tvPhone sits inside rlRoot1; the number dialled is
                    // whatever tvPhone currently shows.
                    TextView phone = (TextView) v.findViewById(R.id.tvPhone);

                    String p = phone.getText().toString();
                    callphone(p);
                }
            });
        }

        // Each header collapses the other sections and toggles its own
        rlCommonq1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llq2.setVisibility(View.GONE);
                llq4.setVisibility(View.GONE);
                ivCommonQ2.setText("O");
                ivCommonQ4.setText("O");
                // Toggles based on current visibility, and the glyph is flipped to match so icon
                // and section stay in sync.
                if (llq1.getVisibility() == View.VISIBLE) {
                    llq1.setVisibility(View.GONE);
                    ivCommonQ1.setText("O");
                } else {
                    llq1.setVisibility(View.VISIBLE);
                    ivCommonQ1.setText("N");
                }
            }
        });
        // Same pattern as the first header, with llq2 as the section it toggles.
        rlCommonq2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llq1.setVisibility(View.GONE);
                llq4.setVisibility(View.GONE);
                ivCommonQ1.setText("O");
                ivCommonQ4.setText("O");
                if (llq2.getVisibility() == View.VISIBLE) {
                    llq2.setVisibility(View.GONE);
                    ivCommonQ2.setText("O");
                } else {
                    llq2.setVisibility(View.VISIBLE);
                    ivCommonQ2.setText("N");
                }
            }
        });

        // Same pattern again, toggling the bank phone list in llq4.
        rlCommonq4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llq1.setVisibility(View.GONE);
                llq2.setVisibility(View.GONE);
                ivCommonQ1.setText("O");
                ivCommonQ2.setText("O");
                if (llq4.getVisibility() == View.VISIBLE) {
                    llq4.setVisibility(View.GONE);
                    ivCommonQ4.setText("O");
                } else {
                    llq4.setVisibility(View.VISIBLE);
                    ivCommonQ4.setText("N");
                }
            }
        });

    }

    /**
     * Builds one question row. Inflating with a null parent means the caller's addView assigns
     * default LinearLayout params. answer must be a valid string resource id, or setText(int)
     * throws Resources.NotFoundException.
     */
    private View addProblem(String question, int answer) {
        View addView = LayoutInflater.from(this).inflate(R.layout.problem_item,
                null);
        LinearLayout llProblemMain = (LinearLayout) addView
                .findViewById(R.id.llProblemMain);
        // 4F / 64 is 0.0625 of horizontal padding on each side, and 0.0375 above and below.
        llProblemMain.setPadding(Util.getSR(4F / 64), Util.getSR(0.0375),
                Util.getSR(4F / 64), Util.getSR(0.0375));

        TextView tvQuestion = (TextView) addView.findViewById(R.id.tvQuestion);
        tvQuestion.setText(question);
        // Both sizes use COMPLEX_UNIT_PX with Util.getSR values, unlike the sp sizes used for
        // headers: 0.04375 for questions and 0.034375 for answers.
        tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                Util.getSR(0.04375));

        TextView tvAnswer = (TextView) addView.findViewById(R.id.tvAnswer);
        tvAnswer.setText(answer);
        tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                Util.getSR(0.034375));
        // 1F / 32 evaluates to 0.03125, the gap between question and answer.
        tvAnswer.setPadding(0, Util.getSR(1F / 32), 0, 0);
        return addView;
    }
}
