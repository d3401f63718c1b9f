package com.calnovex.ca.billing;

import com.calnovex.app.util.ReceiveEmail;

import java.util.ArrayList;
import java.util.List;

/**
 * 已添加的收账单邮箱，与 ReceiveEmailGroup 同键同格式（邮箱之间用 "-<@>-"，最后一个后面不加），
 * 两边存的邮箱可以互读。
 */
public class EmailCollection implements BillSection {

	private List<ReceiveEmail> emails = new ArrayList<ReceiveEmail>();

	public List<ReceiveEmail> getEmails() {
		return emails;
	}

	public List<ReceiveEmail> getEmailList() {
		return emails;
	}

	/**
	 * 加一个邮箱；地址、密码和端口都相同（不分大小写，同 ReceiveEmailGroup）的已在列表里时不加，
	 * 返回 false。
	 */
	public boolean addEmail(ReceiveEmail email) {
		for (ReceiveEmail e : emails) {
			if (e.getAccount().equalsIgnoreCase(email.getAccount())
					&& e.getServer().equalsIgnoreCase(email.getServer())
					&& e.getPassword().equalsIgnoreCase(email.getPassword())) {
				return false;
			}
		}
		emails.add(email);
		return true;
	}

	public String getType() {
		return "ReceiveEmailGroup";
	}

	public BillSection parse(String str) {
		if (str != null && str.length() > 0) {
			String[] t = str.split("-<@>-");
			for (int i = 0; i < t.length; i++) {
				addEmail(ReceiveEmail.parse(t[i]));
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < emails.size(); i++) {
			sb.append(emails.get(i).toString());
			if (i < emails.size() - 1) {
				sb.append("-<@>-");
			}
		}
		return sb.toString();
	}
}
