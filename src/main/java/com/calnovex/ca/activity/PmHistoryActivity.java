/*
 * Builds a history page from the bill records returned by a BillQuery run through DataManager.
 * setThisView fetches and sorts the records into the shared bills field, keeps one record per
 * product name as a card, and hands each card to addCreditCard. addCreditCard inflates the card
 * view and then scans bills again to nest a row per matching record through addDebitItem, so bills
 * must be filled before any card is added. Every size and margin is a fraction passed to
 * DateStringUtils.toScreenWidth, and reBack returns to PmIndexActivity.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.model.DetailRecord;
import com.calnovex.ca.billing.BillQuery;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * PM信用卡与借记卡历史页
 * 
 */
public class PmHistoryActivity extends BaseActivity {

	/**
	 * Sorted query results, set in setThisView and read again by addCreditCard to find each card's
	 * rows; stays null if the activity never reaches the query.
	 */
	List bills;
	PmHistoryViewHolder creditListHolder = null;	//信用卡列表
	
	/**
	 * Icon labels indexed by the clamped level from addDebitItem: level 0 shows "K", 1 shows "1",
	 * 2 or more shows "2".
	 */
	static final String[] levelLabels = { "K", "1", "2" };

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.calnovex.ca.activity.BaseActivity#setThisView()
	 */
	@Override
	public void setThisView() {
		/*
		 * 设置刷新处理器
		 */
		this.setHistoryHandler(new DebitRefreshHandler(this, Looper
				.myLooper()));
		/*
		 * 对象初始化
		 */
		this.setTitleBarResize();
		
		// The holder only keeps the list container; every card view built later is appended to
		// creditListHolder.root.
		creditListHolder = new PmHistoryViewHolder(this);
    	creditListHolder.root=(LinearLayout)this.findViewById(R.id.credit_list);
	    
    	// credits collects one record per distinct product name, and creditSerials is the
    	// ",,"-joined text of the names already taken, used for the duplicate test below.
    	List credits = new ArrayList();
    	String creditSerials="";
    	
    	/*
		 * 
		 * 查询账单数据
		 */
		BillQuery	billQry = new BillQuery();
		// The query object is filled in place; its results are read only after query returns.
		DataManager.getInstance(this).query(billQry);
		
		
		bills = billQry.getResults();
		// With no records the page stays empty and setBomBankIcon at the end is skipped as well.
		if(bills==null||bills.isEmpty())return;
		
    	IdDescComparator comparator =new IdDescComparator(this);
    	// Sorts bills in place; this order decides which record of a product name becomes the card
    	// and the order of the rows nested under each card.
    	Collections.sort(bills,comparator);
    
    	
    	if(bills!=null&&bills.size()>0){
    		int z=0;
    		for(Object _bill : bills){
				DetailRecord bill = (DetailRecord)_bill;
				//每个卡号只添加一次
				if(creditSerials.indexOf(bill.getProductName())<0){
					credits.add(bill);
					creditSerials=creditSerials+",,"+bill.getProductName();
				}
				z++;
			}
     	   // Cards are added in the sorted order of their first record.
     	   for (Object _credit : credits){
    		   DetailRecord credit = (DetailRecord)_credit;
    		   addCreditCard(creditListHolder.root, credit);
     	   }
    	}
    	//底部银行图标
    	this.setBomBankIcon();
    	
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.calnovex.ca.activity.BaseActivity#getThisLayout()
	 */
	/*
	 * 功能说明 : 获取本页的Layout号
	 * 
	 * @return 本页布局号
	 */
	@Override
	public int getThisLayout() {
		return R.layout.pmhistory;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.calnovex.ca.activity.BaseActivity#reBack()
	 */
	@Override
	public void reBack() {
		// SINGLE_TOP reuses PmIndexActivity if it is already on top of the task instead of
		// stacking a new copy, and finish() removes this page.
		Intent intent = new Intent();
		intent.setClass(this, PmIndexActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		topage(intent);
		finish();
	}
	
	/**
	 * add credit card to view
	 * 
	 */
	public void addCreditCard(LinearLayout parent,DetailRecord card){
		
		//自定义字体。
	    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
	    // Both typefaces are loaded from assets again on every call, once per card; tfBank draws
	    // the logo glyph and tf the expand glyph.
	    Typeface tfBank = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
		
		LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflating with a null parent drops the layout attributes of the XML root, which is why
		// the root gets fresh LayoutParams below.
		View item = inflater.inflate(R.layout.pmhistory_item, null);
		CreditViewHolder cardViewHolder = new CreditViewHolder(this);
		
		cardViewHolder.root = (LinearLayout)item.findViewById(R.id.root);	//当前布局
		cardViewHolder.ol = (LinearLayout)item.findViewById(R.id.ol);		//卡片渐变
		cardViewHolder.credit = (LinearLayout)item.findViewById(R.id.credit);//卡片
		cardViewHolder.creditLogo = (TextView)item.findViewById(R.id.credit_logo);//银行LOGO
		cardViewHolder.creditDetail = (LinearLayout)item.findViewById(R.id.credit_detail);//卡详情
		cardViewHolder.creditName = (TextView)item.findViewById(R.id.credit_name);//卡名称
		cardViewHolder.creditNo = (TextView)item.findViewById(R.id.credit_no);//卡号
		cardViewHolder.creditExpand = (TextView)item.findViewById(R.id.credit_expand);//扩展
		cardViewHolder.debitList = (LinearLayout)item.findViewById(R.id.debit_list);//借记卡
		
		// getColor is shown as text in the bank icon font set further down, so it renders as a
		// glyph rather than as words.
		cardViewHolder.creditLogo.setText(card.getColor());
		cardViewHolder.creditName.setText(card.getBrand());
		cardViewHolder.creditNo.setText(card.getProductName());
		
		//add listener
		CardClickListener listener  = new CardClickListener(this);
		// The click and touch listeners sit on the ol overlay, not on the card body, so the
		// overlay must stay above the card to receive touches.
		CardTouchListener toucher  = new CardTouchListener(this);
		cardViewHolder.ol.setOnClickListener(listener);
		cardViewHolder.ol.setOnTouchListener(toucher);
		
		//add resize
		LinearLayout.LayoutParams   cardParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cardViewHolder.root.setLayoutParams(cardParams);					//当前布局
		
		LinearLayout.LayoutParams   olParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// All sizes are fractions that are multiples of 1/640; 0.203125 is 130/640 here, and the
		// card inside it is 0.1875, or 120/640, plus a 0.025 (16/640) top margin.
		olParams.height = DateStringUtils.toScreenWidth(0.203125);
		cardViewHolder.ol.setLayoutParams(olParams);		//卡片渐变
		
		LinearLayout.LayoutParams   creditParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		creditParams.topMargin = DateStringUtils.toScreenWidth(0.025);
		creditParams.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		creditParams.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		creditParams.height = DateStringUtils.toScreenWidth(0.1875);
		cardViewHolder.credit.setLayoutParams(creditParams);		//卡片
		
		LinearLayout.LayoutParams   creditLogoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		creditLogoParams.topMargin = DateStringUtils.toScreenWidth(0.021875);
		creditLogoParams.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		creditLogoParams.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		cardViewHolder.creditLogo.setLayoutParams(creditLogoParams);//银行LOGO
		cardViewHolder.creditLogo.setTypeface(tfBank);
    	// Text size is given in raw pixels from the same fraction scheme, so glyphs scale with the
    	// computed layout instead of with the user's font setting.
    	cardViewHolder.creditLogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1125));
		
		LinearLayout.LayoutParams   creditInfoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		creditInfoParams.topMargin = DateStringUtils.toScreenWidth(0.028125);
		creditInfoParams.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		creditInfoParams.width = DateStringUtils.toScreenWidth(0.625);
		cardViewHolder.creditDetail.setLayoutParams(creditInfoParams);//卡详情
		
		LinearLayout.LayoutParams creditNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		creditNameParams.width = DateStringUtils.toScreenWidth(0.46875);
		cardViewHolder.creditName.setLayoutParams(creditNameParams);//卡名称
		
		LinearLayout.LayoutParams creditNoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		creditNoParams.width = DateStringUtils.toScreenWidth(0.46875);
		cardViewHolder.creditNo.setLayoutParams(creditNoParams);//卡号
		
		LinearLayout.LayoutParams   expandParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		expandParams.topMargin = DateStringUtils.toScreenWidth(0.00625);
		cardViewHolder.creditExpand.setLayoutParams(expandParams);//扩展
		cardViewHolder.creditExpand.setTypeface(tf);
		cardViewHolder.creditExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.075));

		
		// The card is attached before its rows are built; rows go into the card's own debitList,
		// not into parent.
		parent.addView(item);
		
		/*
		 * Define Debit Items Inside Credit Card 
		 */
		int i=0;
		List debits = new ArrayList();
		for(Object _bill : bills){
			DetailRecord bill = (DetailRecord)_bill;
			// A record joins this card when its product name occurs inside the card's name; the
			// card's own record always matches itself, so each card gets at least one row, and a
			// card named "6222" also takes records named "22".
			if(card.getProductName().indexOf(bill.getProductName())>=0){
				debits.add(bill);
			}
		}
		
		
		for(Object _bill2 : debits){
			DetailRecord bill2 = (DetailRecord)_bill2;
			// The running index i tells addDebitItem which row is first so it can hide the leading
			// gap.
			addDebitItem(cardViewHolder.debitList, bill2,i);
			i++;
		}
		
		
	}
	
	/**
	 * add debit item to view
	 * 
	 */
	public void addDebitItem(LinearLayout parent,DetailRecord bill,int _i){
		
		//自定义字体。
	    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
	    // tf styles the level icon; tfBank is loaded here too.
	    Typeface tfBank = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// Same null-parent inflation as in addCreditCard, so the root LayoutParams must be set in
		// code.
		View item = inflater.inflate(R.layout.pmhistory_item2, null);
		DebitViewHolder creditViewHolder = new DebitViewHolder(this);
		
		creditViewHolder.root = (LinearLayout)item.findViewById(R.id.root);
		
		creditViewHolder.gap = (LinearLayout)item.findViewById(R.id.gap);
		creditViewHolder.debit = (LinearLayout)item.findViewById(R.id.debit);
		creditViewHolder.debitIcon = (TextView)item.findViewById(R.id.debit_icon);
		creditViewHolder.debitDetail = (LinearLayout)item.findViewById(R.id.debit_detail);
		creditViewHolder.debitDesc = (TextView)item.findViewById(R.id.debit_desc);
		creditViewHolder.debitTime = (TextView)item.findViewById(R.id.debit_time);
		
		creditViewHolder.debitNameNo = (TextView)item.findViewById(R.id.debit_name_no);
		creditViewHolder.debitRefresh = (ImageView)item.findViewById(R.id.debit_refresh);
		
		//等级最大取2
		int _level = Integer.parseInt(bill.getQuantity());
		if (_level > 2) {
			_level = 2;
		}
		
		creditViewHolder.debitIcon.setText(levelLabels[_level]);
		creditViewHolder.debitDesc.setText(bill.getRemark());
		// Builds the repayment line from getPrice and getCode, e.g. price "2023" and code "150"
		// give "2023 还款 ￥150元".
		creditViewHolder.debitTime.setText(bill.getPrice()+" 还款 ￥"+bill.getCode()+"元");
		creditViewHolder.debitNameNo.setText(bill.getMaterial()+"借记卡 "+bill.getSize());	
		
		//嵌入原始数据
		creditViewHolder.debitRefresh.setContentDescription(bill.getUnit()+","+_level);
		
		//add listener
		RefreshClickListener listener = new RefreshClickListener(this);
		creditViewHolder.debitRefresh.setOnClickListener(listener);

		
		// Only the first row under a card hides its gap, so the list starts flush below the card
		// and later rows stay spaced apart.
		if(_i==0){
			creditViewHolder.gap.setVisibility(View.GONE);
		}
		
		//add resize
		LinearLayout.LayoutParams   rootParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The row height is 0.175 (112/640), enough to hold the 0.140625 (90/640) debit block plus
		// its 0.0125 (8/640) top margin.
		rootParams.height = DateStringUtils.toScreenWidth(0.175);
		creditViewHolder.root.setLayoutParams(rootParams);
		
		LinearLayout.LayoutParams   debitParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		debitParams.leftMargin = DateStringUtils.toScreenWidth(0.046875);
		// The right margin copies the left one so the debit block stays centred in the row.
		debitParams.rightMargin = debitParams.leftMargin;
		debitParams.topMargin = DateStringUtils.toScreenWidth(0.0125);
		debitParams.height = DateStringUtils.toScreenWidth(0.140625);
		creditViewHolder.debit.setLayoutParams(debitParams);
		
		LinearLayout.LayoutParams   debitIconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		debitIconParams.leftMargin = DateStringUtils.toScreenWidth(0.034375);
		debitIconParams.topMargin = DateStringUtils.toScreenWidth(0.01875);
		debitIconParams.width = DateStringUtils.toScreenWidth(0.075);
		creditViewHolder.debitIcon.setLayoutParams(debitIconParams);
		
		creditViewHolder.debitIcon.setTypeface(tf);
		// The level label is drawn in the icon font, so "K", "1" and "2" show as glyphs at 0.06875
		// (44/640) pixels of the computed scale.
		creditViewHolder.debitIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.06875));
		
		LinearLayout.LayoutParams   debitDetailParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		debitDetailParams.leftMargin = DateStringUtils.toScreenWidth(0.0625);
		debitDetailParams.width = DateStringUtils.toScreenWidth(0.625);
		creditViewHolder.debitDetail.setLayoutParams(debitDetailParams);
		
		LinearLayout.LayoutParams   debitDescParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The three text lines each get the same 0.04375 (28/640) height, top margin and 0.0375
		// (24/640) text size, so they stack evenly inside the detail column.
		debitDescParams.height = DateStringUtils.toScreenWidth(0.04375);
		debitDescParams.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		debitDescParams.topMargin = DateStringUtils.toScreenWidth(0.003125);
		creditViewHolder.debitDesc.setLayoutParams(debitDescParams);
		creditViewHolder.debitDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		
		LinearLayout.LayoutParams   debitTimeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		debitTimeParams.height = DateStringUtils.toScreenWidth(0.04375);
		debitTimeParams.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		debitTimeParams.topMargin = DateStringUtils.toScreenWidth(0.003125);
		creditViewHolder.debitTime.setLayoutParams(debitTimeParams);
		creditViewHolder.debitTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		
		LinearLayout.LayoutParams   debitNameNoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		debitNameNoParams.height = DateStringUtils.toScreenWidth(0.04375);
		debitNameNoParams.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		debitNameNoParams.topMargin = DateStringUtils.toScreenWidth(0.003125);
		creditViewHolder.debitNameNo.setLayoutParams(debitNameNoParams);
		creditViewHolder.debitNameNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		
		LinearLayout.LayoutParams   debitRefreshParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Equal width and height keep the refresh button square at 0.08125 (52/640), and its
		// 0.034375 top margin centres it in the 0.140625-high block.
		debitRefreshParams.height = DateStringUtils.toScreenWidth(0.08125);
		debitRefreshParams.width = DateStringUtils.toScreenWidth(0.08125);
		debitRefreshParams.topMargin = DateStringUtils.toScreenWidth(0.034375);
		debitRefreshParams.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		creditViewHolder.debitRefresh.setLayoutParams(debitRefreshParams);
		

		// The finished row is appended after all sizing, in the order addCreditCard calls this
		// method.
		parent.addView(item);
	}
	 
}
