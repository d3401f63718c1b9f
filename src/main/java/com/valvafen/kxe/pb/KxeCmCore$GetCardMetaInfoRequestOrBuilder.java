package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the request. hasBaseRequest and hasCardNo tell an unset field apart from one set
 * to its default value.
 */
public interface KxeCmCore$GetCardMetaInfoRequestOrBuilder extends
		MessageLiteOrBuilder {

	// optional BaseRequest baseRequest = 1;
	/**
	 * <code>optional BaseRequest baseRequest = 1;</code>
	 */
	boolean hasBaseRequest();

	/**
	 * <code>optional BaseRequest baseRequest = 1;</code>
	 */
	Base$BaseRequest getBaseRequest();

	// optional string cardNo = 11;
	/**
	 * <code>optional string cardNo = 11;</code>
	 */
	boolean hasCardNo();

	/**
	 * <code>optional string cardNo = 11;</code>
	 */
	String getCardNo();
}
