package com.calnovex.ca.util;

import com.calnovex.app.util.CardInfo;

/**
 * 闪电借的一张卡。卡号、银行名称、开户地和编号存在 ListItem 的 category、address、remark、
 * status 里，银行图标字 (cardIcon) 在 code 里，所以放进 BaseActivity.DEBIT_SDJ_CARD 后，按 ListItem 或 CardInfo 读也能读到。
 */
public class KlSdjKxeDebitInfo extends CardInfo {

	private String cardType;
	private String cardStatus;

	public String getCardNum() {
		return getCategory();
	}

	public void setCardNum(String cardNum) {
		setCategory(cardNum);
	}

	public String getCardNumber() {
		return getCategory();
	}

	public String getCardName() {
		return getAddress();
	}

	public void setCardName(String cardName) {
		setAddress(cardName);
	}

	public String getBankName() {
		return getAddress();
	}

	public String getCardLocation() {
		return getRemark();
	}

	public void setCardLocation(String cardLocation) {
		setRemark(cardLocation);
	}

	public int getCardId() {
		return getStatus();
	}

	public void setCardId(int cardId) {
		setStatus(cardId);
	}

	public String getCardIcon() {
		return getCode();
	}

	public void setCardIcon(String cardIcon) {
		setCode(cardIcon);
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardStatus() {
		return cardStatus;
	}

	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
}
