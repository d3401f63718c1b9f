/*
 * Shows the detail of one monthly statement for one card. It loads every bill group from the local
 * store, sorts them, and picks a group and then a month by two index extras that arrive as
 * strings. It fills a summary header with the month, balances, minimum payment and cycle. It then
 * inflates one cardinfo_list row per transaction into ll_root1, in list order. All sizes, margins
 * and text sizes are derived from fractions through Util.getSR, so the screen scales with the
 * value that helper works from.
 */
package com.calnovex.ca.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.db.BillMonth;
import com.calnovex.ca.db.BillMonthList;
import com.calnovex.ca.db.BillNumber;
import com.calnovex.ca.db.BillNumberGroup;
import com.calnovex.ca.util.GetUserBillThread;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.Collections;
import java.util.List;

/**
 * 账单详细列表
 *
 */
public class Cardinfolist extends BaseActivity {
	/**
	 * Transactions of the selected month, filled in setThisView from billMonth.getBml().
	 */
	List<BillMonthList> billMonthLists;
	/**
	 * Selected card group and month, both assigned in setThisView before any view is filled.
	 */
	BillNumber billNumber = null;
	BillMonth billMonth = null;
	BillMonthList billMonthList ;
	@Override
	public int getThisLayout() {
		// The screen has its own layout; cardinfolistitem_item is the statement row of CardInfoActivity.
		return R.layout.cardinfoitem;
	}
	@Override
	public void setThisView() {
     LinearLayout rl = (LinearLayout)this.findViewById(R.id.rootViewbk);
		BillNumberGroup billg = GetUserBillThread.getBillAllByDBCenter(getApplicationContext());
		// Both extras must be present and numeric. Integer.valueOf throws NumberFormatException on
		// other text, and a value outside the list size throws IndexOutOfBoundsException in get.
		String banknumberindex = getIntent().getExtras().getString("banknumberindex");
		String billingdetails = getIntent().getExtras().getString("billingdetails");
		// Sorts the group list in place before indexing, so banknumberindex counts positions in
		// Collections.sort order rather than in stored order.
		Collections.sort(billg.getGroups());
		billNumber =billg.getGroups().get(Integer.valueOf(banknumberindex));
		List<BillMonth> bml =billNumber.getBl();
		billMonth = bml.get(Integer.valueOf(billingdetails));
		billMonthLists = billMonth.getBml();

		NewTitleBar title_bar=(NewTitleBar)findViewById(R.id.title_bar);
		title_bar.setTitleContent(billNumber.getBankname()+"  账单明细");
		setTitleBarInfoResize();

		((ScrollView)findViewById(R.id.sv_2)).setVerticalScrollBarEnabled(false);
		((ScrollView)findViewById(R.id.sv_2)).setHorizontalScrollBarEnabled(false);
		LinearLayout cardinfoitem_all = (LinearLayout)findViewById(R.id.cardinfoitem_all);
		// Each Util.getSR call turns a fraction into an int pixel size, which is written straight
		// into the existing layout params.
		cardinfoitem_all.getLayoutParams().height = Util.getSR(.5);
		LinearLayout cardinfoitem_down_l = (LinearLayout)findViewById(R.id.cardinfoitem_down_l);
		cardinfoitem_down_l.getLayoutParams().width = Util.getSR(.31875);
		LinearLayout cardinfoitem_down_m = (LinearLayout)findViewById(R.id.cardinfoitem_down_m);
		cardinfoitem_down_m.getLayoutParams().width = Util.getSR(.33125);
		LinearLayout cardinfoitem_down_r = (LinearLayout)findViewById(R.id.cardinfoitem_down_m);
		cardinfoitem_down_r.getLayoutParams().width = Util.getSR(.31875);

		LinearLayout layout2 = (LinearLayout)findViewById(R.id.cardinfoitem_line1);
		LinearLayout cardinfoitem_line2 = (LinearLayout)findViewById(R.id.cardinfoitem_line2);
		cardinfoitem_line2.getLayoutParams().width = Util.getSR(.003125);
		cardinfoitem_line2.getLayoutParams().height = Util.getSR(.096875);
		LinearLayout cardinfoitem_line3 = (LinearLayout)findViewById(R.id.cardinfoitem_line3);
		cardinfoitem_line3.getLayoutParams().height = Util.getSR(.096875);
		LinearLayout cardinfoitem_down = (LinearLayout)findViewById(R.id.cardinfoitem_down);
		cardinfoitem_down.getLayoutParams().height = Util.getSR(.165625);
		LinearLayout cardinfoitem_top = (LinearLayout)findViewById(R.id.cardinfoitem_top);
		cardinfoitem_top.getLayoutParams().height = Util.getSR(0.33125);
		LinearLayout consumption = (LinearLayout)findViewById(R.id.consumption);
		consumption.getLayoutParams().height = Util.getSR(.075);

		LinearLayout cardinfoitem_top_left = (LinearLayout)findViewById(R.id.cardinfoitem_top_left);
		LinearLayout cardinfoitem_top_right = (LinearLayout)findViewById(R.id.cardinfoitem_top_right);



		((ViewGroup.MarginLayoutParams)cardinfoitem_all.getLayoutParams()).topMargin = Util.getSR(0.015625);
		((ViewGroup.MarginLayoutParams)cardinfoitem_all.getLayoutParams()).leftMargin =Util.getSR(0.015625);
		((ViewGroup.MarginLayoutParams)cardinfoitem_all.getLayoutParams()).rightMargin = Util.getSR(0.015625);

		TextView cardinfoitem_top_left1 = (TextView)findViewById(R.id.cardinfoitem_top_left1);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken as raw pixels from getSR
		// rather than scaled sp.
		cardinfoitem_top_left1.setTextSize(0,Util.getSR(.16875));
		// B_date must match yyyy/MM/dd. It is turned into a timestamp and then passed to
		// Util.getMonth, and the result is shown as the large header text.
		cardinfoitem_top_left1.setText(Util.getMonth(Util.convertStringToTimeStamp(billMonth.getB_date(),
				"yyyy/MM/dd"))+"");


		TextView cardinfoitem_top_left2 = (TextView)findViewById(R.id.cardinfoitem_top_left2);
		cardinfoitem_top_left2.setTextSize(0,Util.getSR(.06875));
		TextView cardinfoitem_top_right4 = (TextView)findViewById(R.id.cardinfoitem_top_right4);
		cardinfoitem_top_right4.setTextSize(0,Util.getSR(.03125));
		TextView cardinfoitem_top_right1 = (TextView)findViewById(R.id.cardinfoitem_top_right1);
		cardinfoitem_top_right1.setTextSize(0,Util.getSR(.075));
		cardinfoitem_top_right1.setText("￥"+Util.formatNum(billMonth.getNewBalance()));
		TextView cardinfoitem_top_right2 = (TextView)findViewById(R.id.cardinfoitem_top_right2);
		cardinfoitem_top_right2.setTextSize(0,Util.getSR(.03125));
		TextView cardinfoitem_top_right3 = (TextView)findViewById(R.id.cardinfoitem_top_right3);
		cardinfoitem_top_right3.setTextSize(0,Util.getSR(.0625));
		// Unlike the balance lines, the minimum payment is shown as stored, without
		// Util.formatNum.
		cardinfoitem_top_right3.setText("￥"+billMonth.getMinPayment());
		TextView cardinfoitem_top_left3 = (TextView)findViewById(R.id.cardinfoitem_top_left3);
		cardinfoitem_top_left3.setTextSize(0,Util.getSR(.0375));

		TextView cardinfoitem_down_l1 = (TextView)findViewById(R.id.cardinfoitem_down_l1);
		BillMonthList  billml = new BillMonthList();


				cardinfoitem_down_l1.setText("￥"+Util.formatNum(billMonth.getNewBalance()));
				cardinfoitem_down_l1.setTextSize(0,Util.getSR(.05));

		
		TextView cardinfoitem_down_m1 = (TextView)findViewById(R.id.cardinfoitem_down_m1);

				cardinfoitem_down_m1.setText("$"+Util.formatNum(billml.getUSD_Amount()));
				cardinfoitem_down_m1.setTextSize(0,Util.getSR(.05));


			
	
		
		TextView cardinfoitem_down_l2 = (TextView)findViewById(R.id.cardinfoitem_down_l2);
		cardinfoitem_down_l2.setTextSize(0,Util.getSR(.03125));
		TextView cardinfoitem_down_m2 = (TextView)findViewById(R.id.cardinfoitem_down_m2);
		cardinfoitem_down_m2.setTextSize(0,Util.getSR(.03125));
		TextView cardinfoitem_down_r2 = (TextView)findViewById(R.id.cardinfoitem_down_r2);
		cardinfoitem_down_r2.setTextSize(0,Util.getSR(.03125));
		// Computes balance brought forward minus payment minus the absolute adjustment plus
		// interest. For example, 1000 − 600 − |−50| + 10 = 360. Because of Math.abs, the
		// adjustment always lowers the result whatever its sign. Each field must parse as a
		// number, or Double.valueOf throws.
		double bbbb = Double.valueOf(billMonth.getBalanceBF()) 
						- Double.valueOf(billMonth.getPayment()) 
						-Math.abs(Double.valueOf(billMonth.getAdjustment()))
						+ Double.valueOf(billMonth.getInterest());
		

		
		
		TextView cardinfoitem_down_r1 = (TextView)findViewById(R.id.cardinfoitem_down_r1);
		// Concatenating a double yields Java's text form, such as "360.0", before formatNum
		// formats it.
		cardinfoitem_down_r1.setText("￥"+Util.formatNum(bbbb+""));
		cardinfoitem_down_r1.setTextSize(0,Util.getSR(.05));



		// Shortens a cycle of the form yyyy/MM/dd-yyyy/MM/dd. substring(2) drops the first year's
		// century and "-20" → "-" drops the second. After "/" becomes ".", splitting on "-" gives
		// two "yy.MM.dd" parts. substring(3) then strips "yy.", so the result is "MM.dd-MM.dd".
		// Fewer than two parts, or a part under three characters, throws.
		String stctl = billMonth.getStatementCycle();
		String stc = stctl.substring(2);
		stc = stc.replaceAll("-20", "-");
		stc = stc.replaceAll("/", ".");
		String[] tsc = stc.split("-");
		cardinfoitem_top_left3.setText(tsc[0].substring(3)+"-"+tsc[1].substring(3));

		TextView tv_consumption = (TextView)findViewById(R.id.tv_consumption);
		tv_consumption.setTextSize(0,Util.getSR(.04375));
		TextView tv_bill = (TextView)findViewById(R.id.tv_bill);
		tv_bill.setTextSize(0,Util.getSR(.03125));
		// The count uses the same list the loop below renders, so it matches the number of rows.
		tv_bill.setText("共"+billMonthLists.size()+"笔交易");


			((ViewGroup.MarginLayoutParams)cardinfoitem_down_l2.getLayoutParams()).bottomMargin = (int)Util.getSR(.009375);
			((ViewGroup.MarginLayoutParams)cardinfoitem_down_m2.getLayoutParams()).bottomMargin = (int)Util.getSR(.009375);;
			((ViewGroup.MarginLayoutParams)cardinfoitem_down_r2.getLayoutParams()).bottomMargin = (int)Util.getSR(.009375);;

		((ViewGroup.MarginLayoutParams)cardinfoitem_top_left3.getLayoutParams()).bottomMargin = (int)Util.getSR(.046875);
		((ViewGroup.MarginLayoutParams)cardinfoitem_top_left.getLayoutParams()).leftMargin =(int)Util.getSR(0.05);
		((ViewGroup.MarginLayoutParams)tv_consumption.getLayoutParams()).leftMargin =(int)Util.getSR(0.046875);


		((ViewGroup.MarginLayoutParams)cardinfoitem_top_right4.getLayoutParams()).bottomMargin = (int)Util.getSR(.01875);
		((ViewGroup.MarginLayoutParams)cardinfoitem_top_right.getLayoutParams()).rightMargin =(int)Util.getSR(.053125);
		((ViewGroup.MarginLayoutParams)tv_bill.getLayoutParams()).rightMargin =(int)Util.getSR(.046875);
		((ViewGroup.MarginLayoutParams)tv_bill.getLayoutParams()).bottomMargin =(int)Util.getSR(.003125);

		List<BillMonth> mlt = billNumber.getBl();
		List<BillMonthList> blms = billMonth.getBml();
		LinearLayout ll_root1 = (LinearLayout)findViewById(R.id.ll_root1);
		((ViewGroup.MarginLayoutParams)ll_root1.getLayoutParams()).rightMargin = (int) Util.getSR(.015625);
		((ViewGroup.MarginLayoutParams)ll_root1.getLayoutParams()).leftMargin = (int) Util.getSR(.015625);
		// Each iteration inflates a fresh row with no parent and appends it to ll_root1. Nothing
		// clears ll_root1 first, so calling this again would add the rows again.
		for (int f = 0; f < blms.size(); f++) {
			BillMonthList bml_l = blms.get(f);
			View convertView_l = LayoutInflater.from(this).inflate(R.layout.cardinfo_list,null);
			LinearLayout ll_list_item = (LinearLayout)convertView_l.findViewById(R.id.ll_list_item);
			ll_list_item.getLayoutParams().height =Util.getSR(0.184375);
			LinearLayout layout3 = (LinearLayout)convertView_l.findViewById(R.id.cardinfoitem_line4);
			TextView list_item_top_left1 = (TextView)convertView_l.findViewById(R.id.list_item_top_left1);

			list_item_top_left1.setTextSize(0,Util.getSR(.0625));
			((ViewGroup.MarginLayoutParams)list_item_top_left1.getLayoutParams()).leftMargin = (int)Util.getSR(.04375);
			// Uses the USD amount when it is non-empty and not the literal text "null". Otherwise
			// it falls back to the RMB amount with a yuan sign.
			if(Util.isNotNull(bml_l.getUSD_Amount())&&!bml_l.getUSD_Amount().equalsIgnoreCase("null")){
			list_item_top_left1.setText("$"+Util.formatNum(bml_l.getUSD_Amount()));
			}else{
				list_item_top_left1.setText("￥"+Util.formatNum(bml_l.getRMB_Amount()));
			}
			// Checks the final displayed text, so any "-" in the formatted amount switches the row
			// to the zx_bill colour.
			if(list_item_top_left1.getText().toString().contains("-")){
				list_item_top_left1.setTextColor(getResources().getColor(R.color.zx_bill));
			}
			TextView list_item_top_right2 = (TextView)convertView_l.findViewById(R.id.list_item_top_right2);
			list_item_top_right2.setTextSize(0,Util.getSR(.0375));
			String td = "";
			// Uses the post date when the transaction date is empty or contains a non-breaking
			// space (U+00A0). If both dates are missing, td stays "".
			if(!Util.isNotNull(bml_l.getTransDate())||bml_l.getTransDate().contains("\u00a0")){
				if(Util.isNotNull(bml_l.getPostDate())){
					td = bml_l.getPostDate();
				}
			}else{
				td = bml_l.getTransDate();
			}
			// Strings of eight or more characters lose their first four, so "yyyyMMdd" shows as
			// "MMdd". Shorter strings are shown whole.
			if(td.length() >= 8){
				td = td.substring(4);
			}
			list_item_top_right2.setText("日期： "+td);
			((ViewGroup.MarginLayoutParams)list_item_top_right2.getLayoutParams()).width =(int)Util.getSR(0.21875);
			((ViewGroup.MarginLayoutParams)list_item_top_right2.getLayoutParams()).leftMargin = (int)Util.getSR(.234375);
			((ViewGroup.MarginLayoutParams)list_item_top_right2.getLayoutParams()).topMargin = (int)Util.getSR(.025);
			TextView list_item_top_right4 = (TextView)convertView_l.findViewById(R.id.list_item_top_right4);
			list_item_top_right4.setTextSize(0,Util.getSR(.0375));
			// Card numbers shorter than four characters get exactly one leading zero: "123"
			// becomes "0123" and "12" becomes "012". A null card number throws here.
			if(bml_l.getCard_Number().length() < 4){
				list_item_top_right4.setText("卡号： 0"+bml_l.getCard_Number());
			}else{
				list_item_top_right4.setText("卡号： "+bml_l.getCard_Number());
			}
			((ViewGroup.MarginLayoutParams)list_item_top_right4.getLayoutParams()).rightMargin = (int)Util.getSR(.034375);
			((ViewGroup.MarginLayoutParams)list_item_top_right4.getLayoutParams()).topMargin = (int)Util.getSR(.025);
			((ViewGroup.MarginLayoutParams)list_item_top_right4.getLayoutParams()).width =(int)Util.getSR(0.21875);

			
			TextView ll_list_item_down_add = (TextView)convertView_l.findViewById(R.id.ll_list_item_down_add);
			ll_list_item_down_add.setText(bml_l.getDescription());
			((ViewGroup.MarginLayoutParams)ll_list_item_down_add.getLayoutParams()).leftMargin = (int)Util.getSR(.04375);
			ll_list_item_down_add.setTextSize(0,Util.getSR(.03125));
			ll_root1.addView(convertView_l);
		}
		setBomBankIcon();
	}

}
