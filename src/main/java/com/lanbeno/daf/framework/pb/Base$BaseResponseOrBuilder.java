/*
 * Read-only view shared by the response message and its Builder, covering the text and nested
 * fields.
 */
package com.lanbeno.daf.framework.pb;

public interface Base$BaseResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean hasErrCode();

    String getErrCode();

    boolean hasResponseTimeStack();

    Base$TimeStack getResponseTimeStack();
}
