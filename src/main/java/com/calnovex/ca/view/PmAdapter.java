/*
 * Binds a caller-supplied list of PmListItem objects to a spinner-style list, one row per element,
 * with each row's ID equal to its position. The list reference is stored as given, so changes the
 * caller makes to that list are seen by the next getCount and getView calls. Each getView inflates
 * R.layout.spinner_item afresh and puts the item's name in a sized TextView. It also fills the
 * pcode view but hides it.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

import java.util.List;

public class PmAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater = null;
	private List<PmListItem> myList;
	// 上下文
	private Context context;

	public PmAdapter(Context context, List<PmListItem> myList) {
		this.context = context;
		this.myList = myList;
		this.mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list passed to the constructor makes this throw NullPointerException.
		return myList.size();
	}

	/**
	 * 
	 * 描述：从数据列表中获取指定索引的对象
	 * 
	 * @param position
	 */
	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}

	/**
	 * 
	 * 描述：获取指定行对应的ID
	 * 
	 * @param position
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * 描述：获取每一行的Item视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PmListItem s = myList.get(position);
		// Inflating on every call ignores convertView, so each row is a new view object.
		convertView = mInflater.inflate(R.layout.spinner_item, null);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.height = Util.getSR(0.1125);
		convertView.setLayoutParams(lp);
		// 名字
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(s.getName());
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.059375));
		// On API levels below 11 the name text is forced to black; the RELEASE check only guards
		// against a null version string.
		if (android.os.Build.VERSION.RELEASE != null && android.os.Build.VERSION.SDK_INT < 11)
			name.setTextColor(Color.rgb(0, 0, 0));
		LinearLayout.LayoutParams namelp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		namelp.topMargin = Util.getSR(0.015625);
		namelp.leftMargin = Util.getSR(0.04375);
		namelp.height = Util.getSR(0.1125);
		name.setLayoutParams(namelp);
		
		// 代码
		TextView pcode = (TextView) convertView.findViewById(R.id.pcode);
		pcode.setText(s.getPcode());
		pcode.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.05625));
		// pcode still receives its text and size, but GONE removes it from layout, so only the
		// name takes space in the row.
		pcode.setVisibility(View.GONE);
		return convertView;
	}


}
