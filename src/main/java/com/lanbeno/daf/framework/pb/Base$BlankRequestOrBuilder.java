/*
 * Read-only view of the single nested request field, shared by message and Builder.
 */
package com.lanbeno.daf.framework.pb;

public interface Base$BlankRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean hasBaseRequest();

    Base$BaseRequest getBaseRequest();
}
