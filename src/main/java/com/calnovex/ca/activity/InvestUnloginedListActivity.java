/*
 * Lists investment items for a user who is not logged in. The Intent's "mode" picks the credit
 * list (0) or the mortgage list (1), which sets both the title and which sample items getData
 * builds. Tapping any row or the bottom invest button opens a shared dialog asking the user to log
 * in or register. Either dialog button shows a toast, closes the dialog and finishes the activity.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.db.InvestCreditItem;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.db.InvestMortgageItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.InvestSelectAdapter;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestUnloginedListActivity extends BaseActivity {

	/**
	 * Backing list handed to InvestSelectAdapter. getData fills it once, before the adapter is
	 * created.
	 */
	private List<InvestItem> data = new ArrayList<InvestItem>();
	private InvestSelectAdapter adapter;
	private KlVerifyDialog dialog;
	/**
	 * 0 selects credit items, 1 selects mortgage items. Other values leave the title empty and the
	 * list with no items.
	 */
	private int mode;

	@Override
	public int getThisLayout() {
		return R.layout.invest_unlogined_list;
	}

	@Override
	public void setThisView() {

		// Stays empty unless mode is 0 or 1.
		String title = "";
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			mode = intent.getIntExtra("mode", 0);
			switch (mode) {
			case 0:
				title = "信用标·投资列表";
				break;
			case 1:
				title = "抵押标·投资列表";
				break;
			}
		}

		// getData switches on mode, so it must run after mode is read from the Intent.
		getData();

		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent(title);
		title_bar.setSetting("老用户登录", null);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) title_bar.getLayoutParams();
		lp.bottomMargin = Util.getSR(0.01875);

		ListView lvInvest = (ListView) findViewById(R.id.lvInvest);

		lvInvest.getLayoutParams().width = Util.getSR(0.96875);

		adapter = new InvestSelectAdapter(this, data, false);

		// One dialog instance is built here and shown again on every row tap or button press.
		dialog = new KlVerifyDialog(this);
		dialog.setTitle("请新登录或注册");
		dialog.setMessage("很抱歉哦，您尚未登录，请先登录。若您不是老用户，请您先注册。");
		dialog.setGreenButton("登  录");
		dialog.setBlueButton("注  册");

		Button btnGotoInvest = (Button) findViewById(R.id.btnGotoInvest);
		btnGotoInvest.getLayoutParams().height = Util.getSR(0.15625);
		btnGotoInvest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		// The footer is an empty row as tall as btnGotoInvest (both use getSR(0.15625)). It is
		// added as not selectable, so it gets no click events.
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, Util.getSR(0.15625)));
		lvInvest.addFooterView(ll, null, false);

		lvInvest.setAdapter(adapter);
		// The row position is ignored, because every item gives the same login-or-register prompt.
		lvInvest.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dialog.show();
				// Each time the dialog is shown, its button listeners are set again, replacing the
				// previous ones.
				dialog.getGreenButton().setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Toast.makeText(InvestUnloginedListActivity.this, "登录",
										0).show();
								dialog.cancel();
								finish();
							}
						});
				dialog.getBlueButton().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(InvestUnloginedListActivity.this, "注册", 0)
								.show();
						dialog.cancel();
						finish();
					}
				});
			}
		});

		btnGotoInvest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.show();
				dialog.getGreenButton().setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Toast.makeText(InvestUnloginedListActivity.this, "登录",
										0).show();
								dialog.cancel();
								finish();
							}
						});
				dialog.getBlueButton().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(InvestUnloginedListActivity.this, "注册", 0)
								.show();
						dialog.cancel();
						finish();
					}
				});
			}
		});

	}

	/**
	 * Builds fixed sample items instead of loading them: two company bid infos and two credit bid
	 * infos, each stamped with the current date. Four items are added for the current mode.
	 */
	private void getData() {

		InvestBidCompanyInfo mbci1, mbci2;
		InvestBidCreditInfo cbci1, cbci2;

		mbci1 = new InvestBidCompanyInfo("公司A", 1E06, 50, new Date(), "good",
				"汇票", 1000000, "temp");
		mbci2 = new InvestBidCompanyInfo("公司B", 1E06, 30, new Date(), "good",
				"汇票", 1000000, "temp");
		cbci1 = new InvestBidCreditInfo("张三", "213", 5000.0, 21, 40, new Date(),
				"good", 2000, "earth");
		cbci2 = new InvestBidCreditInfo("李四", "213", 5000.0, 24, 40, new Date(),
				"good", 2000, "earth");

		// Each bid info appears twice, once with the boolean true and once with false. This gives
		// four rows per mode; any other mode adds none.
		switch (mode) {
		case 0:
			data.add(new InvestCreditItem(cbci1, 500, true, 12));
			data.add(new InvestCreditItem(cbci1, 500, false, 12));
			data.add(new InvestCreditItem(cbci2, 500, true, 13));
			data.add(new InvestCreditItem(cbci2, 500, false, 13));
			break;
		case 1:
			data.add(new InvestMortgageItem(mbci1, 500, true, 8));
			data.add(new InvestMortgageItem(mbci1, 500, false, 8));
			data.add(new InvestMortgageItem(mbci2, 500, true, 8));
			data.add(new InvestMortgageItem(mbci2, 500, false, 8));
			break;
		}

	}

}
