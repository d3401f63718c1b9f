package com.calnovex.ca.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.db.InvestCreditItem;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InvestSmokeTmp {
	@Test
	public void screens() throws Exception {
		Class<?>[] plain = { InvestAutoActivity.class, InvestBidConfirmActivity.class, InvestCenterActivity.class,
				InvestDetailActivity.class, InvestIncomeLogActivity.class, InvestLogActivity.class,
				InvestRechargeSuccessActivity.class };
		for (Class<?> c : plain) {
			Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().visible().get();
			ShadowLooper.idleMainLooper();
			AppStart.print(a);
		}
		Intent i = new Intent().putExtra("info", new InvestBidCreditInfo("张三", "000000199001010001", 5000, 21, 40, new Date(), "good", 2000, "earth"));
		AppStart.print(Robolectric.buildActivity(InvestBorrowManDetailInfoActivity.class, i).setup().visible().get());
		i = new Intent().putExtra("info", new InvestBidCompanyInfo("公司A", 1000000, 50, new Date(), "good", "汇票", 1000000, "temp"));
		AppStart.print(Robolectric.buildActivity(InvestBorrowCompanyDetailInfoActivity.class, i).setup().visible().get());
		InvestCreditItem item = new InvestCreditItem(new InvestBidCreditInfo("张三", "000000199001010001", 5000, 21, 40, new Date(), "good", 2000, "earth"), 500, true, 12);
		item.setAmount(2);
		i = new Intent().putExtra("InvestItem", item);
		AppStart.print(Robolectric.buildActivity(InvestTheDetailInfoActivity.class, i).setup().visible().get());
		InvestCenterActivity c = Robolectric.buildActivity(InvestCenterActivity.class).setup().get();
		c.findViewById(R.id.btnAutoInvest).performClick();
		System.out.println(shadowOf(c).getNextStartedActivity());
		c.findViewById(R.id.rlOpenIncome).performClick();
		System.out.println(shadowOf(c).getNextStartedActivity());
		c.findViewById(R.id.btnCheckInvestProject).performClick();
		System.out.println(shadowOf(c).getNextStartedActivity());
	}
}
