/*
 * A mortgage-bid investment item parceled in the same order as InvestCreditItem: amount,
 * serialized bidInfo, perMoney, anuualYield, state.
 */
package com.calnovex.ca.db;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestMortgageItem extends InvestItem {
	public InvestMortgageItem(InvestBidInfo bidInfo, int perMoney,
			boolean investState, int anuualYield) {
		super(bidInfo, perMoney, investState, anuualYield);
	}

	public InvestMortgageItem() {
		super();
	}

	/**
	 * Declared as a Creator of InvestItem, while its methods return InvestMortgageItem through
	 * covariant return types.
	 */
	public static final Parcelable.Creator<InvestItem> CREATOR = new Creator<InvestItem>() {

		@Override
		public InvestMortgageItem createFromParcel(Parcel source) {
			InvestMortgageItem ii = new InvestMortgageItem();
			ii.setAmount(source.readInt());
			ii.setBidInfo((InvestBidInfo) source.readSerializable());
			ii.setPerMoney(source.readInt());
			ii.setAnuualYield(source.readInt());
			ii.setState(source.readInt());
			// investState is not parceled, so it is always restored as true.
			ii.setInvestState(true);
			return ii;
		}

		@Override
		public InvestMortgageItem[] newArray(int size) {
			return new InvestMortgageItem[size];
		}

	};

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
