/*
 * Turns a list of SpinnerItem objects into spinner rows sized with DateStringUtils.toScreenWidth.
 * Each getView call inflates spinner_item, shows the item's name, and puts its code into a hidden
 * pcode view. Any list element that is not a SpinnerItem fails the cast in getView.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;

import java.util.List;

public class SpinnerItemAdapter extends BaseAdapter {
	private Context context = null;
	private List items = null;
	private LayoutInflater inflater = null;

	public SpinnerItemAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpinnerItem item = (SpinnerItem) items.get(position);

		// The passed convertView is replaced rather than reused, so every call inflates a new row.
		convertView = inflater.inflate(R.layout.spinner_item, null);
		AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
		
		listParams.height = DateStringUtils.toScreenWidth(0.1125);
		convertView.setLayoutParams(listParams);

		TextView t = (TextView) convertView.findViewById(R.id.name);
		t.setText(item.getName());
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX,DateStringUtils.toScreenWidth(0.059375));
		// Below API 11 the name text is forced to black; on other versions it keeps the layout's
		// colour.
		if ( Build.VERSION.RELEASE != null ){
			if(Build.VERSION.SDK_INT < 11){
				t.setTextColor(Color.rgb(0, 0, 0));
			}
			
		}
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);		
		layoutParams.topMargin = DateStringUtils.toScreenWidth(0.015625);
		layoutParams.leftMargin = DateStringUtils.toScreenWidth(0.04375);
		layoutParams.height = DateStringUtils.toScreenWidth(0.1125);
		
		t.setLayoutParams(layoutParams);	
		
		
		t = (TextView) convertView.findViewById(R.id.pcode);
		t.setText(item.getCode());
		
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX,DateStringUtils.toScreenWidth(0.05625));
		// The code is set on the row but hidden, so only the name is visible.
		t.setVisibility(View.GONE);

		return convertView;
	}
}
