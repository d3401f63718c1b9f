/*
 * Read-only view of the single nested response field, shared by message and Builder.
 */
package com.lanbeno.daf.framework.pb;

public interface Base$BlankResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean hasBaseResponse();

    Base$BaseResponse getBaseResponse();
}
