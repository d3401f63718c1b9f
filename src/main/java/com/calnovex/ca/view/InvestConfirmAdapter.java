/*
 * Shows a list of InvestItem rows, each with term days, a borrower name labelled by bid type, the
 * invested sum, an expected return and the annual yield. Each inflated row gets a Holder kept in
 * its tag. Its getters find and size subviews on first use, so recycled rows are not restyled. In
 * delMode each row shows a delete button that removes the item from the caller's list, redraws and
 * notifies uiHandler.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.util.Util;

import java.util.ArrayList;
import java.util.List;

public class InvestConfirmAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<InvestItem> data;
	private Context context;
	private boolean delMode; // 如果false则只显示值,不能进行删除操作
	private Handler uiHandler;

	public InvestConfirmAdapter(Context context, List<InvestItem> data,
			boolean mod, Handler uiHandler) {
		this.context = context;
		// The list is held by reference, so deletions here change the caller's list too.
		this.data = data;
		this.delMode = mod;
		inflater = LayoutInflater.from(context);
		this.uiHandler = uiHandler;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift after a delete.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View theView = convertView;
		// Only a newly inflated row builds a Holder; recycled rows reuse the one in their tag.
		if (theView == null) {
			theView = inflater.inflate(R.layout.invest_confirm_item, null,
					false);
			Holder holder = new Holder(theView);
			theView.setTag(holder);
		}
		Holder holder = (Holder) theView.getTag();
		String showDays = "借款期限: "
				+ data.get(position).getBidInfo().getDays() + "天";
		holder.getTvInvestDays().setText(showDays);

		String showName;
		// Company bids get a company label; every other bid type gets a person label.
		if (data.get(position).getBidInfo() instanceof InvestBidCompanyInfo) {
			showName = "借款企业: " + data.get(position).getBidInfo().getName();
		} else {
			showName = "借款人: " + data.get(position).getBidInfo().getName();
		}
		holder.getTvInvsetBidName().setText(showName);

		// Invested sum is per-unit money times unit count, in int: 100 per unit and 10 units give
		// 1000.
		int investMoney = data.get(position).getPerMoney()
				* data.get(position).getAmount();
		holder.getTvConfirmMoney().setText(investMoney + "");
		// Both products are done in double. With yield 8, money 1000
		// and 30 days: 8000, then 240000, /365/100 ≈ 6.575.
		double investYield = (double) data.get(position).getAnuualYield() * investMoney;
		double a360 = data.get(position).getBidInfo().getDays() * investYield;
		double yield = a360 / 365 / 100;
		// Printed in Double's default form, not rounded, so the example above shows all its
		// digits.
		holder.getTvConfirmYield().setText(yield + "");
		holder.getTvConfirmAunnal().setText(
				data.get(position).getAnuualYield() + "");

		// A fresh listener on each bind means that after a delete and the rebind it triggers,
		// every button holds its row's current position.
		holder.getBtnInvestDel().setOnClickListener(
				new ConfirmClickListen(position));
		if (!delMode) {
			holder.getLlConfirm4().setVisibility(View.GONE);
		} else {
			holder.getLlConfirm4().setVisibility(View.VISIBLE);
		}
		return theView;
	}

	class ConfirmClickListen implements View.OnClickListener {

		private int postion;

		public ConfirmClickListen(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View v) {
			// Removes from the shared list, redraws, then sends what 1 to uiHandler so its owner
			// can react.
			data.remove(postion);
			notifyDataSetChanged();
			InvestConfirmAdapter.this.uiHandler.sendEmptyMessage(1);
		}

	}

	/**
	 * setView sizes the fixed layout parts once, when the row is inflated.
	 */
	private class Holder {
		private TextView tvInvestDays;
		private TextView tvInvsetBidName;
		private TextView tvConfirmMoney;
		private TextView tvConfirmYield;
		private TextView tvConfirmAunnal;
		private Button btnInvestDel;
		private LinearLayout llConfirm4;
		private View itemView = null;

		public Holder(View view) {
			this.itemView = view;
			setView();
		}

		public TextView getTvInvsetBidName() {
			if (tvInvsetBidName == null) {
				tvInvsetBidName = (TextView) itemView
						.findViewById(R.id.tvInvsetBidName);
				tvInvsetBidName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			return tvInvsetBidName;
		}

		public TextView getTvInvestDays() {
			if (tvInvestDays == null) {
				tvInvestDays = (TextView) itemView
						.findViewById(R.id.tvInvestDays);
				tvInvestDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			return tvInvestDays;
		}

		public LinearLayout getLlConfirm4() {
			if (llConfirm4 == null) {
				llConfirm4 = (LinearLayout) itemView
						.findViewById(R.id.llConfirm4);
			}
			return llConfirm4;
		}

		public TextView getTvConfirmMoney() {
			if (tvConfirmMoney == null) {
				tvConfirmMoney = (TextView) itemView
						.findViewById(R.id.tvConfirmMoney);
				tvConfirmMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			return tvConfirmMoney;
		}

		public TextView getTvConfirmYield() {
			if (tvConfirmYield == null) {
				tvConfirmYield = (TextView) itemView
						.findViewById(R.id.tvConfirmYield);
				tvConfirmYield.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			return tvConfirmYield;
		}

		public TextView getTvConfirmAunnal() {
			if (tvConfirmAunnal == null) {
				tvConfirmAunnal = (TextView) itemView
						.findViewById(R.id.tvConfirmAunnal);
				tvConfirmAunnal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			return tvConfirmAunnal;
		}

		public Button getBtnInvestDel() {
			if (btnInvestDel == null) {
				btnInvestDel = (Button) itemView
						.findViewById(R.id.btnInvestDel);
				btnInvestDel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				// Not focusable, so the button does not take focus from the list row.
				btnInvestDel.setFocusable(false);
				btnInvestDel.getLayoutParams().width = Util.getSR(0.134375);
				btnInvestDel.getLayoutParams().height = Util.getSR(0.08125);
			}
			return btnInvestDel;
		}

		private void setView() {
			RelativeLayout rlBidInfo = (RelativeLayout) itemView
					.findViewById(R.id.rlBidInfo);
			rlBidInfo.getLayoutParams().height = Util.getSR(0.09375);
			View llBidInfo = itemView.findViewById(R.id.llBidInfo);
			llBidInfo.getLayoutParams().height = Util.getSR(0.15625);
			rlBidInfo.setPadding(Util.getSR(0.078125), 0, Util.getSR(0.078125),
					0);

			// One list is reused for the title group and the unit group, cleared between them.
			List<TextView> tvList = new ArrayList<TextView>();
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmTitle1));
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmTitle2));
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmTitle3));
			for (TextView textView : tvList) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tvList.clear();
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmUnit1));
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmUnit2));
			tvList.add((TextView) itemView.findViewById(R.id.tvConfirmUnit3));
			for (TextView textView : tvList) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			}
			tvList.clear();
			itemView.findViewById(R.id.llDivider).getLayoutParams().height = Util
					.getSR(0.01875);
		}
	}
}
