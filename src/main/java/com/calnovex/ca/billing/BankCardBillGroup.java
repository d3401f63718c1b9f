/*
 * Holds a list of BankCardDetail cards and converts it to and from one string in which the cards'
 * own strings are joined by "-<@>-". parse splits that string, hands each piece to
 * BankCardDetail.parse and numbers the cards from 0 in input order. serialize joins them back in
 * list order.
 */
package com.calnovex.ca.billing;

import java.util.ArrayList;
import java.util.List;

public class BankCardBillGroup implements BillSection {

	private List cards;
	
	public void addCard(BankCardDetail card) {
		if (cards == null) {
			cards = new ArrayList();
		}
		cards.add(card);
	}
	
	public String getType() {
		return "BankCardInfoGroup";
	}

	public BillSection parse(String str) {
		if(str != null && str.length() > 0 ){
			String[] details = str.split("-<@>-");
			for (int i = 0; i < details.length; i++) {
				BankCardDetail detail = new BankCardDetail();
				detail.parse(details[i]);
				detail.setRecordId(i+"");
				addCard(detail);
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer buffer = new StringBuffer();
		if(cards != null){
			for (int i = 0; i < cards.size(); i++) {
				buffer.append(((BankCardDetail)cards.get(i)).toString());
				// There is no separator after the last card, so splitting gives exactly
				// cards.size() pieces.
				if(i < cards.size() -1 ){
					buffer.append("-<@>-");
				}
			}
		}
		return buffer.toString();
	}

}
