package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.model.NameInfo;
import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;

import java.util.List;

/*
 * 银卡列表
 */
public class PmDebitListActivity extends BaseActivity {

	/**
	 * Set in setThisView, so it points at the most recently built list page.
	 */
	static BaseActivity instance = null;
	ListViews listViews = null;

	/**
	 * Adds one row for item. lastName is shown in the bank icon font, city as the name, zip as the
	 * formatted number, and firstName as that number's hint.
	 */
	public void addCardItem(LinearLayout list, NameInfo item){
		
		// Only f2 is used. The first typeface and the LayoutParams below are created and not kept.
		Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");

		new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// With a null root, the row's XML layout params are dropped. That is why every size for
		// the row is set in code below.
		View view = LayoutInflater.from(this).inflate(R.layout.pmlist_item, null);
		ListItemViews views = new ListItemViews(this);
		views.a = (RelativeLayout)view.findViewById(R.id.root);
		views.b = (LinearLayout)view.findViewById(R.id.ol);
		views.c = (LinearLayout)view.findViewById(R.id.credit);
		views.d = (TextView)view.findViewById(R.id.credit_logo);
		views.e = (LinearLayout)view.findViewById(R.id.credit_detail);
		views.f = (TextView)view.findViewById(R.id.credit_name);
		views.g = (TextView)view.findViewById(R.id.credit_no);
		views.h = (ImageView)view.findViewById(R.id.attr_logo);
		views.i = (TextView)view.findViewById(R.id.used);
		
		views.d.setText(item.getLastName());
		views.f.setText(item.getCity());
		views.g.setText(MaskUtil.formatCardNo(item.getZip()));
		views.g.setHint(item.getFirstName());

		// Each row gets its own listener instances.
		views.b.setOnClickListener(new ItemClickListener2(this));
		views.b.setOnTouchListener(new ItemTouchListener(this));
		
		
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params3.topMargin = DateStringUtils.toScreenWidth(0.015625);
		params3.height = DateStringUtils.toScreenWidth(0.2125);
		views.a.setLayoutParams(params3);
		
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params4.topMargin = DateStringUtils.toScreenWidth(0.009375);
		params4.height = DateStringUtils.toScreenWidth(0.203125);
		views.b.setLayoutParams(params4);
		
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params5.topMargin = DateStringUtils.toScreenWidth(0.025);
		params5.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		params5.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		params5.height = DateStringUtils.toScreenWidth(0.1875);
		views.c.setLayoutParams(params5);
		
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params6.topMargin = DateStringUtils.toScreenWidth(0.021875);
		params6.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		params6.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		views.d.setLayoutParams(params6); 
		views.d.setTypeface(f2);
		views.d.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1125));
		
		LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params7.topMargin = DateStringUtils.toScreenWidth(0.028125);
		params7.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		params7.width = DateStringUtils.toScreenWidth(0.625);
		views.e.setLayoutParams(params7);
		
		LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params8.width = DateStringUtils.toScreenWidth(0.46875);
		views.f.setLayoutParams(params8);

		LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params9.width = DateStringUtils.toScreenWidth(0.46875);
		views.g.setLayoutParams(params9);
		
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params10.topMargin = DateStringUtils.toScreenWidth(0.003125);
		// h and i overlap at the right edge of the row, at 0.875 and 0.9 from the left.
		params10.leftMargin = DateStringUtils.toScreenWidth(0.875);
		params10.width = DateStringUtils.toScreenWidth(0.09375);
		params10.height = DateStringUtils.toScreenWidth(0.125);
		views.h.setLayoutParams(params10);
		
		RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params11.topMargin = DateStringUtils.toScreenWidth(0.003125);
		params11.leftMargin = DateStringUtils.toScreenWidth(0.9);
		params11.width = DateStringUtils.toScreenWidth(0.078125);
		params11.height = DateStringUtils.toScreenWidth(0.1875);
		views.i.setLayoutParams(params11);
		views.i.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.040625));
		
		// Rows are appended in the order addCardItem is called.
		list.addView(view);
	}
	

     

	@Override
	public int getThisLayout() {
		
		return R.layout.pmclist;
	}

	@Override
	public void setThisView() {
		instance = this;
		setTitleBarResize();
		
		listViews = new ListViews(this);
		listViews.a = (LinearLayout)findViewById(R.id.list);
		listViews.b = (LinearLayout)findViewById(R.id.btn_next_1);
		listViews.c = (TextView)findViewById(R.id.text_next);
		
		// The list is read right after load returns. When it is null or empty, no rows are added
		// and only the add button remains.
		CardListRequest cardInfo = new CardListRequest();
		DataManager.getInstance(PmDebitListActivity.this).load(cardInfo);
		if(cardInfo.getCardList() != null && cardInfo.getCardList().size() > 0){
			int rowId =0;
			for(NameInfo item:(List<NameInfo>) cardInfo.getCardList()){
				// Spaces are removed from pmData.d_no but not from getZip, so a zip with spaces never
				// matches. The matching card is left out so it is not offered twice.
				if(pmData.d_no != null && pmData.d_no.replaceAll(" ", "").equals(item.getZip())){  //跳过当前已选的卡
					rowId++;
				}else{
					addCardItem(listViews.a, item);
					rowId++;
				}
			}
		}
		

	
		// Same size and margin as the next button on the entry page.
		LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.1625));
		params13.topMargin = DateStringUtils.toScreenWidth(0.03125);
		params13.height = DateStringUtils.toScreenWidth(0.1625);
		listViews.b.setLayoutParams(params13);
		
		LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listViews.c.setText("添加新借记卡");
		listViews.c.setLayoutParams(params14);
		listViews.c.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		
		listViews.b.setOnClickListener(new AddCardClickListener(PmDebitListActivity.this));
		listViews.b.setOnTouchListener(new AddCardTouchListener(PmDebitListActivity.this));

		
		setBomBankIcon();
		
		
	}
     

}
