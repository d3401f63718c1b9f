/*
 * Shows an invite ranking screen. setThisView resizes the title bar, then initViews hooks a
 * ListView to a RankAdapter over the ranking list kept statically in BaseActivity and finds the
 * header views, and applyLayoutSizes scales those headers to the screen width. applyLayoutSizes
 * must run after initViews, since it uses the views found there.
 */
package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.app.util.DateStringUtils;

import java.util.ArrayList;
import java.util.List;

public class KlInviteRank extends BaseActivity {
	private ListView rankListView;
	private RankAdapter rankAdapter;
	/**
	 * This empty list is replaced in initViews by BaseActivity.rankList before any adapter is
	 * built.
	 */
	private List rankList = new ArrayList();
	private TextView titleText;
	private TextView titleText1;
	private TextView titleText2;
	private TextView titleText3;
	private LinearLayout titleLayout;
	
	private void applyLayoutSizes() {
		// Sizes are fractions of the screen width. The first argument 0 to setTextSize is
		// TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels.
		titleText.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);
		titleText.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
		titleLayout.getLayoutParams().height = DateStringUtils.toScreenWidth(0.078125);
		titleText1.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
		titleText2.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
		titleText3.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
		titleText1.getLayoutParams().width = DateStringUtils.toScreenWidth(0.265625);
		// titleText3 gets only a text size, so its width comes from the layout file.
		titleText2.getLayoutParams().width = DateStringUtils.toScreenWidth(0.296875);
	}

	private void initViews() {
		rankList = BaseActivity.rankList;
		rankListView = (ListView) findViewById(R.id.kl_rankList);
		rankAdapter = new RankAdapter(this, this, rankList);						// 填充适配器
		rankListView.setAdapter(rankAdapter);
		
		titleText = (TextView) findViewById(R.id.kl_linear_tvTitle);
		titleText1 = (TextView) findViewById(R.id.kl_linear2_tvTitle1);	
		titleText2 = (TextView) findViewById(R.id.kl_linear2_tvTitle2);
		titleText3 = (TextView) findViewById(R.id.kl_linear2_tvTitle3);
		titleLayout = (LinearLayout) findViewById(R.id.kl_linear2);
	}

	@Override
	public int getThisLayout() {

		return R.layout.kl_invite_rank;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		initViews();
		applyLayoutSizes();
	}
}
