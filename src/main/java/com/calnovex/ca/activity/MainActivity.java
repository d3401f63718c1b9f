package com.calnovex.ca.activity;

import com.calnovex.ca.util.MailContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的银行账单邮件 (MailContent)，BillAnalyticalThread ("BLJX1") 把它们上送服务器解析。
 */
public class MainActivity {
	public static List<MailContent> userbanks = new ArrayList<MailContent>();
}
