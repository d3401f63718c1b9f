package com.valvafen.kxe.pb;

/**
 * Read-only view shared by the message and its builder. The getters return empty strings or 0 for
 * absent fields, so callers must check the matching has-method to tell an explicit empty or zero
 * from an unset field.
 */
public interface KxeCmCore$GetRecentlyEventsRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .Base.BaseRequest baseRequest = 1;

    /**
     * <code>optional .Base.BaseRequest baseRequest = 1;</code>
     */
    boolean hasBaseRequest();

    /**
     * <code>optional .Base.BaseRequest baseRequest = 1;</code>
     */
    com.lanbeno.daf.framework.pb.Base$BaseRequest getBaseRequest();

    // optional string userId = 11;

    /**
     * <code>optional string userId = 11;</code>
     */
    boolean hasUserId();

    /**
     * <code>optional string userId = 11;</code>
     */
    String getUserId();

    // optional string idNo = 12;

    /**
     * <code>optional string idNo = 12;</code>
     */
    boolean hasIdNo();

    /**
     * <code>optional string idNo = 12;</code>
     */
    String getIdNo();

    // optional int32 nDaysBefore = 13;

    /**
     * <code>optional int32 nDaysBefore = 13;</code>
     */
    boolean hasNDaysBefore();

    /**
     * <code>optional int32 nDaysBefore = 13;</code>
     */
    int getNDaysBefore();

    // optional int32 indexFrom = 21;

    /**
     * <pre>
     *如果不传，默认是0
     * </pre>
     *
     * <code>optional int32 indexFrom = 21;</code>
     */
    boolean hasIndexFrom();

    /**
     * <pre>
     *如果不传，默认是0
     * </pre>
     *
     * <code>optional int32 indexFrom = 21;</code>
     */
    int getIndexFrom();

    // optional int32 indexTo = 22;

    /**
     * <code>optional int32 indexTo = 22;</code>
     */
    boolean hasIndexTo();

    /**
     * <code>optional int32 indexTo = 22;</code>
     */
    int getIndexTo();
}
