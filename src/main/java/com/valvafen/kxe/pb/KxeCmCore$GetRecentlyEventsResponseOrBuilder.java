package com.valvafen.kxe.pb;

/**
 * Unlike the request, events has no has-method: an absent list and an empty one both report a
 * count of 0. totalRecords keeps its own presence bit, so an explicit 0 can be told apart from an
 * unset value.
 */
public interface KxeCmCore$GetRecentlyEventsResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .Base.BaseResponse baseResponse = 1;

    /**
     * <code>optional .Base.BaseResponse baseResponse = 1;</code>
     */
    boolean hasBaseResponse();

    /**
     * <code>optional .Base.BaseResponse baseResponse = 1;</code>
     */
    com.lanbeno.daf.framework.pb.Base$BaseResponse getBaseResponse();

    // repeated .Kxe.Event events = 11;

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    java.util.List<KxeDbCore$Event>
    getEventsList();

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    KxeDbCore$Event getEvents(int index);

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    int getEventsCount();

    // optional int32 totalRecords = 12;

    /**
     * <pre>
     *总记录数
     * </pre>
     *
     * <code>optional int32 totalRecords = 12;</code>
     */
    boolean hasTotalRecords();

    /**
     * <pre>
     *总记录数
     * </pre>
     *
     * <code>optional int32 totalRecords = 12;</code>
     */
    int getTotalRecords();
}
