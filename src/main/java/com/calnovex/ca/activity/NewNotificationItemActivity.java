/*
 * Edits the payment-reminder settings of one card. setThisView reads card, bank, due date and
 * amount from the launching intent and sizes the rows. The user picks reminder on or off from a
 * two-entry spinner and, when no amount was passed in, may type one. Saving runs on a worker
 * thread: it stores "month-amount" in shared preferences, then sends the encrypted settings to the
 * server. saveHandler gets the outcome on the main thread, closes the progress dialog, shows a
 * toast and, only on success, stores the reminder flag. setThisView must run first because it
 * fills every field the thread and handler read.
 */
package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.util.Des;
import com.calnovex.ca.util.HttpExecutorService;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewNotificationItemActivity extends BaseActivity {
	private Context context;
	/**
	 * notifyKey joins the card number with both mail addresses to identify this card's saved
	 * entries; notifyMoneyKey is the same key with "money" in front.
	 */
	private String cardNumber, cardLogo, bankName, payDate, payment, bankMail, userMail, notifyKey, notifyMoneyKey;//卡末四位，银行图标，还款日，消费，用户和银行邮箱
	/**
	 * month is the 1-based month of payDate, compared with the month saved alongside an amount.
	 */
	private int days, month;
	/**
	 * notiFlag is true when the spinner's second entry is chosen. notifyMoney is true when the
	 * intent's payment is empty, which enables the amount field.
	 */
	private boolean notiFlag, notifyMoney;
	private EditText tvNotiItemContent3;
	@Override
	public int getThisLayout()
	{
		return R.layout.new_kl_notification_item;
	}
	@Override
	public void setThisView()
	{
		context = this ;
		Intent intent = getIntent();
		if (intent != null) {
			cardLogo = intent.getStringExtra("cardLogo");
			cardNumber = intent.getStringExtra("cardNumber");
			bankName = intent.getStringExtra("bankName");
			payDate = intent.getStringExtra("payDate");
			// Defaults to reminder on when the extra is missing.
			notiFlag = intent.getBooleanExtra("notiFlag", true);
			days = intent.getIntExtra("days", 0);
			payment = intent.getStringExtra("payment");
			bankMail = intent.getStringExtra("bankMail");
			userMail = intent.getStringExtra("userMail");
			notifyKey = cardNumber+bankMail+userMail;
			notifyMoneyKey = "money" + notifyKey;
		} else {
			finish();
		}
		//判断是否需要显示金额的输入框
		notifyMoney = payment.equals("");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		String[] dayChose = {"关闭提醒","提前3天"};
		Calendar cal = Calendar.getInstance();
		try {
			// If payDate cannot be parsed, cal keeps the current time, so the current month is
			// used instead.
			cal.setTime(sdf.parse(payDate));
		}catch (ParseException e) {
			e.printStackTrace();
		}
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");//设置字体
		TextView tvNotiTitle = (TextView) findViewById(R.id.tvNotiTitle);
		String showCardNumber = "";
		// Turns "-" separators into "、" and drops the last character. For example, "1234-5678-"
		// becomes "1234、5678、" and then "1234、5678".
		if (!cardNumber.equals("")){
			showCardNumber = cardNumber.replaceAll("-", "、");
			showCardNumber = showCardNumber.substring(0, showCardNumber.length()-1);
		}
		tvNotiTitle.setText(bankName + " " +showCardNumber);
		//********************************顶部View尺寸计算**************************************
		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams)findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin  = Util.getSR(0.046875);
		mlpButtonIcon.topMargin    = Util.getSR(0.046875);
		mlpButtonIcon.width  = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util.getSR(0.15625);
		tvNotiTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		tvNotiTitle.getLayoutParams().height = Util.getSR(0.084375);
		((ViewGroup.MarginLayoutParams)tvNotiTitle.getLayoutParams()).leftMargin = Util.getSR(0.04375);
		Spinner spChoseBeforeDay = (Spinner) findViewById(R.id.spChoseBeforeDay);
		spChoseBeforeDay.setAdapter(new ChoseAdapter(dayChose, this));
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		RelativeLayout rlNotiItem1 = (RelativeLayout) findViewById(R.id.rlNotiItem1);
		RelativeLayout rlNotiItem2 = (RelativeLayout) findViewById(R.id.rlNotiItem2);
		RelativeLayout rlNotiItem3 = (RelativeLayout) findViewById(R.id.rlNotiItem3);
		rlList.add(rlNotiItem1);
		rlList.add(rlNotiItem2);
		rlList.add(rlNotiItem3);
		// The three rows get the same width, height and side padding.
		for (RelativeLayout rl : rlList){
			rl.getLayoutParams().width  = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.140625);
			rl.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
		}
		List<TextView> tvlist = new ArrayList<TextView>();
		tvlist.add((TextView)findViewById(R.id.ivNotiItemIcon1));
		tvlist.add((TextView)findViewById(R.id.ivNotiItemIcon2));
		tvlist.add((TextView)findViewById(R.id.ivNotiItemIcon3));
		for (TextView ivIcon:tvlist){
			ivIcon.setTypeface(typeFace);
			ivIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
			ViewGroup.MarginLayoutParams mlpIvIcon = (ViewGroup.MarginLayoutParams)ivIcon.getLayoutParams();
			mlpIvIcon.rightMargin  = Util.getSR(0.015625);
			mlpIvIcon.width  	   = Util.getSR(0.0875);
			mlpIvIcon.height 	   = Util.getSR(0.0875);
		}
		// Single characters drawn with the icon font set on these views.
		tvlist.get(0).setText("h");//h
		tvlist.get(1).setText("l");//l
		tvlist.get(2).setText("d");//d
		// The list is emptied so it can be reused for the three label views.
		tvlist.clear();
		TextView tvNotiItemEnd1 = (TextView) findViewById(R.id.tvNotiItemEnd1);
		TextView tvNotiItemEnd3 = (TextView) findViewById(R.id.tvNotiItemEnd3);
		tvNotiItemEnd3.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		tvNotiItemEnd1.setTypeface(typeFace);
		tvNotiItemEnd1.setText("O");
		// Set in pixels, not sp, so the glyph matches the pixel width and height set below.
		tvNotiItemEnd1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.05625));
		ViewGroup.MarginLayoutParams mlpIvIcon = (ViewGroup.MarginLayoutParams)tvNotiItemEnd1.getLayoutParams();
		mlpIvIcon.width    = Util.getSR(0.05625);
		mlpIvIcon.height   = Util.getSR(0.05625);
		TextView tvNotiItem3 = (TextView) findViewById(R.id.tvNotiItem3);
		// Calendar.MONTH counts from zero, hence +1. A MONTH value of 2 shows "3月应还".
		tvNotiItem3.setText((cal.get(Calendar.MONTH) + 1) + "月应还");
		month = cal.get(Calendar.MONTH) + 1;
		tvlist.add((TextView)findViewById(R.id.tvNotiItem1));
		tvlist.add((TextView)findViewById(R.id.tvNotiItem2));
		tvlist.add(tvNotiItem3);
		for (TextView tv:tvlist){
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		}
		tvlist.clear();
		TextView tvNotiItemContent2 = (TextView) findViewById(R.id.tvNotiItemContent2);
		tvNotiItemContent3 = (EditText) findViewById(R.id.tvNotiItemContent3);
		tvNotiItemContent3.setPadding(0, 0, Util.getSR(0.00625), 0);
		// Starts with the passed payment. When that is empty, a saved amount for the same month
		// may replace it below.
		tvNotiItemContent3.setText(payment);
		tvNotiItemContent2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		tvNotiItemContent3.getLayoutParams().width = Util.getSR(0.3125);
		tvNotiItemContent3.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		if (notifyMoney){
			tvNotiItemContent3.setEnabled(true);
			// Saved value has the form "month-amount", where the amount is "Na" when the user left
			// it blank.
			String saveInfo = u.getSharedPre(context, notifyMoneyKey);
			// The default "30" never equals a month from 1 to 12, so nothing is restored when no
			// value was saved.
			String saveMonth = "30";
			String saveMoney = "";
			if (saveInfo != null && !saveInfo.equals("")) {
				// keep the trailing empty part of values saved as "month-"
				saveMonth = saveInfo.split("-", -1)[0];
				// With limit -1, "3-" splits into ["3", ""], so index 1 exists. Without the limit
				// it would split into ["3"] and index 1 would throw.
				saveMoney = saveInfo.split("-", -1)[1];
			}
			// A saved "3-1500" with month 3 fills in "1500". A saved "3-Na", or a value from
			// another month, leaves the field as it was.
			if (!saveMoney.equals("Na") && Integer.parseInt(saveMonth)==month) {
				tvNotiItemContent3.setText(saveMoney);
			}
		}else {
			tvNotiItemContent3.setEnabled(false);
		}
		if (notiFlag){
			// Index 1 is the "提前3天" entry, meaning the reminder is on.
			spChoseBeforeDay.setSelection(1);
		}else {
			spChoseBeforeDay.setSelection(0);
		}
		// Progress dialog shown while the save thread runs; saveHandler cancels it.
		dialog2 = new KxeDialog(context, R.style.Kxe_dialog, "正在与服务器通讯...");
		rlNotiItem1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping anywhere on the row opens the spinner's dropdown.
				findViewById(R.id.spChoseBeforeDay).performClick();
			}
		});
		spChoseBeforeDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 turns the reminder off and 1 turns it on. Both the save thread and
				// the success handler read this value.
				notiFlag = (position == 1);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		////////////////////////////////title///////////////////////
		NewTitleBar title_bar = (NewTitleBar)findViewById(R.id.title_bar);
		title_bar.setTitleContent("提醒设置");
		title_bar.setSetting("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no network, only the tip dialog is shown and no thread starts.
				if(!chkNetWork()) {
					Kldialog = new KlVerifyDialog(context);
					setNetWorkTip(NewNotificationItemActivity.this);
				} else {
					dialog2.show();
					saveThread = new Thread() {
						@Override
						public void run() {
							try {
								// payInfo stays empty unless notifyMoney is set and an amount was
								// typed; then it becomes "amount<>payDate".
								String money="";
								String payInfo = "";
								if (notifyMoney){
									money = tvNotiItemContent3.getText().toString();
									if (!money.equals("")){
										payInfo = money + "<>" + payDate;
									}else {
										// A blank amount is stored as "Na", so the next opening
										// restores nothing.
										money = "Na";
									}
								}
								// Written before the request, so the local amount is kept even if
								// the request fails.
								u.saveSharedPre(context, notifyMoneyKey, month + "-" + money);
								// Builds parameters a and u plus ua, whose fields are joined by
								// "<>": encrypted bank mail, encrypted user mail, card number,
								// USERID, the reminder flag, literal true, then payInfo.
								StringBuilder sb = new StringBuilder(ServerAddress.ROOT + "/billparse/q.do?");
								sb.append("a=").append(Des.enCrypto("setp", Des.pass_key)).append("&")
										.append("u=").append(Des.enCrypto("android", Des.pass_key)).append("&")
										.append("ua=").append(Des.enCrypto(bankMail, Des.pass_key)).append("<>")
										.append(Des.enCrypto(userMail, Des.pass_key)).append("<>")
										.append(cardNumber).append("<>")
										.append(USERID).append("<>")
										.append(String.valueOf(notiFlag)).append("<>")
										.append(String.valueOf(true)).append("<>")
										.append(payInfo);
								// Any exception, from encryption or from this request, sends the
								// failure code instead of the success code.
								HttpExecutorService.getHttpText(sb.toString(), 20);
								saveHandler.sendEmptyMessage(0x00000f);
							}catch(Exception e) {
								saveHandler.sendEmptyMessage(0x00000e);
							}
						}
					};
					saveThread.start();
				}
			}
		});
	}
	private class ChoseAdapter extends BaseAdapter {
		private String[] data;
		private LayoutInflater inflater;
		public ChoseAdapter(String[] data, Context context) {
			super();
			this.data = data;
			this.inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			// Only two entries exist; getView sets text only for positions 0 and 1.
			return data.length;
		}
		@Override
		public Object getItem(int position) {
			// Selection is handled by position alone, so no item object is returned.
			return null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View theView = convertView;
			// A new row is inflated only when there is no view to reuse; its Holder travels with
			// it as the tag.
			if (convertView == null) {
				theView = inflater.inflate(R.layout.new_spinner, null, false);
				theView.setTag(new Holder(theView));
			}
			Holder holder = (Holder) theView.getTag();
			TextView tvSpinner = holder.getTvSpinner();
			if (position < 2) {
				tvSpinner.setText(data[position]);
			}
			return theView;
		}
		private class Holder {
			private View itemView = null;
			private TextView tvSpinner = null;
			public Holder(View view) {
				itemView = view;
			}
			public TextView getTvSpinner() {
				// Looked up and sized once per holder, so a reused row is not measured and styled
				// again.
				if (tvSpinner == null) {
					tvSpinner = (TextView) itemView.findViewById(R.id.newspItem);
					tvSpinner.getLayoutParams().height = Util.getSR(0.140625);
					tvSpinner.setPadding(Util.getSR(0.025), 0, Util.getSR(0.025), 0);
					((ViewGroup.MarginLayoutParams)tvSpinner.getLayoutParams()).leftMargin = Util.getSR(0.03125);
					((ViewGroup.MarginLayoutParams)tvSpinner.getLayoutParams()).rightMargin = Util.getSR(0.03125);
					tvSpinner.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
				}
				return tvSpinner;
			}
		}
	}
	//数据保存线程
	private Thread saveThread;
	//数据保存句柄
	private Handler saveHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 0x00000f means the request finished and 0x00000e means an exception occurred;
				// any other code is ignored.
				case 0x00000f:
					saveThread = null;
					dialog2.cancel();
					Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
					// The reminder flag is stored locally as "true" or "false" only after the
					// server call succeeds.
					u.saveSharedPre(context, notifyKey, notiFlag + "");
					break ;
				case 0x00000e:
					saveThread = null;
					dialog2.cancel();
					Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
					break ;
				default:
					break ;
			}
		}
	};
}
