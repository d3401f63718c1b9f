package com.calnovex.ca;

/**
 * SmsModel 各列表里的一项（某家银行某类短信的模板）。
 */
public class SmsModelBean {
	/**
	 * 正则表达式，第一组（到期日模板为前两组：月、日）是要取的值（SmsBillReceiver 读取）。
	 */
	private String pattern;

	public SmsModelBean(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}
}
