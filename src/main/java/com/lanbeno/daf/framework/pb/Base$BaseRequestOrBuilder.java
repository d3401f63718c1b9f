/*
 * Read-only view shared by the request message and its Builder, pairing each text field's getter
 * with its presence check.
 */
package com.lanbeno.daf.framework.pb;

public interface Base$BaseRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNgLabel();

    String getNgLabel();

    boolean hasNgVersion();

    String getNgVersion();

    boolean hasAction();

    String getAction();

    boolean hasActVersion();

    String getActVersion();
}
