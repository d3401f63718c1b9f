/*
 * Read-only view of the single integer field and its presence, shared by message and Builder.
 */
package com.lanbeno.daf.framework.pb;

public interface Base$TimeStackOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSomething();

    int getSomething();
}
