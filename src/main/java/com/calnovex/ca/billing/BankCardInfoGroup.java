/*
 * Holds BankCardInfo cards and reads or writes them as one string with the cards joined by
 * "-<@>-", numbering parsed cards from 0 as their record ids. countRecords adds up the records of
 * all cards. It counts a card with a null record list as zero and returns 0 when there is no card
 * list.
 */
package com.calnovex.ca.billing;

import java.util.ArrayList;
import java.util.List;

public class BankCardInfoGroup implements BillSection{

	private List cards;
	
	public List getCards() {
		return cards;
	}
	
	public void addCard(BankCardInfo card){
		if(cards == null){
			cards = new ArrayList();
		}
		cards.add(card);
	}

	/**
	 * Replaces the list outright, and addCard then appends to whatever list was passed in.
	 */
	public void setCards(List cards) {
		this.cards = cards;
	}
	
	public int countRecords() {
		if(cards != null){
			int count = 0;
			for(BankCardInfo info: (List<BankCardInfo>) cards) {
				if(info.getRecords() != null){
					count += info.getRecords().size();
				}
			}
			return count;
		}
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.calnovex.ca.billing.BillSection#getType()
	 */
	public String getType() {
		return "BankCardInfoGroup";
	}

	public BillSection parse(String str) {
		if(str != null && str.length() > 0 ){
			String[] details = str.split("-<@>-");
			for (int i = 0; i < details.length; i++) {
				BankCardInfo bcInfo = new BankCardInfo();
				bcInfo.parse(details[i]);
				bcInfo.setRecordId(i+"");
				addCard(bcInfo);
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer buffer = new StringBuffer();
		if(cards != null){
			for (int i = 0; i < cards.size(); i++) {
				buffer.append(((BankCardInfo)cards.get(i)).toString());
				if(i < cards.size() -1 ){
					buffer.append("-<@>-");
				}
			}
		}
		return buffer.toString();
	}

}
