package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to the response. Indexed getters take 0 to count minus 1. The list getters return
 * raw Lists holding String for the name fields, KxeDbBase.CardType for cardType and
 * KxeCmBase$SupportDetail for supportDetail. Only baseResponse has a has-method. An empty repeated
 * field cannot be told apart from an unset one.
 */
public interface KxeCmCore$GetCardMetaInfoResponseOrBuilder
		extends
		MessageLiteOrBuilder {

	// optional BaseResponse baseResponse = 1;
	/**
	 * <code>optional BaseResponse baseResponse = 1;</code>
	 */
	boolean hasBaseResponse();

	/**
	 * <code>optional BaseResponse baseResponse = 1;</code>
	 */
	Base$BaseResponse getBaseResponse();

	// repeated string cardName = 11;
	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	List getCardNameList();

	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	int getCardNameCount();

	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	String getCardName(int index);

	// repeated string bankName = 12;
	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	List getBankNameList();

	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	int getBankNameCount();

	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	String getBankName(int index);

	// repeated CardType cardType = 13;
	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	List getCardTypeList();

	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	int getCardTypeCount();

	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	KxeDbBase.CardType getCardType(int index);

	// repeated SupportDetail supportDetail = 14;
	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	List getSupportDetailList();

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	KxeCmBase$SupportDetail getSupportDetail(int index);

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	int getSupportDetailCount();
}
