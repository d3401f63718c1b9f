/*
 * A credit-bid investment item that can be passed as a Parcel. writeToParcel and CREATOR must keep
 * the same field order: amount, bidInfo by Java serialization, perMoney, anuualYield, state.
 */
package com.calnovex.ca.db;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestCreditItem extends InvestItem {
	public static final Parcelable.Creator<InvestCreditItem> CREATOR = new Creator<InvestCreditItem>() {

		@Override
		public InvestCreditItem createFromParcel(Parcel source) {
			InvestCreditItem ii = new InvestCreditItem();
			ii.setAmount(source.readInt());
			ii.setBidInfo((InvestBidInfo)source.readSerializable());
			ii.setPerMoney(source.readInt());
			ii.setAnuualYield(source.readInt());
			ii.setState(source.readInt());
			// investState is never written to the parcel, so every unparceled item comes back
			// marked as invested.
			ii.setInvestState(true);
			return ii;
		}

		@Override
		public InvestCreditItem[] newArray(int size) {
			return new InvestCreditItem[size];
		}

	};

	public InvestCreditItem(InvestBidInfo bidInfo, int perMoney,
			boolean investState, int anuualYield) {
		super(bidInfo, perMoney, investState, anuualYield);
	}

	public InvestCreditItem() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(amount);
		dest.writeSerializable(bidInfo);
		dest.writeInt(perMoney);
		dest.writeInt(anuualYield);
		dest.writeInt(state);
	}
}
