package com.calnovex.ca.billing;

import com.calnovex.model.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡及其还款借记卡（Profile）列表，与 PmCDPairList 同键同格式：记录之间用 "-<@>-"，
 * 每条记录后都带分隔符，字段用 "-@-"，顺序同 CDPair.toString。
 */
public class CardListQuery implements BillSection {

	private List<Profile> cards;

	public List<Profile> getCards() {
		return cards;
	}

	public List<Profile> getResults() {
		return cards;
	}

	public void setCards(List<Profile> cards) {
		this.cards = cards;
	}

	public void addCard(Profile card) {
		if (cards == null) {
			cards = new ArrayList<Profile>();
		}
		cards.add(card);
	}

	public String getType() {
		return "pm_cdpair";
	}

	/**
	 * 追加到已有列表；null 或空串不添加。
	 */
	public BillSection parse(String str) {
		if (str != null && str.length() > 0) {
			String[] t = str.split("-<@>-");
			for (int i = 0; i < t.length; i++) {
				String[] b = t[i].split("-@-", -1);
				Profile card = new Profile();
				card.setCreditLocation(b[0]);
				card.setCreditLogo(b[1]);
				card.setCreditName(b[2]);
				card.setCreditNo(b[3]);
				card.setDebitLocation(b[4]);
				card.setDebitLogo(b[5]);
				card.setDebitName(b[6]);
				card.setDebitNo(b[7]);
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
