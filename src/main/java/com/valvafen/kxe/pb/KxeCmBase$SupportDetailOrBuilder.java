package com.valvafen.kxe.pb;

/**
 * Read view of SupportDetail; it holds no fields that the app reads.
 */
public interface KxeCmBase$SupportDetailOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
