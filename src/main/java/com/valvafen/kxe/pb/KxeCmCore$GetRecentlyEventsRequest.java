/*
 * Holds a request with an optional base request, two optional strings and three optional int32
 * values, and converts it to and from the protobuf wire format. A Builder collects values and
 * presence bits, and buildPartial copies both into a message whose bitField0_ tells the hasX
 * methods, writeTo and getSerializedSize which fields to use. Getters of unset fields return the
 * values initFields gives the default instance, or the Builder's defaults. The static parseFrom
 * and parseDelimitedFrom methods create a fresh Builder, feed the input through its
 * mergeFrom(CodedInputStream, ...) and finish with buildParsed. The string fields hold either a
 * String or a ByteString, convert on demand and cache the converted form.
 */
package com.valvafen.kxe.pb;

/**
 * Protobuf type {@code Kxe.GetRecentlyEventsRequest}
 */
public final class KxeCmCore$GetRecentlyEventsRequest extends
        com.google.protobuf.GeneratedMessageLite
        implements KxeCmCore$GetRecentlyEventsRequestOrBuilder {
    // Use KxeCmCore$GetRecentlyEventsRequest.newBuilder() to construct.
    private KxeCmCore$GetRecentlyEventsRequest(KxeCmCore$GetRecentlyEventsRequest.Builder builder) {
        // Only Builder.buildPartial calls this, and it then assigns every field value and the
        // presence bits itself.
        super(builder);
    }

    /**
     * Builds the shared default instance only; its reference fields stay null until the static
     * initializer calls initFields.
     */
    private KxeCmCore$GetRecentlyEventsRequest(boolean noInit) {
    }

    /**
     * Shared empty message, with all presence bits clear and every field at its initFields value;
     * Builder.mergeFrom(other) compares against it by identity to skip merging.
     */
    private static final KxeCmCore$GetRecentlyEventsRequest defaultInstance;

    public static KxeCmCore$GetRecentlyEventsRequest getDefaultInstance() {
        return defaultInstance;
    }

    public KxeCmCore$GetRecentlyEventsRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits, one per field in declaration order: 0x01 baseRequest, 0x02 userId, 0x04 idNo,
     * 0x08 nDaysBefore, 0x10 indexFrom, 0x20 indexTo. A field whose bit is clear is left out of
     * writeTo and getSerializedSize, even if its value is not the default.
     */
    int bitField0_;
    // optional .Base.BaseRequest baseRequest = 1;
    public static final int BASEREQUEST_FIELD_NUMBER = 1;
    /**
     * Holds the default Base$BaseRequest when never set; hasBaseRequest, not a null check, tells
     * whether it was given.
     */
    com.lanbeno.daf.framework.pb.Base$BaseRequest baseRequest_;

    /**
     * <code>optional .Base.BaseRequest baseRequest = 1;</code>
     */
    public boolean hasBaseRequest() {
        // Checks the bit only, so a baseRequest set explicitly to the default instance still
        // reports true.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional .Base.BaseRequest baseRequest = 1;</code>
     */
    public com.lanbeno.daf.framework.pb.Base$BaseRequest getBaseRequest() {
        return baseRequest_;
    }

    // optional string userId = 11;
    public static final int USERID_FIELD_NUMBER = 11;
    /**
     * Holds either a String or a ByteString: parsing stores raw bytes, a Builder setter stores a
     * String, and the two methods below swap in whichever form was last asked for.
     */
    java.lang.Object userId_;

    /**
     * <code>optional string userId = 11;</code>
     */
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional string userId = 11;</code>
     */
    public String getUserId() {
        // Decodes lazily. After parsing, userId_ is a ByteString; the first call decodes it and,
        // if the bytes are valid UTF-8, stores the String so later calls return it directly.
        // Invalid bytes are decoded again on every call, because the decoded String would not
        // re-encode to the same bytes that getUserIdBytes must write.
        java.lang.Object ref = userId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                userId_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string userId = 11;</code>
     */
    private com.google.protobuf.ByteString
    getUserIdBytes() {
        // Inverse of getUserId: encodes a String once and caches the ByteString, so
        // getSerializedSize and writeTo, which both call this, share one encoding.
        java.lang.Object ref = userId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            userId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // optional string idNo = 12;
    public static final int IDNO_FIELD_NUMBER = 12;
    /**
     * Same String-or-ByteString scheme as userId_.
     */
    java.lang.Object idNo_;

    /**
     * <code>optional string idNo = 12;</code>
     */
    public boolean hasIdNo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional string idNo = 12;</code>
     */
    public String getIdNo() {
        // Same lazy decoding as getUserId: valid UTF-8 is cached as a String, and invalid bytes
        // are decoded afresh on each call.
        java.lang.Object ref = idNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                idNo_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string idNo = 12;</code>
     */
    private com.google.protobuf.ByteString
    getIdNoBytes() {
        // Caches the UTF-8 encoding so the size pass and the write pass use one ByteString.
        java.lang.Object ref = idNo_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            idNo_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // optional int32 nDaysBefore = 13;
    public static final int NDAYSBEFORE_FIELD_NUMBER = 13;
    /**
     * Reads 0 when absent; hasNDaysBefore is what separates an absent field from an explicit 0.
     */
    int nDaysBefore_;

    /**
     * <code>optional int32 nDaysBefore = 13;</code>
     */
    public boolean hasNDaysBefore() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional int32 nDaysBefore = 13;</code>
     */
    public int getNDaysBefore() {
        return nDaysBefore_;
    }

    // optional int32 indexFrom = 21;
    public static final int INDEXFROM_FIELD_NUMBER = 21;
    /**
     * hasIndexFrom is the only way to tell an absent value from an explicit 0.
     */
    int indexFrom_;

    /**
     * <pre>
     *如果不传，默认是0
     * </pre>
     *
     * <code>optional int32 indexFrom = 21;</code>
     */
    public boolean hasIndexFrom() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <pre>
     *如果不传，默认是0
     * </pre>
     *
     * <code>optional int32 indexFrom = 21;</code>
     */
    public int getIndexFrom() {
        return indexFrom_;
    }

    // optional int32 indexTo = 22;
    public static final int INDEXTO_FIELD_NUMBER = 22;
    /**
     * Any int32 value is stored and written as given; this class applies no ordering between
     * indexFrom and indexTo.
     */
    int indexTo_;

    /**
     * <code>optional int32 indexTo = 22;</code>
     */
    public boolean hasIndexTo() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * <code>optional int32 indexTo = 22;</code>
     */
    public int getIndexTo() {
        return indexTo_;
    }

    /**
     * Called once, from the static initializer, to give the default instance its values; built
     * messages get theirs from the Builder instead.
     */
    private void initFields() {
        baseRequest_ = com.lanbeno.daf.framework.pb.Base$BaseRequest.getDefaultInstance();
        userId_ = "";
        idNo_ = "";
        nDaysBefore_ = 0;
        indexFrom_ = 0;
        indexTo_ = 0;
    }

    /**
     * Caches isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // This message has no required fields, so the check always ends true; the cache only skips
        // the trivial work on later calls.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computes and memoizes the total size first, which through computeMessageSize also fills
        // baseRequest_'s own size cache before writeMessage needs it; the returned value is not
        // used here.
        getSerializedSize();
        // Fields are written in field-number order, each only when its presence bit is set, so an
        // unset field costs no bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseRequest_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Strings go out as length-delimited bytes, taken in their cached UTF-8 form from
            // getUserIdBytes.
            output.writeBytes(11, getUserIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(12, getIdNoBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(13, nDaysBefore_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(21, indexFrom_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(22, indexTo_);
        }
    }

    /**
     * -1 until the first getSerializedSize call; every later call returns the stored value without
     * recomputing.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Sums tag plus payload for each present field. With only nDaysBefore = 7 set,
        // computeInt32Size(13, 7) gives 1 tag byte (13 << 3 = 104) plus 1 varint byte, so the size
        // is 2.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, baseRequest_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(11, getUserIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(12, getIdNoBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(13, nDaysBefore_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // Field numbers 21 and 22 give tags 168 and 176, which exceed 127 and so take two
            // varint bytes; indexFrom = 0 therefore adds 3 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(21, indexFrom_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(22, indexTo_);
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

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload follows the same path: a fresh Builder, mergeFrom on the input,
        // then buildParsed, so a parse never starts from leftover state.
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(data)).buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(data))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(input))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(input, extensionRegistry))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        KxeCmCore$GetRecentlyEventsRequest.Builder builder = newBuilder();
        // mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns
        // false when the stream ends before the prefix, which is reported here as null rather than
        // as an exception.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        KxeCmCore$GetRecentlyEventsRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return ((KxeCmCore$GetRecentlyEventsRequest.Builder) newBuilder()
                .mergeFrom(input))
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // No cast is needed because this mergeFrom overload is declared on Builder itself and
        // already returns Builder.
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static KxeCmCore$GetRecentlyEventsRequest.Builder newBuilder() {
        return KxeCmCore$GetRecentlyEventsRequest.Builder.create();
    }

    public KxeCmCore$GetRecentlyEventsRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeCmCore$GetRecentlyEventsRequest.Builder newBuilder(KxeCmCore$GetRecentlyEventsRequest prototype) {
        // Copies only the fields present in prototype, so its presence bits carry over exactly.
        return newBuilder().mergeFrom(prototype);
    }

    public KxeCmCore$GetRecentlyEventsRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart of the message with its own presence bits and field values; buildPartial
     * snapshots them into a new message, and the builder stays usable afterwards.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<KxeCmCore$GetRecentlyEventsRequest, Builder>
            implements KxeCmCore$GetRecentlyEventsRequestOrBuilder {
        // Construct using KxeCmCore$GetRecentlyEventsRequest.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Resets each field to its default and clears its bit, leaving the builder equal to a
            // fresh one.
            super.clear();
            baseRequest_ = com.lanbeno.daf.framework.pb.Base$BaseRequest.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            userId_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            idNo_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            nDaysBefore_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            indexFrom_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            indexTo_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public Builder clone() {
            // Copies by building a snapshot and merging it into a new builder, so only fields with
            // bits set carry over, and the copy shares baseRequest_ and the string objects with
            // this builder.
            return create().mergeFrom(buildPartial());
        }

        public KxeCmCore$GetRecentlyEventsRequest getDefaultInstanceForType() {
            return KxeCmCore$GetRecentlyEventsRequest.getDefaultInstance();
        }

        public KxeCmCore$GetRecentlyEventsRequest build() {
            KxeCmCore$GetRecentlyEventsRequest result = buildPartial();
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
        private KxeCmCore$GetRecentlyEventsRequest buildParsed()
                throws com.google.protobuf.InvalidProtocolBufferException {
            KxeCmCore$GetRecentlyEventsRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public KxeCmCore$GetRecentlyEventsRequest buildPartial() {
            // Every value is copied even when its bit is clear, so an unset field in the result
            // holds the builder's current value; only the bits decide what hasX and writeTo see.
            KxeCmCore$GetRecentlyEventsRequest result = new KxeCmCore$GetRecentlyEventsRequest(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // The result shares this reference; a later setBaseRequest replaces only the builder's
            // reference and leaves the result unchanged.
            result.baseRequest_ = baseRequest_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            // Shares the String or ByteString object; both are immutable, so later builder changes
            // cannot reach the result through it.
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.idNo_ = idNo_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.nDaysBefore_ = nDaysBefore_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.indexFrom_ = indexFrom_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.indexTo_ = indexTo_;
            // Assigned after all values, so the result's bits mark exactly the fields that were
            // present in the builder.
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(KxeCmCore$GetRecentlyEventsRequest other) {
            // The default instance has no bits set, so there is nothing to copy.
            if (other == KxeCmCore$GetRecentlyEventsRequest.getDefaultInstance()) return this;
            if (other.hasBaseRequest()) {
                // The message field merges into any baseRequest already set, while the scalar and
                // string fields below overwrite the builder's value.
                mergeBaseRequest(other.getBaseRequest());
            }
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasIdNo()) {
                setIdNo(other.getIdNo());
            }
            if (other.hasNDaysBefore()) {
                setNDaysBefore(other.getNDaysBefore());
            }
            if (other.hasIndexFrom()) {
                setIndexFrom(other.getIndexFrom());
            }
            if (other.hasIndexTo()) {
                setIndexTo(other.getIndexTo());
            }
            return this;
        }

        public final boolean isInitialized() {
            // No required fields, so any builder state can be built.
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
                // Each tag packs field number and wire type as (number << 3) | type: 10 is field 1
                // length-delimited, 90 and 98 are fields 11 and 12 length-delimited, and 104, 168
                // and 176 are fields 13, 21 and 22 as varints. A tag of 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message when it was read as a group.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 in the input merges into the baseRequest already read
                        // instead of replacing it.
                        com.lanbeno.daf.framework.pb.Base$BaseRequest.Builder subBuilder = com.lanbeno.daf.framework.pb.Base$BaseRequest.newBuilder();
                        if (hasBaseRequest()) {
                            subBuilder.mergeFrom(getBaseRequest());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setBaseRequest(subBuilder.buildPartial());
                        break;
                    }
                    case 90: {
                        // Stores raw bytes; decoding to String waits until getUserId is called.
                        bitField0_ |= 0x00000002;
                        userId_ = input.readBytes();
                        break;
                    }
                    case 98: {
                        bitField0_ |= 0x00000004;
                        idNo_ = input.readBytes();
                        break;
                    }
                    case 104: {
                        bitField0_ |= 0x00000008;
                        // Any int32 the input carries is accepted, negatives included.
                        nDaysBefore_ = input.readInt32();
                        break;
                    }
                    case 168: {
                        bitField0_ |= 0x00000010;
                        indexFrom_ = input.readInt32();
                        break;
                    }
                    case 176: {
                        bitField0_ |= 0x00000020;
                        indexTo_ = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Builder presence bits, same layout as the message: 0x01 baseRequest through 0x20
         * indexTo.
         */
        private int bitField0_;

        private com.lanbeno.daf.framework.pb.Base$BaseRequest baseRequest_ = com.lanbeno.daf.framework.pb.Base$BaseRequest.getDefaultInstance();

        public boolean hasBaseRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public com.lanbeno.daf.framework.pb.Base$BaseRequest getBaseRequest() {
            return baseRequest_;
        }

        /**
         * Replaces the whole baseRequest; mergeBaseRequest combines fields instead.
         */
        public Builder setBaseRequest(com.lanbeno.daf.framework.pb.Base$BaseRequest value) {
            if (value == null) {
                throw new NullPointerException();
            }
            baseRequest_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Merges value field by field into the baseRequest already set, or sets it when none is.
         */
        public Builder mergeBaseRequest(com.lanbeno.daf.framework.pb.Base$BaseRequest value) {
            // When the current value is the default instance, merging would only reproduce value's
            // fields, so value is stored directly.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    baseRequest_ != com.lanbeno.daf.framework.pb.Base$BaseRequest.getDefaultInstance()) {
                baseRequest_ =
                        com.lanbeno.daf.framework.pb.Base$BaseRequest.newBuilder(baseRequest_).mergeFrom(value).buildPartial();
            } else {
                baseRequest_ = value;
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        public Builder clearBaseRequest() {
            bitField0_ = (bitField0_ & ~0x00000001);
            baseRequest_ = com.lanbeno.daf.framework.pb.Base$BaseRequest.getDefaultInstance();
            return this;
        }

        /**
         * Same String-or-ByteString scheme as in the message; starts as the empty string.
         */
        private Object userId_ = "";

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getUserId() {
            Object ref = userId_;
            // Caches the decoded String without the UTF-8 validity check the message getter makes;
            // from then on buildPartial passes the String on.
            if (!(ref instanceof String)) {
                String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                userId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public Builder setUserId(String value) {
            // Null is rejected; an empty string is accepted and still marks the field present.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            userId_ = value;
            return this;
        }

        public Builder clearUserId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Takes the empty string from the default instance and clears the bit, so hasUserId is
            // false again.
            userId_ = KxeCmCore$GetRecentlyEventsRequest.getDefaultInstance().getUserId();
            return this;
        }

        private Object idNo_ = "";

        public boolean hasIdNo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getIdNo() {
            Object ref = idNo_;
            if (!(ref instanceof String)) {
                String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                idNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Same null rule as setUserId.
         */
        public Builder setIdNo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            idNo_ = value;
            return this;
        }

        public Builder clearIdNo() {
            bitField0_ = (bitField0_ & ~0x00000004);
            idNo_ = KxeCmCore$GetRecentlyEventsRequest.getDefaultInstance().getIdNo();
            return this;
        }

        private int nDaysBefore_ = 0;

        public boolean hasNDaysBefore() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getNDaysBefore() {
            return nDaysBefore_;
        }

        /**
         * Marks presence even for 0, so an explicit 0 is written while an unset field is not.
         */
        public Builder setNDaysBefore(int value) {
            bitField0_ |= 0x00000008;
            nDaysBefore_ = value;
            return this;
        }

        public Builder clearNDaysBefore() {
            bitField0_ = (bitField0_ & ~0x00000008);
            nDaysBefore_ = 0;
            return this;
        }

        private int indexFrom_ = 0;

        public boolean hasIndexFrom() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getIndexFrom() {
            return indexFrom_;
        }

        public Builder setIndexFrom(int value) {
            bitField0_ |= 0x00000010;
            indexFrom_ = value;
            return this;
        }

        public Builder clearIndexFrom() {
            bitField0_ = (bitField0_ & ~0x00000010);
            indexFrom_ = 0;
            return this;
        }

        private int indexTo_ = 0;

        public boolean hasIndexTo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getIndexTo() {
            return indexTo_;
        }

        public Builder setIndexTo(int value) {
            bitField0_ |= 0x00000020;
            indexTo_ = value;
            return this;
        }

        /**
         * Resets both the value and the bit; with only the bit cleared, buildPartial would still
         * copy the old value into the result, though hasIndexTo and writeTo would ignore it.
         */
        public Builder clearIndexTo() {
            bitField0_ = (bitField0_ & ~0x00000020);
            indexTo_ = 0;
            return this;
        }
    }

    static {
        // Runs at class load: builds the default instance with the no-init constructor, then fills
        // its fields, before getDefaultInstance can return it.
        defaultInstance = new KxeCmCore$GetRecentlyEventsRequest(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Kxe.GetRecentlyEventsRequest)
}
