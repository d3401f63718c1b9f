/*
 * Holds a response with an optional base response, a repeated list of events and an optional total
 * count, and converts it to and from the protobuf wire format. A Builder collects the values;
 * buildPartial wraps the events list as unmodifiable and shares it with the new message, and the
 * builder copies it before its next change. The static parseFrom and parseDelimitedFrom methods
 * feed input through the builder's mergeFrom(CodedInputStream, ...), which appends one event per
 * field-11 record, then call buildParsed. The message and the builder number their bits
 * differently, and buildPartial translates between the two layouts.
 */
package com.valvafen.kxe.pb;

/**
 * Protobuf type {@code Kxe.GetRecentlyEventsResponse}
 */
public final class KxeCmCore$GetRecentlyEventsResponse extends
        com.google.protobuf.GeneratedMessageLite
        implements KxeCmCore$GetRecentlyEventsResponseOrBuilder {
    // Use KxeCmCore$GetRecentlyEventsResponse.newBuilder() to construct.
    private KxeCmCore$GetRecentlyEventsResponse(KxeCmCore$GetRecentlyEventsResponse.Builder builder) {
        // Only Builder.buildPartial calls this, and it then fills every field and bitField0_
        // directly.
        super(builder);
    }

    /**
     * Used for the default instance only; its fields stay null until initFields runs in the static
     * initializer.
     */
    private KxeCmCore$GetRecentlyEventsResponse(boolean noInit) {
    }

    private static final KxeCmCore$GetRecentlyEventsResponse defaultInstance;

    public static KxeCmCore$GetRecentlyEventsResponse getDefaultInstance() {
        return defaultInstance;
    }

    public KxeCmCore$GetRecentlyEventsResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Message presence bits: 0x01 baseResponse, 0x02 totalRecords. The repeated events field has
     * no bit; an empty list simply writes nothing.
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
     * Returned as is by the getters below, with no copy; in a built message it is the list
     * buildPartial handed over or the shared empty list.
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
        // The same list serves as the OrBuilder view, since each Event is also an EventOrBuilder.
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
        // Throws IndexOutOfBoundsException for an index outside 0 to count - 1, as List.get does.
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
        // Uses bit 0x02 because events take no bit in the message; the builder keeps this field at
        // 0x04.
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

    /**
     * Runs only for the default instance; the empty list is the shared Collections instance, not a
     * new allocation.
     */
    private void initFields() {
        baseResponse_ = com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance();
        events_ = java.util.Collections.emptyList();
        totalRecords_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // No required fields here, and the nested events are not checked, so the result is always
        // true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size caches, this one and through computeMessageSize those of the nested
        // messages, before writing; the result is unused.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseResponse_);
        }
        // Each event is written as its own field-11 record, in list order; an empty list writes
        // nothing.
        for (int i = 0; i < events_.size(); i++) {
            output.writeMessage(11, events_.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(12, totalRecords_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // With baseResponse unset, two events of 5 and 8 bytes and totalRecords = 3, the size is
        // (1+1+5) + (1+1+8) + (1+1) = 19: a tag byte, a length byte and the body for each event,
        // then a tag byte and a varint byte.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, baseResponse_);
        }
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

    /**
     * Hands Java serialization the replacement object the library builds, rather than this
     * object's fields.
     */
    protected java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Like every parseFrom overload, starts from a fresh builder, so events never accumulate
        // across parses.
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(data)).buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(data))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(input))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
                .mergeFrom(input, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        KxeCmCore$GetRecentlyEventsResponse.Builder builder = newBuilder();
        // False means the stream ended before a length prefix, and that case returns null.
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
        KxeCmCore$GetRecentlyEventsResponse.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static KxeCmCore$GetRecentlyEventsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsResponse.Builder) newBuilder()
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

    public static KxeCmCore$GetRecentlyEventsResponse.Builder newBuilder() {
        return KxeCmCore$GetRecentlyEventsResponse.Builder.create();
    }

    public KxeCmCore$GetRecentlyEventsResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeCmCore$GetRecentlyEventsResponse.Builder newBuilder(KxeCmCore$GetRecentlyEventsResponse prototype) {
        // Merging into an empty builder takes over prototype's events list by reference; the
        // builder copies it before any change.
        return newBuilder().mergeFrom(prototype);
    }

    public KxeCmCore$GetRecentlyEventsResponse.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart of the message; its bit 0x02 marks not presence but that events_ is a
     * private ArrayList this builder may change.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<KxeCmCore$GetRecentlyEventsResponse, Builder>
            implements KxeCmCore$GetRecentlyEventsResponseOrBuilder {
        // Construct using KxeCmCore$GetRecentlyEventsResponse.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Drops the events list and clears the ownership bit 0x02, so the next addEvents
            // starts a new ArrayList; 0x04 is the presence bit of totalRecords.
            super.clear();
            baseResponse_ = com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            events_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            totalRecords_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public Builder clone() {
            // Building the snapshot also freezes this builder's events list, so both builders
            // share it until either one adds an event and copies it.
            return create().mergeFrom(buildPartial());
        }

        public KxeCmCore$GetRecentlyEventsResponse getDefaultInstanceForType() {
            return KxeCmCore$GetRecentlyEventsResponse.getDefaultInstance();
        }

        public KxeCmCore$GetRecentlyEventsResponse build() {
            KxeCmCore$GetRecentlyEventsResponse result = buildPartial();
            // isInitialized always returns true for this type, so build does not throw here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private KxeCmCore$GetRecentlyEventsResponse buildParsed()
                throws com.google.protobuf.InvalidProtocolBufferException {
            KxeCmCore$GetRecentlyEventsResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public KxeCmCore$GetRecentlyEventsResponse buildPartial() {
            KxeCmCore$GetRecentlyEventsResponse result = new KxeCmCore$GetRecentlyEventsResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.baseResponse_ = baseResponse_;
            // Tests the builder's live bit, not from_bitField0_, because this step changes it: the
            // list is wrapped unmodifiable and ownership dropped, so the result keeps this list
            // and the builder's next addEvents copies it. Add two events, build, add a third, and
            // the built message still holds two.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                events_ = java.util.Collections.unmodifiableList(events_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.events_ = events_;
            // Maps the builder's bit 0x04 for totalRecords onto the message's bit 0x02.
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000002;
            }
            result.totalRecords_ = totalRecords_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(KxeCmCore$GetRecentlyEventsResponse other) {
            // The default instance has no bits and no events, so merging it changes nothing.
            if (other == KxeCmCore$GetRecentlyEventsResponse.getDefaultInstance()) return this;
            if (other.hasBaseResponse()) {
                mergeBaseResponse(other.getBaseResponse());
            }
            // Events from other are appended after the builder's own; an empty builder list just
            // takes other's list by reference with the ownership bit cleared, so it is copied
            // before any change.
            if (!other.events_.isEmpty()) {
                if (events_.isEmpty()) {
                    events_ = other.events_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureEventsIsMutable();
                    events_.addAll(other.events_);
                }
            }
            if (other.hasTotalRecords()) {
                // totalRecords overwrites the builder's value rather than adding to it.
                setTotalRecords(other.getTotalRecords());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads fields until the end of the input or an end-group tag. Unknown fields are
         * skipped.
         */
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            while (true) {
                // Tags: 10 is field 1 length-delimited, 90 is field 11 length-delimited, 96 is
                // field 12 as a varint; 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        com.lanbeno.daf.framework.pb.Base$BaseResponse.Builder subBuilder = com.lanbeno.daf.framework.pb.Base$BaseResponse.newBuilder();
                        // A second field-1 record merges into the base response already read.
                        if (hasBaseResponse()) {
                            subBuilder.mergeFrom(getBaseResponse());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setBaseResponse(subBuilder.buildPartial());
                        break;
                    }
                    case 90: {
                        // Each field-11 record becomes a new Event appended in input order;
                        // existing events are never merged into.
                        KxeDbCore$Event.Builder subBuilder = KxeDbCore$Event.newBuilder();
                        input.readMessage(subBuilder, extensionRegistry);
                        addEvents(subBuilder.buildPartial());
                        break;
                    }
                    case 96: {
                        // Builder bit 0x04, which buildPartial turns into the message's bit 0x02.
                        bitField0_ |= 0x00000004;
                        totalRecords_ = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Bits: 0x01 baseResponse presence, 0x02 events_ is a private mutable list, 0x04
         * totalRecords presence.
         */
        private int bitField0_;

        private com.lanbeno.daf.framework.pb.Base$BaseResponse baseResponse_ = com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance();

        public boolean hasBaseResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public com.lanbeno.daf.framework.pb.Base$BaseResponse getBaseResponse() {
            return baseResponse_;
        }

        public Builder setBaseResponse(com.lanbeno.daf.framework.pb.Base$BaseResponse value) {
            if (value == null) {
                throw new NullPointerException();
            }
            baseResponse_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Merges value field by field into the baseResponse already set, or sets it when none is.
         */
        public Builder mergeBaseResponse(com.lanbeno.daf.framework.pb.Base$BaseResponse value) {
            // When the current value is the default instance, merging would only reproduce value's
            // fields, so value is stored directly.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    baseResponse_ != com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance()) {
                baseResponse_ =
                        com.lanbeno.daf.framework.pb.Base$BaseResponse.newBuilder(baseResponse_).mergeFrom(value).buildPartial();
            } else {
                baseResponse_ = value;
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        public Builder clearBaseResponse() {
            bitField0_ = (bitField0_ & ~0x00000001);
            baseResponse_ = com.lanbeno.daf.framework.pb.Base$BaseResponse.getDefaultInstance();
            return this;
        }

        private java.util.List<KxeDbCore$Event> events_ = java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first change after construction, clear, buildPartial or a
         * by-reference merge copies events_ into a new ArrayList and marks it owned; later changes
         * reuse that list.
         */
        private void ensureEventsIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                events_ = new java.util.ArrayList<KxeDbCore$Event>(events_);
                bitField0_ |= 0x00000002;
            }
        }

        public java.util.List<KxeDbCore$Event> getEventsList() {
            // Read-only view over the live list, so it reflects later additions, but callers
            // cannot add through it.
            return java.util.Collections.unmodifiableList(events_);
        }

        public int getEventsCount() {
            return events_.size();
        }

        public KxeDbCore$Event getEvents(int index) {
            return events_.get(index);
        }

        public Builder addEvents(KxeDbCore$Event value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            events_.add(value);
            return this;
        }

        public Builder clearEvents() {
            // Replaces the list rather than emptying it, since the old list may be shared with a
            // built message.
            events_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        private int totalRecords_ = 0;

        public boolean hasTotalRecords() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getTotalRecords() {
            return totalRecords_;
        }

        public Builder setTotalRecords(int value) {
            // Marks presence even for 0, so an explicit 0 is still written.
            bitField0_ |= 0x00000004;
            totalRecords_ = value;
            return this;
        }

        public Builder clearTotalRecords() {
            bitField0_ = (bitField0_ & ~0x00000004);
            totalRecords_ = 0;
            return this;
        }
    }

    static {
        // Class-load setup: the default instance is built with the no-init constructor, then
        // filled by initFields.
        defaultInstance = new KxeCmCore$GetRecentlyEventsResponse(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Kxe.GetRecentlyEventsResponse)
}
