/*
 * Help screen whose list comes from PrincipleListAdapter, with item clicks handled by
 * HelpItemClickListener. A HelpHandler bound to the current thread's looper is passed to
 * setKl_principle_h before the views are looked up.
 */
package com.calnovex.ca.activity;

import android.os.Looper;
import android.widget.ListView;

public class KlHelp extends BaseActivity {

	private ListView list;
	PrincipleListAdapter adapter;
	@Override
	public int getThisLayout() {
		return R.layout.kl_help;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		setKl_principle_h(new HelpHandler(this, Looper.myLooper()));
		findViews();
		
		adapter = new PrincipleListAdapter(this,this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new HelpItemClickListener(this));
	}

	private void findViews() {
		list = (ListView)findViewById(R.id.listView_principle);
	}

}
