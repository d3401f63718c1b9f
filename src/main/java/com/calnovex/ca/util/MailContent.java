/*
 * Holds the data of one received mail: an id, the sender address kept in bankemail, the user's
 * address, the javax.mail Message, subject, date, an extracted-content buffer and a PDF name.
 * getBankName turns the sender into a display label. The constructor fills the first six fields;
 * econ and pdfName stay null until their setters are called.
 */
package com.calnovex.ca.util;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

public class MailContent {

	private String mailid;
	private String bankemail;
	private String uemail;
	private Message message;
	private String title;
	private String date;
	/**
	 * Stored as the caller's own StringBuffer, not a copy, so appends made through either
	 * reference are seen by both.
	 */
	private StringBuffer econ;
	private String pdfName;

	/**
	 * Compares bankemail, ignoring case, against a fixed list of sender addresses, each test
	 * nested in the false branch of the previous one, and returns the label of the first match. A
	 * non-empty sender that matches none gets the generic statement label, and a null or empty
	 * sender gets "". Adding a sender means adding one more nested ternary before the generic
	 * label.
	 */
	public String getBankName(){
		return (bankemail!=null&&bankemail.length()>0)?(bankemail.toLowerCase().equalsIgnoreCase("ccsvc@message.cmbchina.com".toLowerCase())?"招商银行账单":
			(
					bankemail.toLowerCase().equalsIgnoreCase("creditcard@service.pingan.com".toLowerCase())?"平安银行账单":
						(
								bankemail.toLowerCase().equalsIgnoreCase("PersonalService@bank-of-china.com".toLowerCase())?"中国银行账单":
									(
											bankemail.toLowerCase().equalsIgnoreCase("citiccard@citiccard.com".toLowerCase())?"中信银行账单":
												(
														bankemail.toLowerCase().equalsIgnoreCase("admin@creditcard.hxb.com.cn".toLowerCase())?"华夏银行账单":
															(
																	bankemail.toLowerCase().equalsIgnoreCase("cardservice@cmbc.com.cn".toLowerCase())?"民生银行账单":	
																		(
																			bankemail.toLowerCase().equalsIgnoreCase("estmtservice@eb.spdbccc.com.cn".toLowerCase())?"浦发银行账单":	
																				(
																					bankemail.toLowerCase().equalsIgnoreCase("PCCC@BOCOMCC.COM".toLowerCase())?"交通银行账单":
																							(
																									bankemail.toLowerCase().equalsIgnoreCase("creditcard@cgbchina.com.cn".toLowerCase())?"广发银行账单":
																											(
																													bankemail.toLowerCase().equalsIgnoreCase("webmaster@icbc.com.cn".toLowerCase())?"工商银行账单":
																															(
																																	bankemail.toLowerCase().equalsIgnoreCase("e-statement@creditcard.abchina.com".toLowerCase())?"农业银行账单":
																																		(
																																			bankemail.toLowerCase().equalsIgnoreCase("cardadmin@psbc.com".toLowerCase())?"邮储银行账单":
																																				(
																																					bankemail.toLowerCase().equalsIgnoreCase("cebbank@cardcenter.cebbank.com".toLowerCase())?"光大银行账单":
																																						(
																																							bankemail.toLowerCase().equalsIgnoreCase("creditcard@message.cib.com.cn".toLowerCase())?"兴业银行账单":
																																								(
																																									bankemail.toLowerCase().equalsIgnoreCase("service@ebill.bankofbeijing.com.cn".toLowerCase())?"北京银行账单":
																																									  (
																																										bankemail.toLowerCase().equalsIgnoreCase("service@vip.ccb.com".toLowerCase())?"建设银行账单":
																																										   "银行账单"
																																									  )	 		
																																								)
																																						)
																																				)
																																		)				
																															)																	
																											)
																								)
																					)
																		)
															)
												)
									)
						)	

			)):"";
	}
	
	public String getPdfName() {
		return pdfName;
	}

	public void setPdfName(String pdfName) {
		this.pdfName = pdfName;
	}

	public String getMailid() {
		return mailid;
	}

	public void setMailid(String mailid) {
		this.mailid = mailid;
	}

	/**
	 * The parameters emailid and email are stored as mailid and bankemail, so getBankName works
	 * from the second argument.
	 */
	public MailContent(String emailid,String email,String uemail,Message message,String title,String date){
		this.mailid=emailid;
		this.bankemail=email;
		this.uemail=uemail;
		this.message=message;
		this.title=title;
		this.date=date;
	}

	public StringBuffer getEcon() {
		return econ;
	}

	public void setEcon(StringBuffer econ) {
		this.econ = econ;
	}

	public String getBankemail() {
		return bankemail;
	}

	public void setBankemail(String bankemail) {
		this.bankemail = bankemail;
	}

	public String getUemail() {
		return uemail;
	}

	public void setUemail(String uemail) {
		this.uemail = uemail;
	}

	/**
	 * Returns any javax.mail Message given to the constructor, while setM below accepts only a
	 * MimeMessage.
	 */
	public Message getM() {
		return message;
	}

	public void setM(MimeMessage message) {
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
