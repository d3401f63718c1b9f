/*
 * Activity that only supplies R.layout.kl through getThisLayout.
 */
package com.calnovex.ca.activity;

import android.os.Bundle;

public class KLActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Defers setup entirely to BaseActivity.
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getThisLayout() {
		return R.layout.kl;
	}

}
