/*
 * Supplies rows from the shared UtilFinal.EMAILLIST table to a list or spinner widget, one row per
 * array entry. getView shows element 1 of each entry's string array. It picks one of two row
 * layouts by BaseActivity.sysVersion and sizes the row and its text through Util.getSR. The first
 * row is drawn with transparent text and a collapsed R.id.ol view.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.util.UtilFinal;

public class EmailAdapter  extends BaseAdapter {
	
	private LayoutInflater mInflater = null;
	private Context context;

	public EmailAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return UtilFinal.EMAILLIST.length;
	}

	@Override
	public Object getItem(int position) {
		return UtilFinal.EMAILLIST[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		 // Each entry is a string array and only index 1 is shown, so every entry needs at least
		 // two elements or an ArrayIndexOutOfBoundsException follows.
		 String[] email = UtilFinal.EMAILLIST[position];

		// A new view is inflated on every call, so the passed-in convertView is never reused;
		// versions up to 10 get the _f layout.
		if (BaseActivity.sysVersion <=10){
			convertView = mInflater.inflate(R.layout.email_spinner_item_f, null);
			
		}else {
			convertView = mInflater.inflate(R.layout.email_spinner_item, null);
			
		}
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.height = Util.getSR(0.109375);
		convertView.setLayoutParams(lp);
		// 名字
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(email[1]);
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.04375));
		// Only position 0 passes this check. 0x00FFFFFF has zero alpha, so that row's text is
		// invisible. The ol view's height is set to 0 on its existing params object.
		if (position <= 0) {
			name.setTextColor(0x00FFFFFF);
			View v = convertView.findViewById(R.id.ol);
			LayoutParams vlp = v.getLayoutParams();
			vlp.height = 0;
		}
		LinearLayout.LayoutParams namelp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		namelp.leftMargin = Util.getSR(0.04375);
		namelp.height = Util.getSR(0.109375);
		name.setLayoutParams(namelp);

		return convertView;
	}

}
