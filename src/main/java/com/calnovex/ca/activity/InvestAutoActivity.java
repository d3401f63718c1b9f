/*
 * Auto-investment settings screen. It shows invest_auto with the title "自动投资" and resizes its five
 * fixed rows. Every row gets the same height and width, derived from screen fractions through
 * Util.getSR, so they line up regardless of what each contains.
 */
package com.calnovex.ca.activity;

import android.widget.RelativeLayout;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动投资设置主界面
 */
public class InvestAutoActivity extends BaseActivity {

	@Override
	public int getThisLayout() {
		
		return R.layout.invest_auto;
	}

	@Override
	public void setThisView() {

		final NewTitleBar title_bar=(NewTitleBar)findViewById(R.id.title_bar);
		title_bar.setTitleContent("自动投资");
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout)findViewById(R.id.rlAuto1));
		rlList.add((RelativeLayout)findViewById(R.id.rlAuto2));
		rlList.add((RelativeLayout)findViewById(R.id.rlAuto3));
		rlList.add((RelativeLayout)findViewById(R.id.rlAuto4));
		rlList.add((RelativeLayout)findViewById(R.id.rlAuto5));
		// Only rows listed in rlList are resized, so a new row added to the layout also needs its
		// id added above.
		for (RelativeLayout rl : rlList) {
			rl.getLayoutParams().height =Util.getSR(0.1375);
			rl.getLayoutParams().width = Util.getSR(0.96875);
		}
		
	}

}
