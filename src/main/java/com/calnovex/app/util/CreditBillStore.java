package com.calnovex.app.util;

import android.content.Context;

import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;

import java.util.List;

/**
 * 已收取的信用卡账单：DataManager 里存的 BillNumberGroup。
 */
public class CreditBillStore extends DataManager {

	private static CreditBillStore instance;

	public CreditBillStore(Context context) {
		super(context);
	}

	public static synchronized CreditBillStore getInstance(Context context) {
		if (instance == null || !instance.isFor(context)) {
			instance = new CreditBillStore(context);
		}
		return instance;
	}

	/**
	 * 每张卡一个 BillNumber；没有账单时返回 null。
	 */
	public List getBills() {
		BillNumberGroup group = new BillNumberGroup();
		load(group);
		return group.getNumbers();
	}
}
