package com.calnovex.ca.activity;

/**
 * 卡号与证件号的遮盖、分段，卡 BIN 与银行查询，与 PaymentService 同为一物; 这里只加上
 * 调用者所用的另一些名字。
 */
public class MaskUtil extends PaymentService {
	/** 保留前 start 位和后 end 位，中间换成四个 *。 */
	public static String mask(String text, int start, int end) {
		return maskCardNo(text, start, end);
	}

	/** 卡号只露后四位: "**** **** **** 1234" (同无卡号时界面上的 "**** **** **** ****")。 */
	public static String maskCardNumber(String cardNo) {
		return "**** **** **** " + last4Digits(cardNo);
	}

	public static String formatCardNumber(String cardNo) {
		return formatCardNo(cardNo);
	}

	public static String lastDigits(String cardNo) {
		return last4Digits(cardNo);
	}

	/** 银行名对应的图标字 (即银行 logo)。 */
	public static String toBankIconCode(String bankName) {
		return findBankCode(bankName);
	}
}
