package com.calnovex.app.util;

/**
 * 银行表 (DateStringUtils 与 Util.getBankFilterTitle 按发件地址查找):
 * logo, 名称, 账单邮件标题关键字 ("-" 分隔), 发件地址, 图标字, 客服电话。
 */
public class CityTable {
	public static String[][] cities = {
		{ "CMB", "招商银行", "电子账单-对账单", "ccsvc@message.cmbchina.com", "CMB", "95555" },
		{ "PAB", "平安银行", "电子账单-对账单", "creditcard@service.pingan.com", "PAB", "95511" },
		{ "BOC", "中国银行", "电子账单-对账单", "PersonalService@bank-of-china.com", "BOC", "95566" },
		{ "CITIC", "中信银行", "电子账单-对账单", "citiccard@citiccard.com", "CITIC", "95558" },
		{ "HXB", "华夏银行", "电子账单-对账单", "admin@creditcard.hxb.com.cn", "HXB", "95577" },
		{ "CMBC", "民生银行", "电子账单-对账单", "cardservice@cmbc.com.cn", "CMBC", "95568" },
		{ "SPDB", "浦发银行", "电子账单-对账单", "estmtservice@eb.spdbccc.com.cn", "SPDB", "95528" },
		{ "BOCOM", "交通银行", "电子账单-对账单", "PCCC@BOCOMCC.COM", "BOCOM", "95559" },
		{ "CGB", "广发银行", "电子账单-对账单", "creditcard@cgbchina.com.cn", "CGB", "95508" },
		{ "ICBC", "工商银行", "电子账单-对账单", "webmaster@icbc.com.cn", "ICBC", "95588" },
		{ "ABC", "农业银行", "电子账单-对账单", "e-statement@creditcard.abchina.com", "ABC", "95599" },
		{ "PSBC", "邮储银行", "电子账单-对账单", "cardadmin@psbc.com", "PSBC", "95580" },
		{ "CEB", "光大银行", "电子账单-对账单", "cebbank@cardcenter.cebbank.com", "CEB", "95595" },
		{ "CIB", "兴业银行", "电子账单-对账单", "creditcard@message.cib.com.cn", "CIB", "95561" },
		{ "BOB", "北京银行", "电子账单-对账单", "service@ebill.bankofbeijing.com.cn", "BOB", "95526" },
		{ "CCB", "建设银行", "电子账单-对账单", "service@vip.ccb.com", "CCB", "95533" }
	};
}
