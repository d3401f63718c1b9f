package com.valvafen.kxe.pb;

/**
 * Protobuf type {@code Kxe.GetRecentlyEventsResponse}
 */
public final class KxeCmCore$GetRecentlyEventsResponse extends
        com.google.protobuf.GeneratedMessageLite
        implements KxeCmCore$GetRecentlyEventsResponseOrBuilder {
    // Use KxeCmCore$GetRecentlyEventsResponse.newBuilder() to construct.
    private KxeCmCore$GetRecentlyEventsResponse(KxeCmCore$GetRecentlyEventsResponse$Builder builder) {
        super(builder);
    }

    /**
     * Used only by the static block below. The fields, including events_, stay null until
     * initFields runs.
     */
    private KxeCmCore$GetRecentlyEventsResponse(boolean noInit) {
    }

    /**
     * Shared empty response with clear bits, an empty events list and zero totalRecords.
     */
    private static final KxeCmCore$GetRecentlyEventsResponse defaultInstance;

    public static KxeCmCore$GetRecentlyEventsResponse getDefaultInstance() {
        return defaultInstance;
    }

    public KxeCmCore$GetRecentlyEventsResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * 0x01 marks baseResponse and 0x02 marks totalRecords. The repeated events field takes no bit
     * because its presence is its list size, which is why totalRecords uses 0x02 and not 0x04.
     */
    int bitField0_;
    // optional .Base.BaseResponse baseResponse = 1;
    public static final int BASERESPONSE_FIELD_NUMBER = 1;
    com.lanbeno.daf.framework.pb.Base$BaseResponse baseResponse_;

    /**
     * <code>optional .Base.BaseResponse baseResponse = 1;</code>
     */
    public boolean hasBaseResponse() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional .Base.BaseResponse baseResponse = 1;</code>
     */
    public com.lanbeno.daf.framework.pb.Base$BaseResponse getBaseResponse() {
        return baseResponse_;
    }

    // repeated .Kxe.Event events = 11;
    public static final int EVENTS_FIELD_NUMBER = 11;
    /**
     * The getters below return this list itself, not a copy. Callers must not modify it, and the
     * default emptyList throws on any add.
     */
    java.util.List<KxeDbCore$Event> events_;

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    public java.util.List<KxeDbCore$Event> getEventsList() {
        return events_;
    }

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    public java.util.List<? extends KxeDbCore$EventOrBuilder>
    getEventsOrBuilderList() {
        return events_;
    }

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    public int getEventsCount() {
        return events_.size();
    }

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    public KxeDbCore$Event getEvents(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getEventsCount() - 1.
        return events_.get(index);
    }

    /**
     * <pre>
     *列表
     * </pre>
     *
     * <code>repeated .Kxe.Event events = 11;</code>
     */
    public KxeDbCore$EventOrBuilder getEventsOrBuilder(
            int index) {
        return events_.get(index);
    }

    // optional int32 totalRecords = 12;
    public static final int TOTALRECORDS_FIELD_NUMBER = 12;
    int totalRecords_;

    /**
     * <pre>
     *总记录数
     * </pre>
     *
     * <code>optional int32 totalRecords = 12;</code>
     */
    public boolean hasTotalRecords() {
        // totalRecords is carried independently of getEventsCount, and nothing here requires the
        // two to match.
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <pre>
     *总记录数
     * </pre>
     *
     * <code>optional int32 totalRecords = 12;</code>
     */
    public int getTotalRecords() {
        return totalRecords_;
    }

    private void initFields() {
        baseResponse_ = com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance();
        events_ = java.util.Collections.emptyList();
        totalRecords_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Memoizes nested sizes first so that each writeMessage can take its length prefix from
        // the cache.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseResponse_);
        }
        // Each event is written as its own field-11 record, in list order. An empty list writes
        // nothing.
        for (int i = 0; i < events_.size(); i++) {
            output.writeMessage(11, events_.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(12, totalRecords_);
        }
    }

    /**
     * -1 means not yet computed. The cached value is reused by every later writeTo.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, baseResponse_);
        }
        // Each event adds one tag byte, a varint length and its own size. An event of 200 bytes
        // adds 1 + 2 + 200 = 203.
        for (int i = 0; i < events_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(11, events_.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(12, totalRecords_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(data)).buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(data))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(input))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(input, extensionRegistry))
                .buildParsed();
    }

    /**
     * Returns null when the stream ends before a length prefix is read, rather than throwing.
     */
    public static KxeCmCore$GetRecentlyEventsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        KxeCmCore$GetRecentlyEventsResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        KxeCmCore$GetRecentlyEventsResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse$Builder) newBuilder()
                .mergeFrom(input))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse$Builder newBuilder() {
        return KxeCmCore$GetRecentlyEventsResponse$Builder.create();
    }

    public KxeCmCore$GetRecentlyEventsResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeCmCore$GetRecentlyEventsResponse$Builder newBuilder(KxeCmCore$GetRecentlyEventsResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public KxeCmCore$GetRecentlyEventsResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // The no-init constructor leaves events_ null. initFields must run before
        // getDefaultInstance can return this instance.
        defaultInstance = new KxeCmCore$GetRecentlyEventsResponse(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Kxe.GetRecentlyEventsResponse)
}
