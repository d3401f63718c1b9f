/*
 * Feeds a spinner from AmountDefaults.emailOptions, one row per String[] entry, with element 1 of
 * each entry as the label. Each getView call inflates a new row: email_spinner_item_f when
 * BaseActivity.sysVersion is 10 or less, otherwise email_spinner_item. Row height, text size and
 * left margin come from DateStringUtils.toScreenWidth.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.AmountDefaults;

@SuppressWarnings(value={"AccessStaticViaInstance"})
public class EmailSpinnerAdapter extends BaseAdapter {
	
	private LayoutInflater inflater =null;
	private Context context;
	public EmailSpinnerAdapter(Context context) {
		this.context=context;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public boolean areAllItemsEnabled() {
		
		return super.areAllItemsEnabled();
	}
	@Override
	public int getCount() {
		return AmountDefaults.emailOptions.length;
	}

	@Override
	public Object getItem(int position) {
		return AmountDefaults.emailOptions[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, because the option table has no ids of its own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] item = AmountDefaults.emailOptions[position];
		View view = null;
		if(BaseActivity.sysVersion<=10){
			view = inflater.inflate(R.layout.email_spinner_item_f,null);
		}else{
			view = inflater.inflate(R.layout.email_spinner_item,null);
		}
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT)); 
		// The row height uses the same factor as the label height below, so the label fills the
		// row.
		view.getLayoutParams().height=DateStringUtils.toScreenWidth(0.109375d);
		TextView name = ((TextView)view.findViewById(R.id.name));  
        name.setText(item[1]);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375d));
	    // For the first entry, 0xffffff has a zero alpha byte, so its label is fully transparent,
	    // and the ol view is collapsed to height 0.
	    if(position<=0){
	    	name.setTextColor(0xffffff);
	    	view.findViewById(R.id.ol).getLayoutParams().height = 0;
	    }
	    // The left margin uses the same factor as the text size, so both scale together with the
	    // screen width.
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	    lp.leftMargin=DateStringUtils.toScreenWidth(0.04375d);
	    lp.height=DateStringUtils.toScreenWidth(0.109375d);
	    name.setLayoutParams(lp);
		return view;
	}
}
