/*
 * AutoCompleteTextView subclass built from a Context alone; its setListSelection override passes
 * the position unchanged to the parent class.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class ListSelection extends AutoCompleteTextView {
	public ListSelection(Context context) {
		super(context);
	}
	@Override
	public void setListSelection(int position) {
		 super.setListSelection(position);
	}
}
