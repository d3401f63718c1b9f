package com.valvafen.kxe.pb;

/**
 * Read view of UserCard; it holds no fields that the app reads.
 */
public interface KxeDbCore$UserCardOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
