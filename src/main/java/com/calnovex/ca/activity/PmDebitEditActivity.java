/*
 * Shows the debit card entry form: two card-number inputs capped at 19 characters, a province and
 * city picker, and a next button. setThisView looks up every view into the static viewHolder,
 * sizes each one with fractions passed to DateStringUtils.toScreenWidth, wires the listeners,
 * fills the province spinner, and may prefill the form from pmData. expandSpinner and
 * collapseSpinner toggle the picker panel and resize frame to match. loadCityAdapter refills the
 * city spinner and rewrites the static defaultCity. These methods dereference viewHolder, so
 * setThisView must run before any of them.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.SpinnerItem;
import com.calnovex.ca.view.SpinnerItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PmDebitEditActivity extends BaseActivity{ //借记卡录入页面

	/**
	 * The value is static, so it lasts across instances of this activity. In the code shown, only
	 * the prefill path in setThisView changes it, to 0, and nothing here puts it back to 3.
	 */
	static int step = 3;  //当前步骤
    /**
     * defaultCity is overwritten by each loadCityAdapter call; defaultProvince is never reassigned
     * in this class.
     */
    static String defaultProvince = "选择省份";
    static String defaultCity = "选择城市";
    
	private static boolean loaded = false;
	
	/**
	 * These statics are replaced on every setThisView call, so they always refer to the most
	 * recently built activity and its views.
	 */
	static EditViews viewHolder;
	static Context context = null;
	/**
	 * Created once when the class loads and shared by every instance.
	 */
	static CardHelper cardHelper = new CardHelper();

	/**
	 * This only acts while locationPicker is GONE, so a second call does nothing. The expanded height of
	 * 0.696875 matches the topMargin given to provinceArrow and cityArrow in setThisView, which puts both arrows at
	 * the panel's lower edge.
	 */
	final void expandSpinner() {  //展开地区选择组件
		if (this.viewHolder.locationPicker.getVisibility() == View.GONE) {  
			viewHolder.frame.setBackgroundResource(R.drawable.pm_credit_edit_pc);
			// The cast holds because setThisView gives frame a LinearLayout.LayoutParams, which is
			// a MarginLayoutParams.
			ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) viewHolder.frame.getLayoutParams();
			// The height is changed on the params object that frame already holds.
			params1.height = DateStringUtils.toScreenWidth(0.696875);
			viewHolder.locationPicker.setVisibility(View.VISIBLE);
			viewHolder.provinceArrow.setVisibility(View.VISIBLE);
			viewHolder.cityArrow.setVisibility(View.VISIBLE);
			
        }
	}
	
	/**
	 * This mirrors expandSpinner and only acts while locationPicker is VISIBLE. The collapsed height of 0.43125
	 * is the same height setThisView first gives frame.
	 */
	final void collapseSpinner() {  //收起地区选择组件
		if (this.viewHolder.locationPicker.getVisibility() == View.VISIBLE) {
			viewHolder.frame.setBackgroundResource(R.drawable.pm_credit_edit);
			ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) viewHolder.frame.getLayoutParams();
			params1.height = DateStringUtils.toScreenWidth(0.43125);
			viewHolder.locationPicker.setVisibility(View.GONE);
			viewHolder.provinceArrow.setVisibility(View.GONE);
			viewHolder.cityArrow.setVisibility(View.GONE);
        }
	}
	

    /**
     * Builds the city list for the given code. Six listed codes get a one-item list made from code
     * and name. Any other code gets the list from MaskUtil.getBanksByType(code), and defaultCity
     * takes the name of its first entry. For example, setThisView's call with "0" takes the
     * getBanksByType branch.
     */
    public void loadCityAdapter(String code,String name) {
    	
    	SpinnerItemAdapter adapter ;
    	// code must not be null, because equals is called on it.
    	if(!code.equals("1") && !code.equals("2") && !code.equals("3") && !code.equals("4") && !code.equals("32") && !code.equals("33") 
    			){
    		adapter = new SpinnerItemAdapter(this, MaskUtil.getBanksByType(code));
    		// getBanksByType is called a second time here. get(0) requires that list to be
    		// non-empty.
    		defaultCity = ((SpinnerItem) MaskUtil.getBanksByType(code).get(0)).getName();
    	} else {
    		// The single entry echoes the caller's code and name, and defaultCity becomes that
    		// name.
    		List<SpinnerItem> list = new ArrayList<SpinnerItem>();
    		SpinnerItem item = new SpinnerItem();
    		item.setName(name);
    		item.setCode(code);
    		list.add(item);
    		adapter = new SpinnerItemAdapter(this, list);
    		defaultCity = name;
    	}
		viewHolder.citySpinner.setAdapter(adapter);
	    viewHolder.citySpinner.setPrompt("选择城市"); 
	    // Setting a new listener replaces the one attached by any earlier call.
	    viewHolder.citySpinner.setOnItemSelectedListener(new CitySelectListener(PmDebitEditActivity.this));
    }

	@Override
	public int getThisLayout() {
		// Every id that setThisView looks up must exist in this layout.
		return R.layout.pmcreditedit;
	}

	@Override
	public void setThisView() {
		// context is set before anything else, so code that reads the static context sees this
		// instance.
		context=this;
		setTitleBarResize();
		viewHolder = new EditViews(this);
		viewHolder.frame = findViewById(R.id.ol);
		viewHolder.infoPanel = findViewById(R.id.panel_info);
		viewHolder.titleRow = findViewById(R.id.l1);
		viewHolder.titleText = findViewById(R.id.l1_i1);
		viewHolder.cardNoRow = findViewById(R.id.l2);
		viewHolder.cardNoInput = findViewById(R.id.l2_i1);
		viewHolder.confirmRow = findViewById(R.id.l3);
		viewHolder.confirmInput = findViewById(R.id.l3_i1);
		viewHolder.locationRow = findViewById(R.id.l4);
		viewHolder.locationText = findViewById(R.id.l4_i1);
		viewHolder.locationPicker = findViewById(R.id.spinner);
		viewHolder.provinceSpinner = findViewById(R.id.province);
		viewHolder.citySpinner = findViewById(R.id.city);
		viewHolder.nextButton1 = findViewById(R.id.btn_next_1);
		viewHolder.nextButton2 = findViewById(R.id.btn_next_2);
		viewHolder.nextText = findViewById(R.id.text_next);
		viewHolder.provinceArrow = findViewById(R.id.down1);
		viewHolder.cityArrow = findViewById(R.id.down2);
		// LengthFilter also applies to setText, so a prefilled pmData.d_no longer than 19
		// characters would be cut to 19. The prefill check below requires more than 14, so numbers
		// of 15 to 19 characters fit whole.
		viewHolder.cardNoInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19)});
		viewHolder.confirmInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19)});
		// The watchers are attached before the prefill setText calls further down, so those calls
		// trigger them.
		viewHolder.cardNoInput.addTextChangedListener(new CardNoWatcher(PmDebitEditActivity.this));
		viewHolder.confirmInput.addTextChangedListener(new ConfirmCardNoWatcher(PmDebitEditActivity.this));
		
		
		viewHolder.nextButton1.setOnClickListener(new DebitEditNextClickListener(PmDebitEditActivity.this));		//next
		viewHolder.nextButton1.setOnTouchListener(new DebitEditNextTouchListener(PmDebitEditActivity.this));	//next


		viewHolder.titleText.setText("请填写借记卡号");
		viewHolder.cardNoInput.setHint("请输入借记卡号");
		viewHolder.confirmInput.setHint("请确认借记卡号");
		viewHolder.locationText.setText("请选择借记卡开户行所在地");
		
		// f supplies the icon glyphs for titleText, provinceArrow and cityArrow. The second typeface loaded below is not kept.
		Typeface f = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");

	 
		// The constructor height of 0.85625 is replaced straight away, so frame starts at the
		// collapsed height. expandSpinner and collapseSpinner later edit this same params object.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.85625));
		params1.height = DateStringUtils.toScreenWidth(0.43125);
		viewHolder.frame.setLayoutParams(params1);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params2.topMargin = DateStringUtils.toScreenWidth(0.03125);
		params2.leftMargin = DateStringUtils.toScreenWidth(0.046875);
		// Copying leftMargin keeps the info panel inset evenly on both sides.
		params2.rightMargin = params2.leftMargin;
		viewHolder.infoPanel.setLayoutParams(params2);
		
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params3.height = DateStringUtils.toScreenWidth(0.075);
		viewHolder.titleRow.setLayoutParams(params3);
		
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params4.height = DateStringUtils.toScreenWidth(0.0625);
		viewHolder.titleText.setLayoutParams(params4);
		viewHolder.titleText.setTypeface(f);
		viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The card-number row and the confirm row share left margin 0.040625 and height 0.125.
		// They differ only in top margin, 0.0125 here and 0.025 for the confirm row.
		params5.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params5.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		params5.height = DateStringUtils.toScreenWidth(0.125);
		viewHolder.cardNoRow.setLayoutParams(params5);
		viewHolder.cardNoInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
		
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params6.topMargin = DateStringUtils.toScreenWidth(0.025);
		params6.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		params6.height = DateStringUtils.toScreenWidth(0.125);
		viewHolder.confirmRow.setLayoutParams(params6); 
		viewHolder.confirmInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params7.topMargin = DateStringUtils.toScreenWidth(0.03125);
		params7.height = DateStringUtils.toScreenWidth(0.09375);
		viewHolder.locationRow.setLayoutParams(params7);
		viewHolder.locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		
		LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params8.topMargin = DateStringUtils.toScreenWidth(0.003125);
		params8.leftMargin = DateStringUtils.toScreenWidth(0.0625);
		params8.rightMargin = params8.leftMargin;
		params8.height = DateStringUtils.toScreenWidth(0.16875);
		viewHolder.locationPicker.setLayoutParams(params8); 
		
		// RelativeLayout params are used, so each arrow's parent must be a RelativeLayout. Each
		// arrow is a 0.16875 square, the same size as the picker's height, placed at left 0.35625
		// and 0.853125.
		RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params9.topMargin = DateStringUtils.toScreenWidth(0.696875);
		params9.leftMargin = DateStringUtils.toScreenWidth(0.35625);
		params9.width = DateStringUtils.toScreenWidth(0.16875);
		params9.height = DateStringUtils.toScreenWidth(0.16875);
		viewHolder.provinceArrow.setLayoutParams(params9); 
		// Both arrows draw their glyphs from f, the same typeface used for titleText.
		viewHolder.provinceArrow.setTypeface(f);
		viewHolder.provinceArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.075));
		
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params10.topMargin = DateStringUtils.toScreenWidth(0.696875);
		params10.leftMargin = DateStringUtils.toScreenWidth(0.853125);
		params10.width = DateStringUtils.toScreenWidth(0.16875);
		params10.height = DateStringUtils.toScreenWidth(0.16875);
		viewHolder.cityArrow.setLayoutParams(params10); 
		viewHolder.cityArrow.setTypeface(f);
		viewHolder.cityArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.075));
		
		// Both spinners are 0.396875 wide and 0.15625 tall. Only citySpinner gets a left margin,
		// 0.0875, which is the gap between the two spinners.
		LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params11.height = DateStringUtils.toScreenWidth(0.15625);
		params11.width = DateStringUtils.toScreenWidth(0.396875);
		params11.topMargin = DateStringUtils.toScreenWidth(0.003125);
	   
		viewHolder.provinceSpinner.setLayoutParams(params11);     

		LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params12.height = DateStringUtils.toScreenWidth(0.15625);
		params12.width = DateStringUtils.toScreenWidth(0.396875);
		params12.topMargin = DateStringUtils.toScreenWidth(0.003125);
		params12.leftMargin = DateStringUtils.toScreenWidth(0.0875);
	   
		viewHolder.citySpinner.setLayoutParams(params12);    

		// 省份 Spinner 
		SpinnerItemAdapter adapter = new SpinnerItemAdapter(this, MaskUtil.getBankList());
		// The city spinner gets no adapter here. It is only filled by loadCityAdapter.
		viewHolder.provinceSpinner.setAdapter(adapter);
	    viewHolder.provinceSpinner.setPrompt("选择省份");
		viewHolder.provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(PmDebitEditActivity.this));
		
		LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.1625));
		params13.topMargin = DateStringUtils.toScreenWidth(0.03125);
		// The height is set twice to the same value, 0.1625, once in the constructor and once
		// here.
		params13.height = DateStringUtils.toScreenWidth(0.1625);
		viewHolder.nextButton1.setLayoutParams(params13);
		LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    
		viewHolder.nextText.setLayoutParams(params14);	
		viewHolder.nextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		
		// A prefill needs pmData.dno_hold, plus a pmData.d_no longer than 14 characters. pmData.d_name must then
		// be non-null for contains. The city adapter is built with code "0", which takes the
		// getBanksByType branch.
		if(pmData.d_no != null && pmData.d_no.length() > 14 && pmData.dno_hold){
			// When the held name does not contain this text, the picker stays collapsed, but the
			// step still changes below.
			if(pmData.d_name.contains("招商")){
				expandSpinner();
				// The city adapter is only loaded when a location has been saved, that is, when
				// d_loc is non-empty.
				if(pmData.d_loc != null && pmData.d_loc.length() > 0){
					loadCityAdapter("0", "选择城市");   //加载招商的选择城市组件
				}
			}
			
			// Any prefill sets step to 0, whichever branch ran above.
			step = 0;
		}
		
		// This is the same test as the prefill block above, with its terms reordered. Filling both
		// inputs runs the watchers attached earlier.
		if(pmData.dno_hold && pmData.d_no !=null && pmData.d_no.length() > 14){
			viewHolder.cardNoInput.setText(pmData.d_no);
			viewHolder.confirmInput.setText(pmData.d_no);
		} 
		// Runs last, after any prefilled text is in place.
		setBomBankIcon();
		
	}
     

}
