/*
 * Item click listener for the history list that marks the tapped position as selected in
 * KlHistoryMore's adapter and asks the list to redraw so the selection shows.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final KlHistoryMore activity;

	HistoryItemClickListener(KlHistoryMore activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		this.activity.adapter.setSelectedPosition(position);
		this.activity.adapter.notifyDataSetChanged();

	}
}
