/*
 * Holds one fetched mail's header strings together with its javax.mail Message, and derives a bill
 * label from the sender address. Every field is set once in the constructor except content, which
 * stays null until setContent is called.
 */
package com.calnovex.app.util;

import javax.mail.Message;

/**
 * 邮箱邮件信息定义类，仅用于银行信用卡账单邮件过滤
 */
public class BankEmailInfo {
	private String title;
	private String sender;
	private String date;
	private Message message;
	private String subject;
	/**
	 * Kept by reference: setContent stores the caller's buffer and getContent hands back that same
	 * object, so edits on either side are shared.
	 */
	private StringBuffer content;
	private String body;

	public BankEmailInfo(String title, String sender, String date,
			Message message, String subject, String body) {
		this.title = title;
		this.sender = sender;
		this.date = date;
		this.message = message;
		this.subject = subject;
		this.body = body;
	}

	/**
	 * Compares the sender against a fixed list of addresses and returns the matching Chinese bill
	 * label; the first matching branch wins and the chain stops there.
	 */
	public String bankName() {
		String result = "";

		// A null or empty sender yields an empty string rather than the generic label.
		if (sender == null || sender.length() <= 0)
			return result;

		// Matching ignores case but needs the whole address, so a sender carrying a display name
		// or surrounding spaces falls through to the generic label.
		if (sender.toLowerCase().equalsIgnoreCase(
				"ccsvc@message.cmbchina.com".toLowerCase()))
			result = "招商银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"creditcard@service.pingan.com".toLowerCase()))
			result = "平安银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"PersonalService@bank-of-china.com".toLowerCase()))
			result = "中国银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"citiccard@citiccard.com".toLowerCase()))
			result = "中信银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"admin@creditcard.hxb.com.cn".toLowerCase()))
			result = "华夏银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"cardservice@cmbc.com.cn".toLowerCase()))
			result = "民生银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"estmtservice@eb.spdbccc.com.cn".toLowerCase()))
			result = "浦发银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"PCCC@BOCOMCC.COM".toLowerCase()))
			result = "交通银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"creditcard@cgbchina.com.cn".toLowerCase()))
			result = "广发银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"webmaster@icbc.com.cn".toLowerCase()))
			result = "工商银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"e-statement@creditcard.abchina.com".toLowerCase()))
			result = "农业银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"cardadmin@psbc.com".toLowerCase()))
			result = "邮储银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"cebbank@cardcenter.cebbank.com".toLowerCase()))
			result = "光大银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"creditcard@message.cib.com.cn".toLowerCase()))
			result = "兴业银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"service@ebill.bankofbeijing.com.cn".toLowerCase()))
			result = "北京银行账单";
		else if (sender.toLowerCase().equalsIgnoreCase(
				"service@vip.ccb.com".toLowerCase()))
			result = "建设银行账单";
		else
			result = "银行账单";

		// Any non-empty sender outside the list reaches here with the generic bill label.
		return result;
	}

	public void setContent(StringBuffer content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public StringBuffer getContent() {
		return content;
	}

	public String getSender() {
		return sender;
	}

	public String getDate() {
		return date;
	}

	public Message getMessage() {
		return message;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	// BillMailFetcher builds it as (messageId, from, account, message, subject, sentDate), so the
	// mail id sits in title and the sent date in body.
	public String getMailId() {
		return title;
	}

	public String getSentTime() {
		return body;
	}
}
