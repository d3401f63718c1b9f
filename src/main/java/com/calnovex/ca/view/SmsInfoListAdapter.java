/*
 * Shows a list of BankCardInfo rows followed by one extra blank entry that the constructor appends
 * to the caller's list. Rows use two view types: index 6 inflates R.layout.add, and every other
 * index inflates R.layout.smsinfolist. For smsinfolist rows, the bank-name font, label margins and
 * block sizes are set from Util.getSR. The views found for each row are kept in a ViewHolder
 * stored as the view's tag, so a recycled row is returned as is without rebuilding. getView sets
 * no text from the BankCardInfo items; it only builds, sizes and styles the row views, and regular
 * rows swap the sms_ll_b background while pressed.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.db.BankCardInfo;
import com.calnovex.ca.util.Util;

import java.util.List;

public class SmsInfoListAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	Util util = new Util();
	List<BankCardInfo> smslist;
	Context context;

	/**
	 * The blank BankCardInfo is added to the list object the caller passed, not to a copy, so the
	 * caller sees its size grow by one; a null list throws NullPointerException here.
	 */
	public SmsInfoListAdapter(Context ctx, List<BankCardInfo> sms) {
		BankCardInfo bci = new BankCardInfo();
		sms.add(bci);
		context = ctx;
		smslist = sms;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return smslist != null ? smslist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return smslist != null ? smslist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types make the list keep separate recycle pools, so an add row is never handed back
		// as convertView for a card row and the holder fields match the layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With six cards passed in, the appended blank item lands at index 6 and gets type 1. With
		// fewer than six, no row has type 1; with more, the card at index 6 gets the add layout
		// instead.
		return position == 6 ? 1 : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Only position 6 gets the add layout. This choice is made only when convertView is
			// null; a recycled view always comes from the same view type.
			if (position == 6) {
				convertView = mInflater.inflate(R.layout.add, null);
				TextView btn_1 = (TextView) convertView.findViewById(R.id.btn_1);
				holder.btn_1 = btn_1;

			} else {
				convertView = mInflater.inflate(R.layout.smsinfolist, null);

				TextView bankname = (TextView) convertView.findViewById(R.id.tv_bank_name);
				holder.bankinfo = bankname;

				MarginLayoutParams mlp = (MarginLayoutParams) bankname.getLayoutParams();
				mlp.leftMargin = util.getSR(0.05625);
				// The typeface is loaded from assets each time a regular row is built, so the font
				// file must exist at fonts/KKBankIcon.ttf or createFromAsset fails.
				Typeface typeFaceBank = Typeface.createFromAsset(context.getAssets(), "fonts/KKBankIcon.ttf");
				bankname.setTypeface(typeFaceBank);
				// The size is given in px, like the px sizes used in the other adapters.
				bankname.setTextSize(TypedValue.COMPLEX_UNIT_PX, util.getSR(0.05625));

				LinearLayout sms_ll_1 = (LinearLayout) convertView.findViewById(R.id.sms_ll_1);
				ViewGroup.LayoutParams sms_ll_1_p = sms_ll_1.getLayoutParams();
				// All four blocks share the height factor 0.23125, while their width factors
				// 0.3125, 0.3, 0.203125 and 0.184375 add up to exactly 1.0.
				sms_ll_1_p.height = util.getSR(0.23125);
				sms_ll_1_p.width = util.getSR(0.3125);

				LinearLayout sms_ll_2 = (LinearLayout) convertView.findViewById(R.id.sms_ll_2);
				ViewGroup.LayoutParams sms_ll_2_p = sms_ll_2.getLayoutParams();
				sms_ll_2_p.height = util.getSR(0.23125);
				sms_ll_2_p.width = util.getSR(0.3);

				LinearLayout sms_ll_3 = (LinearLayout) convertView.findViewById(R.id.sms_ll_3);
				ViewGroup.LayoutParams sms_ll_3_p = sms_ll_3.getLayoutParams();
				sms_ll_3_p.height = util.getSR(0.23125);
				sms_ll_3_p.width = util.getSR(0.203125);

				LinearLayout sms_ll_4 = (LinearLayout) convertView.findViewById(R.id.sms_ll_4);
				ViewGroup.LayoutParams sms_ll_4_p = sms_ll_4.getLayoutParams();
				sms_ll_4_p.height = util.getSR(0.23125);
				sms_ll_4_p.width = util.getSR(0.184375);

				LinearLayout sms_ll_b = (LinearLayout) convertView.findViewById(R.id.sms_ll_b);
				MarginLayoutParams sms_ll_b_p = (MarginLayoutParams) sms_ll_b.getLayoutParams();
				// These params are changed in place on the freshly inflated layout before the view
				// is returned, so the new height and top margin take effect when it is first laid
				// out.
				sms_ll_b_p.height = util.getSR(0.23125);
				sms_ll_b_p.topMargin = util.getSR(0.03125);

				TextView sms_ll_t1 = (TextView) convertView.findViewById(R.id.sms_ll_t1);
				TextView sms_ll_v1 = (TextView) convertView.findViewById(R.id.sms_ll_v1);
				holder.t1 = sms_ll_t1;
				holder.v1 = sms_ll_v1;
				MarginLayoutParams sms_ll_t1_p = (MarginLayoutParams) sms_ll_t1.getLayoutParams();
				sms_ll_t1_p.rightMargin = util.getSR(0.0125);
				MarginLayoutParams sms_ll_v1_p = (MarginLayoutParams) sms_ll_v1.getLayoutParams();
				sms_ll_v1_p.rightMargin = util.getSR(0.0125);

				TextView sms_ll_t2 = (TextView) convertView.findViewById(R.id.sms_ll_t2);
				TextView sms_ll_v2 = (TextView) convertView.findViewById(R.id.sms_ll_v2);
				holder.t2 = sms_ll_t2;
				holder.v2 = sms_ll_v2;
				MarginLayoutParams sms_ll_t2_p = (MarginLayoutParams) sms_ll_t2.getLayoutParams();
				sms_ll_t2_p.rightMargin = util.getSR(0.0125);
				MarginLayoutParams sms_ll_v2_p = (MarginLayoutParams) sms_ll_v2.getLayoutParams();
				sms_ll_v2_p.rightMargin = util.getSR(0.0125);

				TextView sms_ll_t3 = (TextView) convertView.findViewById(R.id.sms_ll_t3);
				TextView sms_ll_v3 = (TextView) convertView.findViewById(R.id.sms_ll_v3);
				holder.t3 = sms_ll_t3;
				holder.v3 = sms_ll_v3;
				MarginLayoutParams sms_ll_t3_p = (MarginLayoutParams) sms_ll_t3.getLayoutParams();
				sms_ll_t3_p.rightMargin = util.getSR(0.0125);
				MarginLayoutParams sms_ll_v3_p = (MarginLayoutParams) sms_ll_v3.getLayoutParams();
				sms_ll_v3_p.rightMargin = util.getSR(0.0125);

				// The listener is added only when a regular row is created, and recycled regular
				// rows keep it.
				convertView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						if (event.getAction() == MotionEvent.ACTION_DOWN)
							v.findViewById(R.id.sms_ll_b).setBackgroundResource(R.drawable.smsinfoback_a);
						else if (event.getAction() == MotionEvent.ACTION_UP)
							v.findViewById(R.id.sms_ll_b).setBackgroundResource(R.drawable.smsinfoback_n);
						else if (event.getAction() == MotionEvent.ACTION_CANCEL)
							v.findViewById(R.id.sms_ll_b).setBackgroundResource(R.drawable.smsinfoback_n);

						// Returning false leaves the touch unconsumed, so the list still gets the
						// event for its own click and scroll handling. UP and CANCEL both restore
						// the normal background, so a touch cancelled by scrolling does not leave
						// the row pressed.
						return false;
					}
				});

			}
			convertView.setTag(holder);
		} else {

			// Only the tag is read on reuse and no view is updated, so a recycled row keeps
			// whatever its views held before.
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Keeps the row index given at construction and, on click, looks up that item through getItem.
	 */
	class SysClick implements OnClickListener {

		int ci = -1;

		public SysClick(int index) {

			this.ci = index;
		}

		@Override
		public void onClick(View v) {
			BankCardInfo sbi = (BankCardInfo) getItem(ci);
		}
	}

	/**
	 * btn_1 is filled only for the add row, and bankinfo, t1 to t3 and v1 to v3 only for regular
	 * rows, so the fields not used by a row's type stay null.
	 */
	static class ViewHolder {
		public TextView btn_1;
		public TextView bankinfo;
		public String bankindex;
		public RelativeLayout rl_button_info;
		public TextView t1;
		public TextView v1;

		public TextView t2;
		public TextView v2;

		public TextView t3;
		public TextView v3;
	}

}
