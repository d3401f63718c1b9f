/*
 * Lists the user's saved debit cards, leaving out the card currently held in pmData.d_no.
 * setThisView loads a CardListRequest through DataManager and calls addCardItem for each remaining
 * card. addCardItem inflates a row, fills in the logo glyph, bank name, formatted number and
 * location hint, sizes the row's views, attaches click and touch listeners, and appends the row.
 * Below the list sits an add-card button with its own listeners. The static instance field points
 * at the last activity that ran setThisView.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
	 * Set in setThisView and never cleared in this class.
	 */
	static BaseActivity instance = null;
	ListViews listViews = null;

	/**
	 * Each call inflates a new row with no parent and appends it to list, so rows appear in the
	 * order they are added.
	 */
	public void addCardItem(LinearLayout list, NameInfo item){
		
		Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");

		new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(this).inflate(R.layout.pmlist_item, null);
		ListItemViews views = new ListItemViews(this);
		views.root = view.findViewById(R.id.root);
		views.cardPanel = view.findViewById(R.id.ol);
		views.cardRow = view.findViewById(R.id.credit);
		views.bankIcon = view.findViewById(R.id.credit_logo);
		views.detail = view.findViewById(R.id.credit_detail);
		views.bankName = view.findViewById(R.id.credit_name);
		views.cardNo = view.findViewById(R.id.credit_no);
		views.attrLogo = view.findViewById(R.id.attr_logo);
		views.usedMark = view.findViewById(R.id.used);
		
		// The logo text is drawn as a glyph through f2, which is applied below.
		views.bankIcon.setText(item.getLogo());
		views.bankName.setText(item.getBankName());
		views.cardNo.setText(MaskUtil.formatCardNo(item.getCardNumber()));
		// The location is a hint, so it is only drawn while cardNo has no text.
		views.cardNo.setHint(item.getCardLocation());

		// Each row gets new listener objects that receive only the activity, not item.
		views.cardPanel.setOnClickListener(new DebitCardClickListener(this));
		views.cardPanel.setOnTouchListener(new ItemTouchListener(this));
		
		
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params3.topMargin = DateStringUtils.toScreenWidth(0.015625);
		params3.height = DateStringUtils.toScreenWidth(0.2125);
		views.root.setLayoutParams(params3);
		
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Top margin 0.009375 plus height 0.203125 equals 0.2125, the height given to root just
		// above, so cardPanel fills the rest of the row.
		params4.topMargin = DateStringUtils.toScreenWidth(0.009375);
		params4.height = DateStringUtils.toScreenWidth(0.203125);
		views.cardPanel.setLayoutParams(params4);
		
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params5.topMargin = DateStringUtils.toScreenWidth(0.025);
		params5.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		params5.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		params5.height = DateStringUtils.toScreenWidth(0.1875);
		views.cardRow.setLayoutParams(params5);
		
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params6.topMargin = DateStringUtils.toScreenWidth(0.021875);
		params6.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		params6.rightMargin = DateStringUtils.toScreenWidth(0.03125);
		views.bankIcon.setLayoutParams(params6); 
		views.bankIcon.setTypeface(f2);
		views.bankIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1125));
		
		LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params7.topMargin = DateStringUtils.toScreenWidth(0.028125);
		params7.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		// detail is 0.625 wide, leaving room for the 0.46875-wide name and number lines inside it.
		params7.width = DateStringUtils.toScreenWidth(0.625);
		views.detail.setLayoutParams(params7);
		
		LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params8.width = DateStringUtils.toScreenWidth(0.46875);
		views.bankName.setLayoutParams(params8);

		LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params9.width = DateStringUtils.toScreenWidth(0.46875);
		views.cardNo.setLayoutParams(params9);
		
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params10.topMargin = DateStringUtils.toScreenWidth(0.003125);
		// attrLogo and usedMark overlap at the right edge of the row, at 0.875 and 0.9 from the left.
		params10.leftMargin = DateStringUtils.toScreenWidth(0.875);
		params10.width = DateStringUtils.toScreenWidth(0.09375);
		params10.height = DateStringUtils.toScreenWidth(0.125);
		views.attrLogo.setLayoutParams(params10);
		
		RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params11.topMargin = DateStringUtils.toScreenWidth(0.003125);
		params11.leftMargin = DateStringUtils.toScreenWidth(0.9);
		params11.width = DateStringUtils.toScreenWidth(0.078125);
		params11.height = DateStringUtils.toScreenWidth(0.1875);
		views.usedMark.setLayoutParams(params11);
		views.usedMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.040625));
		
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
		listViews.cardList = findViewById(R.id.list);
		listViews.addButton = findViewById(R.id.btn_next_1);
		listViews.addButtonText = findViewById(R.id.text_next);
		
		CardListRequest cardInfo = new CardListRequest();
		// The card list is read straight after load returns, on the same thread.
		DataManager.getInstance(PmDebitListActivity.this).load(cardInfo);
		// When the list is null or empty, no rows are added, but the add button below is still set
		// up.
		if(cardInfo.getCardList() != null && cardInfo.getCardList().size() > 0){
			int rowId =0;
			// The raw list is cast to List<NameInfo>, so each element must be a NameInfo.
			for(NameInfo item:(List<NameInfo>) cardInfo.getCardList()){
				// Spaces are removed from pmData.d_no but not from getCardNumber, so a number with spaces never
				// matches. The matching card is left out so it is not offered twice.
				if(pmData.d_no != null && pmData.d_no.replaceAll(" ", "").equals(item.getCardNumber())){  //跳过当前已选的卡
					rowId++;
				}else{
					addCardItem(listViews.cardList, item);
					rowId++;
				}
			}
		}
		

	
		// The add button is sized like the edit form's next button: 0.1625 tall with a 0.03125 top
		// margin.
		LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.1625));
		params13.topMargin = DateStringUtils.toScreenWidth(0.03125);
		params13.height = DateStringUtils.toScreenWidth(0.1625);
		listViews.addButton.setLayoutParams(params13);
		
		LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		listViews.addButtonText.setText("添加新借记卡");
		listViews.addButtonText.setLayoutParams(params14);
		listViews.addButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		
		// The button's click and touch handling come from separate listener objects, each given
		// this activity.
		listViews.addButton.setOnClickListener(new AddCardClickListener(PmDebitListActivity.this));
		listViews.addButton.setOnTouchListener(new AddCardTouchListener(PmDebitListActivity.this));

		
		// Runs after all rows and the button are in place.
		setBomBankIcon();
		
		
	}
     

}
