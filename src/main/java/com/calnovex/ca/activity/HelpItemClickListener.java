/*
 * Item click listener for the help list: tapping a row toggles that row's expanded state in
 * KlHelp's adapter, then redraws the list so the change shows.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final KlHelp help;

	HelpItemClickListener(KlHelp help) {
		this.help = help;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {

		this.help.adapter.setExpandedPosition(position);

		this.help.adapter.notifyDataSetChanged();

	}
}
