/*
 * Binds a list of InvestItem records to rows of the invest_item layout and, for a logged-in user,
 * lets each row be selected and given a unit count. getView fills each row through a Holder that
 * finds, sizes and caches its child views once per inflated row view. For a logged-out user a row
 * shows only a plain state label. For a logged-in user a row shows a select area with decrease and
 * increase buttons, handled by a MyLr click listener and a MyTl touch listener. Those listeners
 * set amounts on the items of the list passed to the constructor and update the row in place.
 * After every change showData totals the amounts over the whole list and shows or hides a bottom
 * bar in the host activity.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.db.InvestCreditItem;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.db.InvestMortgageItem;
import com.calnovex.ca.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: InvestSelectAdapter
 * Describe：适配器
 */
public class InvestSelectAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context          context;
    /**
     * 数据data
     */
    private List<InvestItem> data;
    /**
     * 填充器
     */
    private LayoutInflater   inflater;
    /**
     * 是否登陆
     */
    private boolean          logined;

    /**
     * 构造中初始化组件
     *
     * @param context 上下文
     * @param data    数据data
     * @param logined 是否登陆
     */
    public InvestSelectAdapter(Context context, List<InvestItem> data, boolean logined) {
        // The context is kept because showData casts it to BaseActivity to find the bottom bar, so
        // the adapter has to be constructed with a BaseActivity.
        this.context = context;
        // The list is stored by reference, so the amounts set by the click handlers are set on the
        // caller's own items, and getCount and getView always read its current contents.
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        // The login flag is fixed for the adapter's lifetime. It decides for every row whether the
        // read-only state label or the selection controls are shown.
        this.logined = logined;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A Holder is only created when a fresh row is inflated; recycled rows keep the Holder
        // from their first item. Everything below must therefore reset every visibility, text,
        // size and background it touches, or a recycled row would keep the previous item's state.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.invest_item, null, false);
            convertView.setTag(new Holder(convertView, this.data.get(position)));
        }
        Holder holder = (Holder) convertView.getTag();

        // Credit items show the borrower age and the principal-protection label. All other items
        // show the company title and hide both age views. The same views are toggled in both
        // branches so that recycled rows come out right.
        if (this.data.get(position) instanceof InvestCreditItem) {
            holder.getTvBorrowAgeTitle().setVisibility(View.VISIBLE);
            holder.getTvBorrowAge().setVisibility(View.VISIBLE);
            // This cast requires every InvestCreditItem to return an InvestBidCreditInfo from
            // getBidInfo.
            holder.getTvBorrowAge().setText(
                ((InvestBidCreditInfo) this.data.get(position).getBidInfo()).getAge() + "");
            holder.getTvInvestType().setText("本金保护");
            String borrowName = this.data.get(position).getBidInfo().getName();
            if (this.logined) {
                holder.getTvBorrowName().setText(borrowName);
            } else {
                // For logged-out users only the first character of the borrower name is kept, so a
                // name "Abc" is shown as "A**".
                borrowName = borrowName.substring(0, 1) + "**";
                holder.getTvBorrowName().setText(borrowName);
            }
            holder.getTvBorrowNameTitle().setText("借款人：");
            holder.getTvBorrowAgeTitle().setVisibility(View.VISIBLE);
            holder.getTvBorrowAge().setVisibility(View.VISIBLE);
        } else {
            holder.getTvInvestType().setText("本息保护");
            holder.getTvBorrowNameTitle().setText("借款企业：");
            holder.getTvBorrowAgeTitle().setVisibility(View.GONE);
            holder.getTvBorrowAge().setVisibility(View.GONE);
            // Company names are shown in full whether or not the user is logged in.
            holder.getTvBorrowName().setText(this.data.get(position).getBidInfo().getName());
        }

        // Days, per-unit money and yield are turned into text by concatenation with an empty
        // string, so they appear exactly as their default string form.
        holder.getTvInvestDays().setText(this.data.get(position).getBidInfo().getDays() + "");
        holder.getTvInvestMoney().setText(this.data.get(position).getPerMoney() + "");
        holder.getTvAnnualYield().setText(this.data.get(position).getAnuualYield() + "");

        // When logged in, the select area replaces the state area, and its look depends on the
        // item's invest state and its current amount.
        if (this.logined) {
            holder.getLlInvestState().setVisibility(View.GONE);
            holder.getLlInvestSelect().setVisibility(View.VISIBLE);
            // Each view is tagged with its own Holder only once, on first bind. MyLr.onClick reads
            // the Holder back from the tag of whichever view was clicked.
            if (holder.getLlInvestSelect().getTag() == null) {
                holder.getLlInvestSelect().setTag(holder);
            }
            if (holder.getBtnInvestDecrease().getTag() == null) {
                holder.getBtnInvestDecrease().setTag(holder);
            }
            if (holder.getBtnInvestIncrease().getTag() == null) {
                holder.getBtnInvestIncrease().setTag(holder);
            }

            // Fresh listeners are attached on every bind because a recycled row can now show a
            // different position. Each listener captures the position, so it always acts on the
            // item currently shown in the row.
            MyLr ml = new MyLr(position);
            holder.getLlInvestSelect().setOnClickListener(ml);
            holder.getBtnInvestDecrease().setOnClickListener(ml);
            holder.getBtnInvestIncrease().setOnClickListener(ml);
            // Separate MyTl instances are created for each button, but they use the same position,
            // so holding either button repeats clicks on that one item.
            holder.getBtnInvestDecrease().setOnTouchListener(new MyTl(position));
            holder.getBtnInvestIncrease().setOnTouchListener(new MyTl(position));
            // A row is in one of three states. It is sold out when getInvestState is false. It is
            // available when that is true and the amount is 0. It is selected when the amount is
            // above 0.
            if (this.data.get(position).getInvestState()) {
                if (this.data.get(position).getAmount() == 0) {
                    holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.getTvInvestInfo().setText("可投资");
                    holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_invest_green);
                    holder.getBtnInvestIncrease().setVisibility(View.GONE);
                    holder.getBtnInvestDecrease().setVisibility(View.GONE);
                    holder.getLlInvestSelect().setClickable(true);
                } else {
                    // Mortgage items that are selected show a two-digit count with the plus and
                    // minus buttons. Other selected items only show the selected label and stay
                    // clickable so that a tap can deselect them.
                    holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_invest_blue);
                    if (this.data.get(position) instanceof InvestMortgageItem) {
                        holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        holder.getTvInvestInfo().setText(
                            String.format("%02d", this.data.get(position).getAmount()));
                        holder.getBtnInvestIncrease().setVisibility(View.VISIBLE);
                        holder.getBtnInvestDecrease().setVisibility(View.VISIBLE);
                        // The select area stops taking clicks here, so taps reach only the
                        // buttons. A selected mortgage item goes back to 0 only through the
                        // decrease button.
                        holder.getLlInvestSelect().setClickable(false);
                    } else {
                        holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        holder.getTvInvestInfo().setText("已选定");
                        holder.getBtnInvestIncrease().setVisibility(View.GONE);
                        holder.getBtnInvestDecrease().setVisibility(View.GONE);
                        holder.getLlInvestSelect().setClickable(true);
                    }

                }
            } else {
                // A sold-out item hides both buttons and makes the select area non-clickable,
                // whatever amount it holds.
                holder.getBtnInvestIncrease().setVisibility(View.GONE);
                holder.getBtnInvestDecrease().setVisibility(View.GONE);
                holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.getTvInvestInfo().setText("已抢光");
                holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_white_border);
                holder.getLlInvestSelect().setClickable(false);
            }

        } else {
            // When logged out, no listeners are attached, and only the available or sold-out label
            // is shown.
            holder.getLlInvestSelect().setVisibility(View.GONE);
            holder.getLlInvestState().setVisibility(View.VISIBLE);
            if (this.data.get(position).getInvestState()) {
                holder.getTvInvestState().setText("可投资");
            } else {
                holder.getTvInvestState().setText("已抢光");
            }
        }
        return convertView;
    }

    /**
     * ClassName: Holder
     * 
     * @Description: 内部类
     */
    private class Holder {
        /**
         * All view fields start as null. Each getter looks its view up on first use, applies a
         * fixed text size and any Util.getSR-based size, and then returns the cached view from
         * then on.
         */
        private View           itemView           = null;
        private TextView       tvBorrowNameTitle  = null;
        private TextView       tvBorrowName       = null;
        private TextView       tvBorrowAgeTitle   = null;
        private TextView       tvBorrowAge        = null;
        private TextView       tvInvestType       = null;
        private TextView       tvInvestDays       = null;
        private TextView       tvInvestMoney      = null;
        private TextView       tvAnnualYield      = null;
        private TextView       tvInvestState      = null;
        private TextView       tvInvestInfo       = null;
        private Button         btnInvestIncrease  = null;
        private Button         btnInvestDecrease  = null;
        private RelativeLayout llInvestSelect     = null;
        private RelativeLayout llInvestState      = null;
        /**
         * These ratios are passed to Util.getSR to get heights, widths and margins. Several other
         * sizes in this class are passed as literals instead of through these fields.
         */
        private final double   ll_invest_item     = 0.01875;
        private final double   rl_borrow_info     = 0.09375;
        private final double   rl_invest_info     = 0.234375;
        private final double   ll_invest_select   = 0.34375;
        private final double   ll_invest_select_h = 0.0875;
        private final double   ll_divid_w         = 0.003125;
        private final double   ll_divid_h         = 0.178125;

        /**
         * The constructor sizes only the fixed layout parts through setView. The views with
         * getters are sized later, the first time each getter runs.
         */
        public Holder(View itemView, InvestItem data) {
            this.itemView = itemView;
            setView();
        }

        /**
         * 得到TvBorrowNameTitle值
         *
         * @return the tvBorrowNameTitle
         */
        public TextView getTvBorrowNameTitle() {
            // The margin is set on the view's existing layout params, which must be a
            // MarginLayoutParams for this cast to succeed.
            if (this.tvBorrowNameTitle == null) {
                this.tvBorrowNameTitle = (TextView) this.itemView.findViewById(R.id.tvBorrowNameTitle);
                this.tvBorrowNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((MarginLayoutParams) this.tvBorrowNameTitle.getLayoutParams()).rightMargin = Util
                    .getSR(0.03125);
            }
            return this.tvBorrowNameTitle;
        }

        /**
         * 得到TvBorrowName值
         *
         * @return the tvBorrowName
         */
        public TextView getTvBorrowName() {
            if (this.tvBorrowName == null) {
                this.tvBorrowName = (TextView) this.itemView.findViewById(R.id.tvBorrowName);
                this.tvBorrowName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((MarginLayoutParams) this.tvBorrowName.getLayoutParams()).rightMargin = Util
                    .getSR(0.0625);
            }
            return this.tvBorrowName;
        }

        /**
         * 得到TvBorrowAgeTitle值
         *
         * @return the tvBorrowAgeTitle
         */
        public TextView getTvBorrowAgeTitle() {
            if (this.tvBorrowAgeTitle == null) {
                this.tvBorrowAgeTitle = (TextView) this.itemView.findViewById(R.id.tvBorrowAgeTitle);
                this.tvBorrowAgeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((MarginLayoutParams) this.tvBorrowAgeTitle.getLayoutParams()).rightMargin = Util
                    .getSR(0.03125);
            }
            return this.tvBorrowAgeTitle;
        }

        /**
         * 得到TvBorrowAge值
         *
         * @return the tvBorrowAge
         */
        public TextView getTvBorrowAge() {
            if (this.tvBorrowAge == null) {
                this.tvBorrowAge = (TextView) this.itemView.findViewById(R.id.tvBorrowAge);
                this.tvBorrowAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            return this.tvBorrowAge;
        }

        /**
         * 得到TvInvestType值
         *
         * @return the tvInvestType
         */
        public TextView getTvInvestType() {
            if (this.tvInvestType == null) {
                this.tvInvestType = (TextView) this.itemView.findViewById(R.id.tvInvestType);
                this.tvInvestType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            return this.tvInvestType;
        }

        /**
         * 得到TvInvestDays值
         *
         * @return the tvInvestDays
         */
        public TextView getTvInvestDays() {
            if (this.tvInvestDays == null) {
                this.tvInvestDays = (TextView) this.itemView.findViewById(R.id.tvInvestDays);
                this.tvInvestDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            return this.tvInvestDays;
        }

        /**
         * 得到TvInvestMoney值
         *
         * @return the tvInvestMoney
         */
        public TextView getTvInvestMoney() {
            if (this.tvInvestMoney == null) {
                this.tvInvestMoney = (TextView) this.itemView.findViewById(R.id.tvInvestMoney);
                this.tvInvestMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            return this.tvInvestMoney;
        }

        /**
         * 得到TvAnnualYield值
         *
         * @return the tvAnnualYield
         */
        public TextView getTvAnnualYield() {
            if (this.tvAnnualYield == null) {
                this.tvAnnualYield = (TextView) this.itemView.findViewById(R.id.tvAnnualYield);
                this.tvAnnualYield.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            return this.tvAnnualYield;
        }

        /**
         * 得到TvInvestState值
         *
         * @return the tvInvestState
         */
        public TextView getTvInvestState() {
            if (this.tvInvestState == null) {
                this.tvInvestState = (TextView) this.itemView.findViewById(R.id.tvInvestState);
            }
            // Unlike the other getters, this one applies its 16 sp size on every call, not only on
            // the first lookup.
            this.tvInvestState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return this.tvInvestState;
        }

        /**
         * 得到TvInvestInfo值
         *
         * @return the tvInvestInfo
         */
        public TextView getTvInvestInfo() {
            if (this.tvInvestInfo == null) {
                this.tvInvestInfo = (TextView) this.itemView.findViewById(R.id.tvInvestInfo);
                this.tvInvestInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            return this.tvInvestInfo;
        }

        /**
         * 得到BtnInvestIncrease值
         *
         * @return the btnInvestIncrease
         */
        public Button getBtnInvestIncrease() {
            if (this.btnInvestIncrease == null) {
                this.btnInvestIncrease = (Button) this.itemView.findViewById(R.id.btnInvestIncrease);
                // Making the button non-focusable keeps it from taking focus inside the list row.
                this.btnInvestIncrease.setFocusable(false);
                // The button height uses the same ratio as the select area's height, so both
                // buttons match the height of the area they sit in.
                this.btnInvestIncrease.getLayoutParams().height = Util
                    .getSR(this.ll_invest_select_h);
                this.btnInvestIncrease.getLayoutParams().width = Util
                    .getSR(0.09375);
                this.btnInvestIncrease.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            return this.btnInvestIncrease;
        }

        /**
         * 得到BtnInvestDecrease值
         *
         * @return the btnInvestDecrease
         */
        public Button getBtnInvestDecrease() {
            if (this.btnInvestDecrease == null) {
                this.btnInvestDecrease = (Button) this.itemView.findViewById(R.id.btnInvestDecrease);
                this.btnInvestDecrease.setFocusable(false);

                this.btnInvestDecrease.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                this.btnInvestDecrease.getLayoutParams().height = Util
                    .getSR(this.ll_invest_select_h);
                this.btnInvestDecrease.getLayoutParams().width = Util
                    .getSR(0.09375);
            }
            return this.btnInvestDecrease;
        }

        /**
         * 得到LlInvestSelect值
         *
         * @return the llInvestSelect
         */
        public RelativeLayout getLlInvestSelect() {
            if (this.llInvestSelect == null) {
                this.llInvestSelect = (RelativeLayout) this.itemView.findViewById(R.id.llInvestSelect);
                this.llInvestSelect.setFocusable(false);
                // The select area's width and height are set once, when it is first looked up, and
                // all later binds reuse these sizes.
                this.llInvestSelect.getLayoutParams().width = Util.getSR(this.ll_invest_select);
                this.llInvestSelect.getLayoutParams().height = Util
                    .getSR(this.ll_invest_select_h);
            }
            return this.llInvestSelect;
        }

        /**
         * 得到LlInvestState值
         *
         * @return the llInvestState
         */
        public RelativeLayout getLlInvestState() {
            if (this.llInvestState == null) {
                this.llInvestState = (RelativeLayout) this.itemView.findViewById(R.id.llInvestState);
                // Only the left padding is set here; the other three sides are set to 0.
                this.llInvestState.setPadding(Util.getSR(0.0625), 0, 0, 0);
            }
            return this.llInvestState;
        }

        /**
         * This runs once per inflated row and applies Util.getSR-based sizes and fixed text sizes
         * to the parts of the row that never change between items.
         */
        private void setView() {
            this.itemView.findViewById(R.id.llInvestItem).getLayoutParams().height = Util
                .getSR(this.ll_invest_item);
            RelativeLayout rlBorrowInfo = (RelativeLayout) this.itemView
                .findViewById(R.id.rlBorrowInfo);
            rlBorrowInfo.getLayoutParams().height = Util.getSR(this.rl_borrow_info);
            rlBorrowInfo.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
            RelativeLayout rlInvestInfo = (RelativeLayout) this.itemView
                .findViewById(R.id.rlInvestInfo);
            rlInvestInfo.getLayoutParams().height = Util.getSR(this.rl_invest_info);
            rlInvestInfo.setPadding(Util.getSR(0.046875), Util.getSR(0.00625), Util
                .getSR(0.046875), Util.getSR(0.025));
            // The first pass sets all seven titles and units to 12 sp. The second pass then sets
            // the three unit views to 14 sp. The order matters: the units end at 14 sp and the
            // titles at 12 sp, and swapping the passes would leave the units at 12 sp.
            List<TextView> tvList = new ArrayList<TextView>();
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestTitle1));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestTitle2));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestTitle3));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestTitle41));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit1));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit2));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit3));
            for (TextView tv : tvList) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            tvList.clear();
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit1));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit2));
            tvList.add((TextView) this.itemView.findViewById(R.id.tvInvestUnit3));
            for (TextView tv : tvList) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            ((MarginLayoutParams) this.itemView.findViewById(R.id.tvInvestTitle2).getLayoutParams()).leftMargin = Util
                .getSR(0.0625);

            LinearLayout llInvestYield = (LinearLayout) this.itemView
                .findViewById(R.id.llInvestYield);
            LinearLayout llInvestDays = (LinearLayout) this.itemView.findViewById(R.id.llInvestDays);
            // The yield and days columns get the same width, 0.25 passed to Util.getSR, so they
            // line up.
            llInvestYield.getLayoutParams().width = Util.getSR(0.25);
            llInvestDays.getLayoutParams().width = Util.getSR(0.25);
            ((TextView) this.itemView.findViewById(R.id.tvBaseLine)).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 24);
            // The main divider and the two button dividers share one width ratio but have
            // different heights.
            LayoutParams divid = this.itemView.findViewById(R.id.llDivid).getLayoutParams();
            divid.width = Util.getSR(this.ll_divid_w);
            divid.height = Util.getSR(this.ll_divid_h);
            LayoutParams btnDivid1 = this.itemView
                .findViewById(R.id.llBtnDivid1).getLayoutParams();
            LayoutParams btnDivid2 = this.itemView
                .findViewById(R.id.llBtnDivid2).getLayoutParams();
            btnDivid1.width = Util.getSR(this.ll_divid_w);
            btnDivid1.height = Util.getSR(0.075);
            btnDivid2.width = Util.getSR(this.ll_divid_w);
            btnDivid2.height = Util.getSR(0.075);
        }
    }

    /**
     * ClassName: MyLr
     * 
     * @Description: 单击
     */
    class MyLr implements OnClickListener {
        /**
         * 变量：位置
         */
        private int position = 0;

        /**
         * 构造中初始化组件
         * 
         * @param position 位置
         */
        public MyLr(int position) {
            // The position is captured when the row is bound, and it is replaced on the next bind
            // because getView attaches a new MyLr each time.
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The switch chooses the action by view id. Each of the three clickable views was
            // tagged with its Holder in getView, so v.getTag() always gives back the Holder of the
            // clicked row.
            switch (v.getId()) {
                case R.id.llInvestSelect:
                    Holder holder = (Holder) v.getTag();
                    // A tap on an available item sets its amount to 1. A mortgage item then shows
                    // "01" with both buttons, and its area stops taking clicks. Any other item
                    // shows the selected label. Either way the area turns blue.
                    if (InvestSelectAdapter.this.data.get(this.position).getAmount() == 0) {
                        InvestSelectAdapter.this.data.get(this.position).setAmount(1);
                        if (InvestSelectAdapter.this.data.get(this.position) instanceof InvestMortgageItem) {
                            holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            holder.getTvInvestInfo().setText(
                                String.format("%02d",
                                    InvestSelectAdapter.this.data.get(this.position).getAmount()));
                            holder.getBtnInvestIncrease().setVisibility(View.VISIBLE);
                            holder.getBtnInvestDecrease().setVisibility(View.VISIBLE);
                            v.setClickable(false);
                        } else {
                            holder.getTvInvestInfo().setText("已选定");
                        }
                        holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_invest_blue);
                    } else if (InvestSelectAdapter.this.data.get(this.position) instanceof InvestCreditItem) {
                        InvestSelectAdapter.this.data.get(this.position).setAmount(0);
                        holder.getTvInvestInfo().setText("可投资");
                        holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_invest_green);
                    }
                    // The totals are recomputed after every tap, so the bottom bar always matches
                    // the amounts in the list.
                    InvestSelectAdapter.this.showData();
                    break;
                case R.id.btnInvestDecrease:
                    holder = (Holder) v.getTag();
                    // The decrease step is clamped at 0. With an amount of 1, one tap gives 0 and
                    // the row returns to the available state; one more tap still leaves it at 0.
                    InvestSelectAdapter.this.data.get(this.position).setAmount(
                        InvestSelectAdapter.this.data.get(this.position).getAmount() - 1);
                    if (InvestSelectAdapter.this.data.get(this.position).getAmount() < 0) {
                        InvestSelectAdapter.this.data.get(this.position).setAmount(0);
                    }
                    holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    holder.getTvInvestInfo().setText(
                        String.format("%02d",
                            InvestSelectAdapter.this.data.get(this.position).getAmount()));
                    // When the amount reaches 0, the row is put back to the available look. The
                    // select area becomes clickable again and the buttons are hidden, which
                    // matches what getView would draw for the same item.
                    if (InvestSelectAdapter.this.data.get(this.position).getAmount() == 0) {
                        holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        holder.getLlInvestSelect().setBackgroundResource(R.drawable.bg_invest_green);
                        holder.getLlInvestSelect().setClickable(true);
                        holder.getTvInvestInfo().setText("可投资");
                        holder.getBtnInvestIncrease().setVisibility(View.GONE);
                        holder.getBtnInvestDecrease().setVisibility(View.GONE);
                    }
                    InvestSelectAdapter.this.showData();
                    break;
                case R.id.btnInvestIncrease:
                    holder = (Holder) v.getTag();
                    // The increase step has no upper limit in this code. Each tap adds exactly 1,
                    // and the count is drawn with the same two-digit format.
                    InvestSelectAdapter.this.data.get(this.position).setAmount(
                        InvestSelectAdapter.this.data.get(this.position).getAmount() + 1);
                    holder.getTvInvestInfo().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    holder.getTvInvestInfo().setText(
                        String.format("%02d",
                            InvestSelectAdapter.this.data.get(this.position).getAmount()));
                    InvestSelectAdapter.this.showData();
                    break;
            }
        }
    }

    /**
     * 长按加减按钮时重复触发单击
     */
    class MyTl implements OnTouchListener {
        /**
         * The position is captured per bind, like in MyLr, so repeated clicks act on the item the
         * row currently shows.
         */
        private int position = 0;

        public MyTl(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each move event arriving more than 500 ms after the press fires one extra click, so
            // holding the button repeats the step. Returning false leaves the button's own touch
            // handling in place, so its normal click on release still happens as well.
            if (event.getAction() == MotionEvent.ACTION_MOVE && (event.getEventTime() - event.getDownTime()) > 500) {
                // Repeats happen only while the amount is above 0, so holding the decrease button
                // stops once it reaches 0. The increase button is only visible when the amount is
                // already above 0, as getView shows, so it passes this check whenever it can be
                // held.
                if (InvestSelectAdapter.this.data.get(this.position).getAmount() > 0) {
                    v.performClick();
                }
            }
            return false;
        }
    }

    /**
     * This totals over the whole list, not just the visible rows. For example, amounts 2 and 1
     * with per-unit money 100 and 500 give an amount of 3 and a total of 700.
     */
    private void showData() {
        int amount = 0;
        int totlyMoney = 0;
        for (InvestItem item : InvestSelectAdapter.this.data) {
            amount += item.getAmount();
            totlyMoney += item.getAmount() * item.getPerMoney();
        }
        // The bottom bar views are looked up in the host activity on every call. If any of the
        // three is not found, nothing is changed.
        RelativeLayout rl = (RelativeLayout) ((BaseActivity) InvestSelectAdapter.this.context)
            .findViewById(R.id.rlBottom);
        TextView tvInvestMoney = (TextView) ((BaseActivity) InvestSelectAdapter.this.context)
            .findViewById(R.id.tvInvestAllMoney);
        TextView tvInvestAmount = (TextView) ((BaseActivity) InvestSelectAdapter.this.context)
            .findViewById(R.id.tvInvestAmount);
        if (rl != null && tvInvestMoney != null && tvInvestAmount != null) {
            // The bar is shown with both totals while anything is selected, and hidden once every
            // amount is 0.
            if (amount > 0) {
                rl.setVisibility(View.VISIBLE);
                tvInvestMoney.setText(totlyMoney + "");
                tvInvestAmount.setText(amount + "");
            } else {
                rl.setVisibility(View.GONE);
            }
        }
    }
}
