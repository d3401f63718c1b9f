package com.calnovex.ca.activity;

/**
 * 银行名对应的图标字，与 MaskUtil.toBankIconCode 同为一物。
 */
public class BankIcons extends MaskUtil {
	public static String getIcon(String bankName) {
		return toBankIconCode(bankName);
	}
}
