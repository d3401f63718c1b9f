/*
 * Declares the read-only accessors shared by the response message and its Builder: a presence
 * check and a getter for each of the five fields.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.MessageLiteOrBuilder;

public
	interface KxeCmLab$QueryFuBaiRateResponseOrBuilder
	extends MessageLiteOrBuilder
{
	boolean hasBaseResponse();

	Base$BaseResponse getBaseResponse();

	boolean hasMoreThan();

	int getMoreThan();

	boolean hasLessThan();

	int getLessThan();

	boolean hasTheMost();

	int getTheMost();

	boolean hasTheLeast();

	int getTheLeast();
}
