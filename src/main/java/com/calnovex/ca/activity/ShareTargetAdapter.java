package com.calnovex.ca.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 分享邀请码的对话框里的应用列表：每行是一个 InviteCodeEntry 的图标和名称，次序同 list
 * (InviteItemClickListener 按位置取)。
 */
class ShareTargetAdapter extends BaseAdapter {
	private final Context context;
	private final List list;

	ShareTargetAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		InviteCodeEntry entry = (InviteCodeEntry) list.get(position);
		row.setCompoundDrawablesWithIntrinsicBounds(entry.getIcon(), null, null, null);
		row.setText(entry.getLabel());
		return row;
	}
}
