package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScratchTest {
	static String item(String date, String amount, String usage) {
		return String.join("-_@@@@_-", "id", "消费", date, date, usage, "null", amount, "1234", "", "", "", "r");
	}
	static String month(String billDay, String cycle, String due, String amount, String line) {
		return String.join("-_@@@@@@_-", billDay, "m", "r", "RMB", billDay, cycle, due, amount, "p", "0", "0",
				amount, "0", amount, "0", "0", "0000-0000-0000-1234", "s", "n", "<-<<" + line + ">>->");
	}
	static String card(String bankMail, String icon, String bank, String... months) {
		return String.join("-_@@@@@@@@_-", bank + "md5", "me@example.com", bankMail, "20000", "0", "1234",
				"2014-01-01", icon, bank, "<-<<" + String.join(">>-@@@@@@@@-<<", months) + ">>->");
	}

	@Test
	public void card() throws Exception {
		BillNumberGroup bills = new BillNumberGroup();
		bills.parse(card("ccsvc@message.cmbchina.com", "CMB", "招商银行",
				month("2014/03/05", "2014/02/06-2014/03/05", "2014/03/23", "1234.5", item("20140301", "1234.5", "超市")),
				month("2014/02/05", "2014/01/06-2014/02/05", "2014/02/23", "300", item("20140201", "300", "加油")))
				+ "<@@@@@@@@>"
				+ card("webmaster@icbc.com.cn", "ICBC", "工商银行",
						month("2014/03/10", "2014/02/11-2014/03/10", "2014/04/04", "880", item("20140305", "880", "餐饮"))));
		DataManager.getInstance(RuntimeEnvironment.getApplication()).save(bills);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CardInfoActivity.class).putExtra("banknumberindex", "0");
		CardInfoActivity card = Robolectric.buildActivity(CardInfoActivity.class, open).setup().get();
		LinearLayout months = (LinearLayout) card.findViewById(R.id.ll_root);
		System.out.println("months " + months.getChildCount());
		for (int i = 0; i < months.getChildCount(); i++) {
			View r = months.getChildAt(i);
			System.out.println(t(r, R.id.btn_root1_1) + " " + t(r, R.id.btn_root1_2) + " " + t(r, R.id.btn_root1_3) + " " + t(r, R.id.btn_root1_5) + " vis=" + r.findViewById(R.id.ll_list).getVisibility() + " items=" + ((LinearLayout) r.findViewById(R.id.ll_list)).getChildCount());
		}
		System.out.println(t(card.getWindow().getDecorView(), R.id.cardinfo_ll_t2) + "|" + t(card.getWindow().getDecorView(), R.id.cardinfo_ll_t3) + "|" + t(card.getWindow().getDecorView(), R.id.cardinfo_ll2_t2)+ "|" + t(card.getWindow().getDecorView(), R.id.cardinfo_ll2_t4)+ "|" + t(card.getWindow().getDecorView(), R.id.cardinfo_ll2_t6) + " phone=" + CardInfoActivity.lastDigits);
		card.findViewById(R.id.rl_btn_1).performClick();
		Intent next = shadowOf(card).getNextStartedActivity();
		System.out.println("next " + next);
		Cardinfolist list = Robolectric.buildActivity(Cardinfolist.class, next).setup().get();
		View d = list.getWindow().getDecorView();
		System.out.println(t(d, R.id.cardinfoitem_top_left1) + "|" + t(d, R.id.cardinfoitem_top_right1) + "|" + t(d, R.id.tv_bill) + "|" + t(d, R.id.cardinfoitem_top_left3));
		LinearLayout rows = (LinearLayout) list.findViewById(R.id.ll_root1);
		System.out.println("rows " + rows.getChildCount() + " " + t(rows.getChildAt(0), R.id.list_item_top_left1) + " " + t(rows.getChildAt(0), R.id.ll_list_item_down_add));
	}
	static String t(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
}
