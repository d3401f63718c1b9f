package com.valvafen.kxe.pb;

/**
 * Read view of Event; it holds no fields that the app reads.
 */
public interface KxeDbCore$EventOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
