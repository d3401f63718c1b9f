package com.calnovex.ca.activity;

import com.valvafen.kxe.pb.KxeDbBase;

/**
 * 由卡号识别出的银行、银行代码与卡类型 (PaymentService.parseCardInfo 填写)，与 PmCommon.cardInfo
 * 同为一物。
 */
public class CardHelper {
	private String bankName;
	private String code;
	private KxeDbBase.CardType cardType;

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCardType(KxeDbBase.CardType cardType) {
		this.cardType = cardType;
	}
}
