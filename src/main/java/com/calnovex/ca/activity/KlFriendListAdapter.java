/*
 * Turns a list of KxeBonusHistory records into rows of kl_friends_list_item, one per element. Each
 * row and text size is a fixed pixel figure multiplied by
 * KlConstantUtil.invite_SCREEN_HEIGHT_scale. The record's update time, mobile and amount then fill
 * three of the text views.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlConstantUtil;

import java.text.DecimalFormat;
import java.util.List;

public class KlFriendListAdapter extends BaseAdapter{
	private Context context;
	private List<KxeBonusHistory> list;
	public KlFriendListAdapter(Context context,List<KxeBonusHistory> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; callers that need the record must index the
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call in place of convertView, and no view holder is
		// kept.
		convertView = LayoutInflater.from(context).inflate(R.layout.kl_friends_list_item, null);
		LinearLayout listitem_linear1 = (LinearLayout) convertView.findViewById(R.id.listitem_linear1);
		// Example: with scale 0.5 the row is 75 px tall, the icon 50 by 50 px, the first text 17.5
		// px and the others 12.5 px. The int casts truncate, so a scale of 0.333 gives a 49 px
		// row.
		listitem_linear1.getLayoutParams().height = (int)(150.0F
				*KlConstantUtil.invite_SCREEN_HEIGHT_scale);
		ImageView listitem_iv = (ImageView) convertView.findViewById(R.id.listitem_iv);
		listitem_iv.getLayoutParams().width = (int)(100.0F
				*KlConstantUtil.invite_SCREEN_HEIGHT_scale);
		listitem_iv.getLayoutParams().height = (int)(100.0F
				*KlConstantUtil.invite_SCREEN_HEIGHT_scale);
		
		TextView friend_list_tv1 = (TextView) convertView.findViewById(R.id.friend_list_tv1);
		TextView friend_list_tv2 = (TextView) convertView.findViewById(R.id.friend_list_tv2);
		TextView friend_list_tv3 = (TextView) convertView.findViewById(R.id.friend_list_tv3);
		TextView friend_list_tv4 = (TextView) convertView.findViewById(R.id.friend_list_tv4);
		friend_list_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (35.0F*KlConstantUtil.invite_SCREEN_HEIGHT_scale));
		friend_list_tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25.0F*KlConstantUtil.invite_SCREEN_HEIGHT_scale));
		friend_list_tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25.0F*KlConstantUtil.invite_SCREEN_HEIGHT_scale));
		friend_list_tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25.0F*KlConstantUtil.invite_SCREEN_HEIGHT_scale));
		
		String time = list.get(position).getTimeUpdate();
		friend_list_tv2.setText(time);
		String mobile = list.get(position).getMobile();
		// The mobile string is shown exactly as given, after a fixed prefix.
		friend_list_tv3.setText("尾号"+mobile);
		double amount = list.get(position).getAmount();
		// Pattern 0.00 always prints two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
		String amountStr = ""+new DecimalFormat("0.00").format(amount);
		
		// Tabs separate the fixed label, the amount and the unit.
		friend_list_tv1.setText("获得奖励\t"+amountStr+"\t元");
		return convertView;
	}

}
