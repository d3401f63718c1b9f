/*
 * Fills the invite ranking list: each row shows the rank (position plus one), the item's name and
 * its getPhone value with a currency suffix, and even rows get a shaded background. Items from the
 * list passed in are read as BankInfoData.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.app.util.DateStringUtils;

import java.util.List;

class RankAdapter extends BaseAdapter {
    final KlInviteRank rank;
    private Context context;
    private List items;
    private TextView rankTv1;
    private TextView rankTv2;
    private TextView rankTv3;
    private LinearLayout rankLinear;

    public RankAdapter(KlInviteRank rank, Context context, List items) {
        super();
        this.rank = rank;
        this.context = context;
        this.items = items;
    }

    /**
     * Row height, text sizes and two column widths come from DateStringUtils.toScreenWidth with
     * fixed fractions, replacing the sizes set by the row layout.
     */
    private void bindViews(View v) {
        rankTv1 = (TextView) v.findViewById(R.id.kl_rankItemTv1);
        rankTv2 = (TextView) v.findViewById(R.id.kl_rankItemTv2);
        rankTv3 = (TextView) v.findViewById(R.id.kl_rankItemTv3);
        rankLinear = (LinearLayout) v.findViewById(R.id.kl_rankItemLinear);

        rankLinear.getLayoutParams().height = DateStringUtils.toScreenWidth(0.078125);
        rankTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
        rankTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
        rankTv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
        rankTv1.getLayoutParams().width = DateStringUtils.toScreenWidth(0.265625);
        rankTv2.getLayoutParams().width = DateStringUtils.toScreenWidth(0.296875);
    }

    @Override
    public int getCount() { return items.size(); }

    /**
     * getItem returns the position itself, not the list element, as getItemId does.
     */
    @Override
    public Object getItem(int i) { return i; }

    @Override
    public long getItemId(int i) { return i; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and rebinds the TextView fields to it, so those fields
        // always refer to the latest row and no row carries an earlier background.
        View rowView = LayoutInflater.from(context).inflate(R.layout.kl_inviterank_list_item, null);
        bindViews(rowView);

        // Example: position 0 shows rank 1 on the shaded color; position 1 shows rank 2 with the
        // layout's own background.
        if (position % 2 == 0) {
            rankTv1.setBackgroundResource(R.color.invite_back_color);
            rankTv2.setBackgroundResource(R.color.invite_back_color);
            rankTv3.setBackgroundResource(R.color.invite_back_color);

        }
        rankTv1.setText(String.valueOf(position+1));
        String phoneNum = ((BankInfoData) items.get(position)).getName();
        rankTv2.setText(phoneNum);
        rankTv3.setText(String.valueOf(((BankInfoData) items.get(position)).getPhone()) + "元");
        return rowView;
    }
}
