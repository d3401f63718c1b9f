/*
 * Collects a mailing address and a device location on one screen. Three cascading spinners pick
 * province, city and county, an edit box holds the street, and tapping the location row starts a
 * location request. setThisView looks up and sizes the views, registers MyHandler, and calls
 * loadSpinner last to attach the province list and its chain of listeners. The county listener
 * records the names and positions that Confirm later writes to KlSharedPreference. MyHandler
 * receives the location result (arg1 11) and fills the location row, and Confirm will not save
 * while that row is empty or shows the placeholder.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovex.ca.util.BaiduLocation;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.util.UtilFinal;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

/**
 * Implements the BaseActivity hooks getThisLayout and setThisView, and handles clicks on the
 * location row and the Confirm button itself.
 */
public class KlVerifyLocation extends BaseActivity implements View.OnClickListener{
	
	private LinearLayout ol;
	private LinearLayout location;
	private LinearLayout linear2_1,linear2_2,linear2_3,linear2_4,linear2_5,linear2_6;
	private TextView icon1,icon2,icon3;
	private TextView name_tv1,name_tv2,pro_tv1,city_tv1,county_tv4;
	private TextView l5_tv1,l6_tv1,l6_tv2;
	private EditText l5_tv2;
	private Spinner province_spinner;
	private Spinner city_spinner;
	private Spinner county_spinner;
	private ArrayAdapter<CharSequence> province_adapter,city_adapter,county_adapter;
	/**
	 * Spinner positions of the current province and city. provinceId picks both the city resource
	 * in UtilFinal.province and the county table in the switch below, and cityId indexes that
	 * county table.
	 */
	private Integer provinceId,cityId;
	private String strProvince,strCity,strCounty;
	
	/**
	 * Prompt texts for the spinners; city and county are set as prompts each time the city or
	 * county list is reloaded.
	 */
	private static String province = "选择省份";
	private static String city = "选择城市";
	private static String county = "选择区县";
	
	private Button Confirm;
	/**
	 * Positions recorded by the county listener and saved by Confirm; setEditText reads them
	 * before any listener has run in setThisView.
	 */
	private int provinceIndex;
	private int cityIndex;
	private int countyIndex;
	private AlertDialog.Builder alertDB1;
	private AlertDialog.Builder alertDB2;
	private Context context;
	private String message = "";
	private KlVerifyDialog Kldialog;
	private KxeDialog kDialog;
	
	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_location;
	}

	@Override
	public void setThisView() {
		// MyHandler is bound to the looper of the thread running setThisView, so its handleMessage
		// runs there and updates views directly; it is registered with the base class through
		// setkl_verify_loc_h.
		setkl_verify_loc_h(new MyHandler(Looper.myLooper()));
		
		NewTitleBar titleBar = (NewTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitleContent("填写通讯地址");
		setBomBankIcon();
		
		// Views must be looked up before setEditText and the sizing below dereference them.
		this.findViewId();
		this.setEditText();
		context = this;
		
		// Unit 0 means raw pixels, with sizes from Util.getSR given a fraction: labels use
		// 0.046875, values 0.040625 and the button 0.05625.
		icon1.setTextSize(0, Util.getSR(0.046875));
        icon2.setTextSize(0, Util.getSR(0.046875));
        icon3.setTextSize(0, Util.getSR(0.046875));
		name_tv1.setTextSize(0, Util.getSR(0.046875));
		name_tv2.setTextSize(0, Util.getSR(0.040625));
		pro_tv1.setTextSize(0, Util.getSR(0.046875));
		city_tv1.setTextSize(0, Util.getSR(0.046875));
		county_tv4.setTextSize(0, Util.getSR(0.046875));
		l5_tv1.setTextSize(0, Util.getSR(0.046875));
		l5_tv2.setTextSize(0, Util.getSR(0.040625));
		l6_tv1.setTextSize(0, Util.getSR(0.046875));
		l6_tv2.setTextSize(0, Util.getSR(0.040625));
		Confirm.setTextSize(0, Util.getSR(0.05625));
		
		// Moves the cursor to the end of the street text restored by setEditText.
		l5_tv2.setSelection(l5_tv2.getText().toString().length());

     	LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		ol.setLayoutParams(LParams);
		
		LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams1.topMargin = Util.getSR(0.03125);
		LParams1.bottomMargin = Util.getSR(0.03125);
		location.setLayoutParams(LParams1);
		
		LinearLayout.LayoutParams LParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams2.height = Util.getSR(0.125);
		linear2_1.setLayoutParams(LParams2);
		
		icon1.setPadding(0, 0, Util.getSR(0.03125), 0);
		icon2.setPadding(0, 0, Util.getSR(0.03125), 0);
		icon3.setPadding(0, 0, Util.getSR(0.03125), 0);
		
		linear2_1.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.046875), 0);
		linear2_2.setPadding(Util.getSR(0.0625), 0, 0, 0);
		linear2_3.setPadding(Util.getSR(0.0625), 0, 0, 0);
		linear2_4.setPadding(Util.getSR(0.0625), 0, 0, 0);
		linear2_5.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.046875), 0);
		linear2_6.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.046875), 0);
		
		Confirm.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.046875), 0);

		LinearLayout.LayoutParams LParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		// A top margin of -1 pulls each following row up one pixel, so its edge overlaps the row
		// above.
		LParams3.topMargin = -1;
		LParams3.height = Util.getSR(0.125);
		linear2_2.setLayoutParams(LParams3);
		
		LinearLayout.LayoutParams LParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams4.topMargin = -1;
		LParams4.height = Util.getSR(0.125);
		linear2_3.setLayoutParams(LParams4);
	
		LinearLayout.LayoutParams LParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams5.topMargin = -1;
		LParams5.height = Util.getSR(0.125);
		linear2_4.setLayoutParams(LParams5);
		
		LinearLayout.LayoutParams LParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams6.topMargin = -1;
		LParams6.height = Util.getSR(0.125);
		linear2_5.setLayoutParams(LParams6);
		
		LinearLayout.LayoutParams LParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams7.topMargin = -1;
		LParams7.height = Util.getSR(0.125);
		linear2_6.setLayoutParams(LParams7);
		
		LinearLayout.LayoutParams LParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams8.height = Util.getSR(0.140625);
		Confirm.setLayoutParams(LParams8);
		
		LinearLayout.LayoutParams LParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams9.width = Util.getSR(0.25);
		province_spinner.setLayoutParams(LParams9);
		province_spinner.setScrollBarStyle(4);
		
		LinearLayout.LayoutParams LParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams10.width = Util.getSR(0.25);
		city_spinner.setLayoutParams(LParams10);
		city_spinner.setScrollBarStyle(0);
		
		LinearLayout.LayoutParams LParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		LParams11.width = Util.getSR(0.25);
		county_spinner.setLayoutParams(LParams11);
		county_spinner.setScrollBarStyle(2);
		
		Confirm.setOnClickListener(this);
		l6_tv2.setOnClickListener(this);
		
		// Called last, after every view is sized; this attaches the province adapter, which starts
		// the cascade of selections.
		loadSpinner();
	}
	public void setEditText(){
		// Restores the name from klData and the last saved street from KlSharedPreference.
		name_tv2.setText(klData.getName());
		l5_tv2.setText(KlSharedPreference.get_Street());
		// Applies the stored positions; at this point in setThisView the spinners have no adapter
		// yet.
		province_spinner.setSelection(provinceIndex);
		city_spinner.setSelection(cityIndex);
		county_spinner.setSelection(countyIndex);
		
		// The icons are glyphs drawn with a font loaded from assets; a new Typeface is created on
		// each call.
		Typeface typeFaceCard = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
        icon1.setTypeface(typeFaceCard);
        icon2.setTypeface(typeFaceCard);
        icon3.setTypeface(typeFaceCard);
	}
	public void findViewId(){
		ol = (LinearLayout)this.findViewById(R.id.ol);
		
		location = (LinearLayout)this.findViewById(R.id.location);
		linear2_1 = (LinearLayout)this.findViewById(R.id.linear2_1);
		linear2_2 = (LinearLayout)this.findViewById(R.id.linear2_2);
		linear2_3 = (LinearLayout)this.findViewById(R.id.linear2_3);
		linear2_4 = (LinearLayout)this.findViewById(R.id.linear2_4);
		linear2_5 = (LinearLayout)this.findViewById(R.id.linear2_5);
		linear2_6 = (LinearLayout)this.findViewById(R.id.linear2_6);
		
		icon1 = (TextView)this.findViewById(R.id.icon1);
		icon2 = (TextView)this.findViewById(R.id.icon2);
		icon3 = (TextView)this.findViewById(R.id.icon3);
		name_tv1 = (TextView)this.findViewById(R.id.name_tv1);
		name_tv2 = (TextView)this.findViewById(R.id.name_tv2);
		pro_tv1 = (TextView)this.findViewById(R.id.pro_tv1);
		city_tv1 = (TextView)this.findViewById(R.id.city_tv1);
		county_tv4 = (TextView)this.findViewById(R.id.county_tv4);
		l5_tv1 = (TextView)this.findViewById(R.id.l5_tv1);
		l5_tv2 = (EditText)this.findViewById(R.id.l5_tv2);
		l6_tv1 = (TextView)this.findViewById(R.id.l6_tv1);
		l6_tv2 = (TextView)this.findViewById(R.id.l6_tv2);
		
		// The three spinners map to accountSP1_, accountSP2_ and accountSP3_ in province, city,
		// county order.
		province_spinner = (Spinner)this.findViewById(R.id.accountSP1_);
		city_spinner = (Spinner)this.findViewById(R.id.accountSP2_);
		county_spinner = (Spinner)this.findViewById(R.id.accountSP3_);
		Confirm = (Button)this.findViewById(R.id.Confirm);
		
	}
	private void loadSpinner(){
		// The order of the province_item array must match UtilFinal.province and the switch cases
		// below, because spinner positions are used as indexes into both.
		province_adapter = ArrayAdapter.createFromResource(this, R.array.province_item,
				R.layout.spinner_adapter); 
        province_adapter.setDropDownViewResource(R.layout.spinner_adapter);
        
        TextView tv = (TextView)LayoutInflater.from(this).inflate(R.layout.spinner_adapter, null).findViewById(R.id.spinner);
        tv.setHeight(Util.getSR(0.125));
        tv.setPadding(0, 0, Util.getSR(0.015625), 0);
    	tv.setTextSize(0, Util.getSR(0.040625));
    	
        province_spinner.setAdapter(province_adapter);
        
        // Cascading selection: province fills the city list, city fills the county list
        province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
	
	        @Override
	        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
		        // The position drives the cascade, not the text: position N loads
		        // UtilFinal.province[N], the array resource of that province's cities.
		        provinceId = province_spinner.getSelectedItemPosition();
		        strProvince = province_spinner.getSelectedItem().toString();
		        city_spinner.setPrompt(KlVerifyLocation.city);
		        
		        // Installing a new city adapter resets the city selection, and the listener
		        // attached just after it then reloads the counties for that selection.
		        select(city_spinner, city_adapter, UtilFinal.province[provinceId]);
		        
		        // A fresh listener replaces the previous one on every province change; it reads
		        // provinceId from the field, so it uses the province chosen most recently.
		        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						cityId = city_spinner.getSelectedItemPosition();
						strCity = city_spinner.getSelectedItem().toString();
				        county_spinner.setPrompt(KlVerifyLocation.county);
				        // Each case picks the province's table of county array resources and
				        // indexes it by city position. For example, province position 2 with city
				        // position 0 loads UtilFinal.countyOfHeBei[0]. A position above 33 matches
				        // no case and leaves the old county list in place.
				        switch(provinceId){
							case 0:
								select(county_spinner, county_adapter, UtilFinal.countyOfBeiJing[cityId]);
								break;
							case 1:
								select(county_spinner, county_adapter, UtilFinal.countyOfTianJing[cityId]);
								break;
							case 2:
								select(county_spinner, county_adapter, UtilFinal.countyOfHeBei[cityId]);
								break;
							case 3:
								select(county_spinner, county_adapter, UtilFinal.countyOfShanXi1[cityId]);
								break;
							case 4:
								select(county_spinner, county_adapter, UtilFinal.countyOfNeiMengGu[cityId]);
								break;
							case 5:
								select(county_spinner, county_adapter, UtilFinal.countyOfLiaoNing[cityId]);
								break;
							case 6:
								select(county_spinner, county_adapter, UtilFinal.countyOfJiLin[cityId]);
								break;
							case 7:
								select(county_spinner, county_adapter, UtilFinal.countyOfHeiLongJiang[cityId]);
								break;
							case 8:
								select(county_spinner, county_adapter, UtilFinal.countyOfShangHai[cityId]);
								break;
							case 9:
								select(county_spinner, county_adapter, UtilFinal.countyOfJiangSu[cityId]);
								break;
							case 10:
								select(county_spinner, county_adapter, UtilFinal.countyOfZheJiang[cityId]);
								break;
							case 11:
								select(county_spinner, county_adapter, UtilFinal.countyOfAnHui[cityId]);
								break;
							case 12:
								select(county_spinner, county_adapter, UtilFinal.countyOfFuJian[cityId]);
								break;
							case 13:
								select(county_spinner, county_adapter, UtilFinal.countyOfJiangXi[cityId]);
								break;
							case 14:
								select(county_spinner, county_adapter, UtilFinal.countyOfShanDong[cityId]);
								break;
							case 15:
								select(county_spinner, county_adapter, UtilFinal.countyOfHeNan[cityId]);
								break;
							case 16:
								select(county_spinner, county_adapter, UtilFinal.countyOfHuBei[cityId]);
								break;
							case 17:
								select(county_spinner, county_adapter, UtilFinal.countyOfHuNan[cityId]);
								break;
							case 18:
								select(county_spinner, county_adapter, UtilFinal.countyOfGuangDong[cityId]);
								break;
							case 19:
								select(county_spinner, county_adapter, UtilFinal.countyOfGuangXi[cityId]);
								break;
							case 20:
								select(county_spinner, county_adapter, UtilFinal.countyOfHaiNan[cityId]);
								break;
							case 21:
								select(county_spinner, county_adapter, UtilFinal.countyOfChongQing[cityId]);
								break;
							case 22:
								select(county_spinner, county_adapter, UtilFinal.countyOfSiChuan[cityId]);
								break;
							case 23:
								select(county_spinner, county_adapter, UtilFinal.countyOfGuiZhou[cityId]);
								break;
							case 24:
								select(county_spinner, county_adapter, UtilFinal.countyOfYunNan[cityId]);
								break;
							case 25:
								select(county_spinner, county_adapter, UtilFinal.countyOfXiZang[cityId]);
								break;
							case 26:
								select(county_spinner, county_adapter, UtilFinal.countyOfShanXi2[cityId]);
								break;
							case 27:
								select(county_spinner, county_adapter, UtilFinal.countyOfGanSu[cityId]);
								break;
							case 28:
								select(county_spinner, county_adapter, UtilFinal.countyOfQingHai[cityId]);
								break;
							case 29:
								select(county_spinner, county_adapter, UtilFinal.countyOfNingXia[cityId]);
								break;
							case 30:
								select(county_spinner, county_adapter, UtilFinal.countyOfXinJiang[cityId]);
								break;
							case 31:
								select(county_spinner, county_adapter, UtilFinal.countyOfHongKong[cityId]);
								break;
							case 32:
								select(county_spinner, county_adapter, UtilFinal.countyOfAoMen[cityId]);
								break;
							case 33:
								select(county_spinner, county_adapter, UtilFinal.countyOfTaiWan[cityId]);
								break;
				        }
				        // Replaced on every city change. This listener is the only place that
				        // records county names and all three positions for Confirm.
				        county_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								strProvince = province_spinner.getSelectedItem().toString();
								strCity = city_spinner.getSelectedItem().toString();
								strCounty = county_spinner.getSelectedItem().toString();
								// For an ArrayAdapter the item id equals the position, so these
								// are positions narrowed from long to int.
								provinceIndex = (int)province_spinner.getSelectedItemId();
								cityIndex = (int)city_spinner.getSelectedItemId();
								countyIndex = (int)county_spinner.getSelectedItemId();
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								
							}
				        	
				        });
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						
					}
		        	
		        });
	        }
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
	}
	/**
	 * Builds an ArrayAdapter from the array resource id arry and installs it on spin. The adapter
	 * parameter is a local copy, so assigning it leaves the caller's city_adapter or
	 * county_adapter field unchanged; only the spinner holds the new adapter.
	 */
	private void select(Spinner spin,ArrayAdapter<CharSequence> adapter, int arry){
		adapter = ArrayAdapter.createFromResource(KlVerifyLocation.this, arry,
				R.layout.spinner_adapter);

        adapter.setDropDownViewResource(R.layout.spinner_adapter);
        
        spin.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		 switch(v.getId())
		 {
		 case R.id.l6_tv2:
			 // A location is requested only after a street is typed; otherwise a dialog is shown
			 // that its single button closes.
			 if(l5_tv2.getText() == null || l5_tv2.getText().toString().length() == 0){
				 Kldialog=new KlVerifyDialog(context);
				 Kldialog.setTitle("卡小二提示");
				 Kldialog.setMessage("请先填写街道地址.");
				 Kldialog.setGreenButton("确定");
				 Kldialog.setCanceledOnTouchOutside(false);
				 Kldialog.show();
				 Kldialog.getGreenButton().setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						Kldialog.cancel();
					}});
			 }else{
				 // The application object must be a BaiduLocation. Its location client is
				 // configured by setLocationOption and started, then KlCommunicationThread, tagged
				 // KLVERIFY_LOC, runs on a new thread.
				 mLocClient = ((BaiduLocation)getApplication()).mLocationClient;
				 setLocationOption();
				 mLocClient.start();
				 new Thread(new KlCommunicationThread("KLVERIFY_LOC", this)).start();
				 // The progress dialog is created here, and MyHandler dismisses it only if it is
				 // showing.
				 kDialog = new KxeDialog(this, R.style.Kxe_note, "正在获取您的位置信息...");
				 kDialog.setCanceledOnTouchOutside(false);
			 }
			 break;
		 case R.id.Confirm:
			 // Confirm needs a resolved location. Empty text, or the placeholder that MyHandler
			 // writes back after every failure, blocks saving.
			 if(l6_tv2.getText() == null ||l6_tv2.getText().toString().length() == 0||l6_tv2.getText().toString().equals("点击获取")){
				 Kldialog=new KlVerifyDialog(context);
				 Kldialog.setTitle("卡小二提示");
				 Kldialog.setMessage("请先获取当前位置.");
				 Kldialog.setGreenButton("确定");
				 Kldialog.setCanceledOnTouchOutside(false);
				 Kldialog.show();
				 Kldialog.getGreenButton().setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						Kldialog.cancel();
					}});
			 }else{
				 // Saves the names and positions from the spinner listeners; any that no listener
				 // has set yet are saved as null or 0.
				 KlSharedPreference.set_Province(strProvince);
				 KlSharedPreference.set_City(strCity);
				 KlSharedPreference.set_County(strCounty);
				 KlSharedPreference.set_ProvinceID(provinceIndex);
				 KlSharedPreference.set_CityID(cityIndex);
				 KlSharedPreference.set_CountyID(countyIndex);
				 KlSharedPreference.set_Street(l5_tv2.getText().toString());
				
				 // Sends arg1 333 to kl_verify_internet_h and then leaves this screen through
				 // reBack.
				 Message m = kl_verify_internet_h.obtainMessage();	
			     m.arg1=333;
			     kl_verify_internet_h.sendMessage(m);
			     reBack();
			 }
			 break;
		 }
	}
	/**
	 * Acts only on messages whose arg1 is 11, which carry a Boolean success flag in obj. The
	 * address and city code are read from locEntity, not from the message.
	 */
	public class MyHandler extends Handler {
		MyHandler(Looper l) {
			super(l);
		}
		public void handleMessage(Message msg) {
			if(msg.arg1==11){
				if (kDialog!=null&&kDialog.isShowing()) kDialog.dismiss();
				boolean ret = (Boolean)msg.obj;
				
				// A false flag and a missing or empty city code count alike as failure: the
				// failure dialog is shown, the row is reset to the placeholder and frame state 3
				// is stored.
				String cityCode = locEntity.getCityCode();
				if(!ret || cityCode == null || cityCode.length() <= 0){
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("卡小二提示");
					Kldialog.setMessage("位置信息获取失败！");
					Kldialog.setGreenButton("确定");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getGreenButton().setOnClickListener(new View.OnClickListener(){
						public void onClick(View v) {
							Kldialog.cancel();
						}
					});
					l6_tv2.setText("点击获取");
					KlSharedPreference.setFrame3_3Visible(3);
				}else{
					// A city code listed in UtilFinal.citySurfix is accepted: the row shows
					// locEntity's address, which lets Confirm pass, state 2 is stored and
					// saveDraft is called. Any other code resets the row and stores state 3, with
					// a message that the location is not supported.
					if(UtilFinal.citySurfix.contains(cityCode)){
						Kldialog = new KlVerifyDialog(context);
						Kldialog.setTitle("卡小二提示");
						Kldialog.setMessage("位置信息已获取！");
						Kldialog.setGreenButton("确定");
						Kldialog.setCanceledOnTouchOutside(false);
						Kldialog.show();
						Kldialog.getGreenButton().setOnClickListener(new View.OnClickListener(){
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
						l6_tv2.setText(locEntity.getAddr());
						KlSharedPreference.setFrame3_3Visible(2);
						BaseActivity.saveDraft();
					}else{
						l6_tv2.setText("点击获取");
						Kldialog = new KlVerifyDialog(context);
						Kldialog.setTitle("卡小二提示");
						Kldialog.setMessage("您的位置暂不支持闪电借借款！");
						Kldialog.setGreenButton("确定");
						Kldialog.setCanceledOnTouchOutside(false);
						Kldialog.show();
						Kldialog.getGreenButton().setOnClickListener(new View.OnClickListener(){
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
						KlSharedPreference.setFrame3_3Visible(3);
					}
				}
			}
		}
	}
}
