/*
 * Binds a list of NotificationInfo card bills into list rows, each showing a bank icon, the bank
 * name with the card number, a repayment-reminder status line and a switch. getView reuses rows
 * through a ViewHolder. It works out the day gap between today and the pay date to pick the status
 * text. It also wires the switch so that toggling it updates the item's flag, stores it through
 * setUserConf keyed by card number, and redraws the list. Per-row values sit in instance fields
 * that each getView call overwrites, so they only mean something during the call that set them.
 */
package com.calnovex.ca.receiver;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.SwitchView;
import com.calnovex.ca.view.ViewToggleListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class KlNotiBillAdapter extends BaseAdapter {
	/**
	 * Scratch values for the row being bound; every getView call overwrites them, and payDate may
	 * be moved forward to the next due date during the call.
	 */
	private String payDate;
	private LayoutInflater mInflater;
	private int days;
	private String cardLogo;
	private String cardNumber;
	private String bankName;
	private boolean notiFlag;
	private KlNotificationActivity mContext;
	private ViewHolder holder;
	private List<NotificationInfo> creditList;
	public KlNotiBillAdapter(KlNotificationActivity mContext,List<NotificationInfo> creditList) {
		this.mContext = mContext;
		this.creditList = creditList;
		mInflater = LayoutInflater.from(mContext); 
	}
	@Override
	public int getCount() {
		return creditList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the NotificationInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.kl_notification_billitem, null);
			holder.noti_item_rela = (RelativeLayout) convertView.findViewById(R.id.noti_item_rela);
			holder.noti_item_linear = (LinearLayout) convertView.findViewById(R.id.noti_item_linear);
			holder.noti_item_tv1 = (TextView) convertView.findViewById(R.id.noti_item_tv1);
			holder.noti_item_tv2 = (TextView) convertView.findViewById(R.id.noti_item_tv2);
			holder.noti_item_tv3 = (TextView) convertView.findViewById(R.id.noti_item_tv3);
			holder.notify_switchBtn = (SwitchView) convertView.findViewById(R.id.notify_switchBtn);
			
			// Sizes come from Util.getSR fractions and are applied only when a row is first
			// inflated; recycled rows keep them.
			holder.noti_item_rela.getLayoutParams().height = Util.getSR(0.15625);
			holder.noti_item_rela.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			holder.noti_item_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.109375));
			// The typeface is loaded from assets once per newly inflated row, and the card icon
			// text in tv1 is drawn in this font.
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(),"fonts/KKBankIcon.ttf"); //根据路径得到Typeface
			holder.noti_item_tv1.setTypeface(tf); //设置字体
			holder.noti_item_tv2.getLayoutParams().width = Util.getSR(0.4375);
			holder.noti_item_tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			holder.noti_item_tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
			RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) holder.noti_item_linear.getLayoutParams(); //取LinearLayout当前的布局参数 
			linearParams.leftMargin = Util.getSR(0.03125);
			holder.notify_switchBtn.getLayoutParams().width = Util.getSR(0.203125);
			holder.notify_switchBtn.getLayoutParams().height = Util.getSR(0.09375);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的视图也要更新位置标记
		holder.notify_switchBtn.setTag(position);
		// Null fields become empty strings, so the text and date code below never sees null.
		cardLogo = creditList.get(position).getCardIcon()==null?"":creditList.get(position).getCardIcon();
		cardNumber = creditList.get(position).getCardNum()==null?"":creditList.get(position).getCardNum();
		bankName = creditList.get(position).getBankName()==null?"":creditList.get(position).getBankName();
		String B_date= creditList.get(position).getB_date()==null?"":creditList.get(position).getB_date();
		payDate= creditList.get(position).getPay_date()==null?"":creditList.get(position).getPay_date();
		notiFlag = creditList.get(position).getNotifiFlag();
		holder.noti_item_tv1.setText(cardLogo); //bank_icon
		String str=String.valueOf(bankName)+" ";
		// A trailing comma on the card number is dropped before display, e.g. "1234," shows as
		// "1234" after the bank name and a space.
		if(cardNumber.endsWith(",")){
			holder.noti_item_tv2.setText(String.valueOf(str+cardNumber.substring(0, cardNumber.length()-1)));
		}else{
			holder.noti_item_tv2.setText(String.valueOf(str+cardNumber));
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		// Today is formatted in the same yyyy/MM/dd pattern as the stored pay dates so daysBetween
		// compares like with like.
		String curDate = sdf.format(cal.getTime());
		days = KlNotificationActivity.daysBetween(curDate, payDate);
		if (days < 0) { // 本月已经过了还款日
			// Up to three days overdue, the row says how many days late it is; -days turns e.g. -2
			// into 2.
			if (days >= -3) {
				if (notiFlag) {
					holder.noti_item_tv3.setText("您已经超过还款日" + -days+"天");
					holder.notify_switchBtn.setCheck(true);
				} else {
					holder.noti_item_tv3.setText("尚未开启还款提醒");
					holder.notify_switchBtn.setCheck(false);
				}
			} else {
				// More than three days past: the pay date is moved into this month, and if that
				// has also passed, into next month, so the countdown points at the next due date.
				if (notiFlag) {
					String tomDate[] = payDate.split("/");
					String sp[] = KlNotificationActivity.getMonthEndDate(payDate).split("/");
					// When the pay day equals the day part of getMonthEndDate(payDate), the new
					// date comes from getMonthEndDate(curDate) instead of copying the day number.
					if (tomDate[2].equals(sp[2])) {
						payDate = KlNotificationActivity.getMonthEndDate(curDate);
					} else if (curDate.substring(0, 2).equals("01")
							&& tomDate[2].equals("30")) {
						payDate = KlNotificationActivity.getMonthEndDate(curDate);
					} else {
						// Otherwise keeps this year and month from curDate (its first 8
						// characters, "yyyy/MM/") and appends the pay date's two-digit day, e.g.
						// day 15 becomes the 15th of this month.
						payDate = curDate.substring(0, 8)+ payDate.substring(payDate.length() - 2);
					}
					days = KlNotificationActivity.daysBetween(curDate, payDate);
					if (days < 0) {
						// The day has already passed this month, so the next pay date is in the next month.
						Calendar next = Calendar.getInstance();
						// Setting day 1 before adding a month keeps today's day number out of the
						// month step; the pay day is then clamped to the new month's length, e.g.
						// pay day 31 in a 30-day month gives the 30th.
						next.set(Calendar.DAY_OF_MONTH, 1);
						next.add(Calendar.MONTH, 1);
						int payDay = Integer.parseInt(payDate.substring(payDate.length() - 2));
						next.set(Calendar.DAY_OF_MONTH, Math.min(payDay, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
						payDate = sdf.format(next.getTime());
						days = KlNotificationActivity.daysBetween(curDate, payDate);
					}
					// The reminder is three days before the pay date: days 10 shows 7, and any
					// days of 3 or less shows 0.
					holder.noti_item_tv3.setText("距还款提醒还有"+ (days - 3 > 0 ? days - 3 : 0) + "天");
					holder.notify_switchBtn.setCheck(true);
				} else {
					holder.noti_item_tv3.setText("尚未开启还款提醒");
					holder.notify_switchBtn.setCheck(false);
				}
			}
		} else if (days == 0) {
			if (notiFlag) {
				holder.noti_item_tv3.setText("您今天是还款日");
				holder.notify_switchBtn.setCheck(true);
			} else {
				holder.noti_item_tv3.setText("尚未开启还款提醒");
				holder.notify_switchBtn.setCheck(false);
			}
		} else {
			if (notiFlag) {
				holder.noti_item_tv3.setText("距还款提醒还有"+ (days - 3 > 0 ? days - 3 : 0) + "天");
				holder.notify_switchBtn.setCheck(true);
			} else {
				holder.noti_item_tv3.setText("尚未开启还款提醒");
				holder.notify_switchBtn.setCheck(false);
			}
		}
		// A fresh listener is set on every bind and reads the row position from the switch tag set
		// above, so a recycled row acts on its current item.
		holder.notify_switchBtn.setSwitchListener(new ViewToggleListener() {
			
			@Override
			public void onToggle(boolean CheckState,View view) {
				int pos = (Integer) view.getTag();
				for (int i = 0; i < creditList.size(); i++) {
					if(CheckState){
						// The new state is written to the item and stored with the card number as
						// key and "true" or "false" as value.
						creditList.get(pos).setNotifiFlag(true);
						BaseActivity.u.setUserConf(mContext, creditList.get(pos).getCardNum(), "true");
					}else{
						creditList.get(pos).setNotifiFlag(false);
						BaseActivity.u.setUserConf(mContext, creditList.get(pos).getCardNum(), "false");
					}
				}
				// Redraws the list so every row's status text is recomputed from the updated
				// flags.
				notifyDataSetChanged();
			}
		});		
		return convertView;
	}
	/**
	 * Holds a row's child views in the row's tag so recycled rows skip findViewById.
	 */
	public final class ViewHolder {
		public RelativeLayout noti_item_rela;
		public LinearLayout noti_item_linear;
		public TextView noti_item_tv1;
		public TextView noti_item_tv2;
		public TextView noti_item_tv3;
		public SwitchView notify_switchBtn;
	}
	

}
