/*
 * Pairs a list of MailContent entries with a ReceiveEmail reference. The list starts empty, and
 * setUserbank replaces the list object rather than copying its items.
 */
package com.calnovex.ca.util;

import java.util.ArrayList;
import java.util.List;

public class MailContentRe {

	List<MailContent> userbank = new ArrayList<MailContent>();
	ReceiveEmail receiveEmail;

	public List<MailContent> getUserbank() {
		return userbank;
	}

	public void setUserbank(List<MailContent> userbank) {
		this.userbank = userbank;
	}

	public ReceiveEmail getRe() {
		return receiveEmail;
	}

	public void setRe(ReceiveEmail receiveEmail) {
		this.receiveEmail = receiveEmail;
	}
}
