/*
 * Holds an immutable message with an optional text field 1 and an optional nested Base$TimeStack
 * field 2, together with its Builder. The text field switches between String and UTF-8 ByteString
 * on demand. The nested field always holds a message and is never null, starting as the shared
 * Base$TimeStack default. Presence bits in bitField0_ decide what is sized and written. Parsing
 * runs through a fresh Builder whose mergeFrom merges repeated occurrences of the nested field,
 * and buildParsed then produces the message.
 */
package com.lanbeno.daf.framework.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import com.google.protobuf.ExtensionRegistryLite;

public final class Base$BaseResponse extends GeneratedMessageLite implements Base$BaseResponseOrBuilder {
    // Use Base$BaseResponse.newBuilder() to construct.
    private Base$BaseResponse(Base$BaseResponse.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance. Its fields stay null until the static block runs
     * initFields.
     */
    private Base$BaseResponse(boolean noInit) {
    }

    private static final Base$BaseResponse defaultInstance = new Base$BaseResponse(true);

    static {
        // Fills the default instance's fields before anyone can obtain it. With bitField0_ at 0,
        // it reports both fields absent.
        defaultInstance.initFields();
    }

    public static Base$BaseResponse getDefaultInstance() {
        return defaultInstance;
    }

    public Base$BaseResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits: 0x1 is errCode and 0x2 is responseTimeStack.
     */
    int bitField0_;

    public static final int ERRCODE_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. The two accessors below convert between the forms and cache
     * the result in place.
     */
    Object errCode_;

    public boolean hasErrCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes parsed bytes as UTF-8, and caches the String only when the bytes are valid UTF-8.
     */
    public String getErrCode() {
        Object ref = errCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            errCode_ = s;
        }
        return s;
    }

    /**
     * Encodes a String once and caches the bytes for later sizing and writing.
     */
    private ByteString getErrCodeBytes() {
        Object ref = errCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            errCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RESPONSETIMESTACK_FIELD_NUMBER = 2;
    /**
     * Never null: it starts as the Base$TimeStack default instance, so the getter returns an empty
     * message when the field is absent.
     */
    Base$TimeStack responseTimeStack_;

    public boolean hasResponseTimeStack() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public Base$TimeStack getResponseTimeStack() {
        return responseTimeStack_;
    }

    private void initFields() {
        errCode_ = "";
        // Sets the nested field to the shared default instance. mergeResponseTimeStack in the
        // Builder relies on recognising that same instance by identity.
        responseTimeStack_ = Base$TimeStack.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields exist here, so the memo becomes 1 on the first call and every call
     * returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes sizes first, which also memoizes the nested message's size that writeMessage
        // needs for the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getErrCodeBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Writes tag 18, the nested message's byte length and then its fields. A present but
            // empty nested message still costs 2 bytes.
            output.writeMessage(2, responseTimeStack_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: with errCode "E1" present (1 + 1 + 2 = 4 bytes) and a nested message holding
        // only something = 5 (inner 2 bytes, so 1 + 1 + 2 = 4), the total is 8.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getErrCodeBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, responseTimeStack_);
        }
        // Never reset, so the message and its nested message must not change after the size is
        // first computed.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Base$BaseResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Fields absent from the data stay at their defaults. A nested field 2 seen more than once
        // is merged, not replaced.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BaseResponse parseFrom(ByteString data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BaseResponse parseFrom(byte[] data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseResponse parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BaseResponse parseFrom(InputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        Base$BaseResponse.Builder builder = newBuilder();
        // A stream already at its end yields null here instead of an exception.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BaseResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Base$BaseResponse.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BaseResponse parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BaseResponse parseFrom(CodedInputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseResponse.Builder newBuilder() {
        return Base$BaseResponse.Builder.create();
    }

    public Base$BaseResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies errCode if present, and merges the nested field if present.
     */
    public static Base$BaseResponse.Builder newBuilder(Base$BaseResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Base$BaseResponse.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart holding its own presence bits and values. Building does not reset it,
     * and the nested message reference is shared with each message it builds.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Base$BaseResponse, Builder>
            implements Base$BaseResponseOrBuilder {
        // Construct using Base$BaseResponse.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Resets errCode to "" and the nested field to the default instance, and clears both
            // presence bits.
            super.clear();
            errCode_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            responseTimeStack_ = Base$TimeStack.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public Builder clone() {
            // Carries over only present fields; the nested value passes through
            // mergeResponseTimeStack.
            return create().mergeFrom(buildPartial());
        }

        public Base$BaseResponse getDefaultInstanceForType() {
            return Base$BaseResponse.getDefaultInstance();
        }

        public Base$BaseResponse build() {
            // isInitialized is always true here, so this check never throws.
            Base$BaseResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private Base$BaseResponse buildParsed()
                throws InvalidProtocolBufferException {
            Base$BaseResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public Base$BaseResponse buildPartial() {
            Base$BaseResponse result = new Base$BaseResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Copies presence bits one at a time. Values are copied regardless, so an absent field
            // still passes its default value.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.errCode_ = errCode_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            // The same Base$TimeStack reference ends up in both the Builder and the message.
            result.responseTimeStack_ = responseTimeStack_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(Base$BaseResponse other) {
            // Returning early on the default instance is only a shortcut, since that instance has
            // no field present.
            if (other == Base$BaseResponse.getDefaultInstance()) return this;
            if (other.hasErrCode()) {
                setErrCode(other.getErrCode());
            }
            if (other.hasResponseTimeStack()) {
                // Merges rather than replaces, so fields of this Builder's nested value that
                // other's nested value lacks are kept.
                mergeResponseTimeStack(other.getResponseTimeStack());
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
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2. Any other tag goes
            // to default and is skipped. A tag of 0 marks the end of input or of a nested length
            // limit.
            while (true) {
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
                        bitField0_ |= 0x00000001;
                        // Keeps the raw bytes; the String is produced by the getter later.
                        errCode_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        // If field 2 was already present, the newly read bytes are merged into the
                        // existing value, so two occurrences combine field by field and later
                        // scalar values win. buildPartial skips the initialization check for the
                        // nested result.
                        Base$TimeStack.Builder subBuilder = Base$TimeStack.newBuilder();
                        if (hasResponseTimeStack()) {
                            subBuilder.mergeFrom(getResponseTimeStack());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setResponseTimeStack(subBuilder.buildPartial());
                        break;
                    }
                }
            }
        }

        /**
         * Builder presence bits, laid out like the message's.
         */
        private int bitField0_;

        private Object errCode_ = "";

        public boolean hasErrCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Caches the decoded String whether or not the bytes are valid UTF-8.
         */
        public String getErrCode() {
            Object ref = errCode_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                errCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Rejects null. An empty string is accepted and still marks errCode present.
         */
        public Builder setErrCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            errCode_ = value;
            return this;
        }

        /**
         * Clears bit 0x1 and restores "" from the default instance.
         */
        public Builder clearErrCode() {
            bitField0_ = (bitField0_ & ~0x00000001);
            errCode_ = Base$BaseResponse.getDefaultInstance().getErrCode();
            return this;
        }

        /**
         * Starts as the shared default instance, which mergeResponseTimeStack checks by identity.
         */
        private Base$TimeStack responseTimeStack_ = Base$TimeStack.getDefaultInstance();

        public boolean hasResponseTimeStack() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public Base$TimeStack getResponseTimeStack() {
            return responseTimeStack_;
        }

        /**
         * Replaces the whole nested value and marks it present. Use mergeResponseTimeStack instead
         * to keep fields that value lacks.
         */
        public Builder setResponseTimeStack(Base$TimeStack value) {
            if (value == null) {
                throw new NullPointerException();
            }
            responseTimeStack_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Merges value field by field into the responseTimeStack already set, or sets it when none is.
         */
        public Builder mergeResponseTimeStack(Base$TimeStack value) {
            // When the current value is still the shared default instance there is nothing to
            // keep, so value is taken as is. Example: current something = 1 merged with value
            // something = 2 gives 2, while merging a value with nothing present leaves 1.
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                    responseTimeStack_ != Base$TimeStack.getDefaultInstance()) {
                responseTimeStack_ =
                        Base$TimeStack.newBuilder(responseTimeStack_).mergeFrom(value).buildPartial();
            } else {
                responseTimeStack_ = value;
            }
            // Both branches mark the field present, even when value is itself the default
            // instance.
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default instance, which also re-enables the direct-replace branch of
         * mergeResponseTimeStack.
         */
        public Builder clearResponseTimeStack() {
            bitField0_ = (bitField0_ & ~0x00000002);
            responseTimeStack_ = Base$TimeStack.getDefaultInstance();
            return this;
        }
    }

}
