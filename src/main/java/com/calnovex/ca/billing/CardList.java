package com.calnovex.ca.billing;

import com.calnovex.model.NameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已存的借记卡列表，与 PmDebitList 同键同格式：记录之间用 "-<@>-"，每条记录后都带分隔符，
 * 字段用 "-@-"，顺序同 Debit.toString。每条是一个 NameInfo（也是 CardInfo）。
 */
public class CardList implements BillSection {

	protected List<NameInfo> cards;

	public List getCards() {
		return cards;
	}

	public List getItems() {
		return cards;
	}

	public void addCard(NameInfo card) {
		if (cards == null) {
			cards = new ArrayList<NameInfo>();
		}
		cards.add(card);
	}

	public String getType() {
		return "pm_debit";
	}

	/**
	 * 追加到已有列表；null 或空串不添加。
	 */
	public BillSection parse(String str) {
		if (str != null && str.length() > 0) {
			String[] t = str.split("-<@>-");
			for (int i = 0; i < t.length; i++) {
				String[] b = t[i].split("-@-", -1);
				NameInfo card = new NameInfo();
				card.setLocation(b[0]);
				card.setLogo(b[1]);
				card.setName(b[2]);
				card.setCardNo(b[3]);
				addCard(card);
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer sb = new StringBuffer();
		if (cards != null) {
			for (int i = 0; i < cards.size(); i++) {
				sb.append(cards.get(i).toString()).append("-<@>-");
			}
		}
		return sb.toString();
	}
}
