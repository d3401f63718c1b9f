/*
 * Declares presence checks and getters for the three request fields, which the message and its
 * Builder both implement.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.MessageLiteOrBuilder;

public
	interface KxeCmLab$QueryFuBaiRateRequestOrBuilder
	extends MessageLiteOrBuilder
{
	boolean hasBaseRequest();

	Base$BaseRequest getBaseRequest();

	boolean hasAmount();

	int getAmount();

	boolean hasUserId();

	String getUserId();
}
