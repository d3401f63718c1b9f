package com.calnovex.app.util;

import com.calnovex.ca.util.UtilFinal;

/**
 * 默认值与常量表，与 ca.util.UtilFinal 同为一物: 表都引用那里的同一份数据
 * (bankList 即省份表，bankListByType 即城市表)。服务器同步的银行与邮箱域名列表只在 UtilFinal。
 */
public class AmountDefaults {
	/** 借款金额与天数输入框的默认值，用户改过后换成所存的值。 */
	public static String defaultAmount = "1000";
	public static String defaultDays = "15";

	public static String[][] bankKeywordTable = UtilFinal.BANK_NAME_LOGO;
	public static String[][] bankList = UtilFinal.PROVINCE;
	public static String[][] bankListByType = UtilFinal.CITY;
	public static String cardInfoText = UtilFinal.target;
	public static String[][] emailOptions = UtilFinal.EMAILLIST;
	public static String[][] emailProviders = UtilFinal.EMAILLIST;

	public static String repayTerms = "1. 借款到期日前须足额还款，可提前还款，利息按实际借款天数计算。\n"
			+ "2. 逾期未还的，自逾期之日起按日收取逾期费用，并可能影响您的信用记录。\n"
			+ "3. 还款成功以资金到账为准，请预留银行处理时间。";
}
