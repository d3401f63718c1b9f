/*
 * Holds an immutable message whose only field, number 1, wraps a Base$BaseRequest, together with
 * the Builder that assembles or parses it. The field is never null: when absent it holds the
 * Base$BaseRequest default instance, and a presence bit decides whether it is sized and written.
 * Parsing runs through a fresh Builder whose mergeFrom reads the nested message into a
 * sub-builder, merging with any value already read, after which buildParsed produces the message.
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

public final class Base$BlankRequest extends GeneratedMessageLite implements Base$BlankRequestOrBuilder {
    // Use Base$BlankRequest.newBuilder() to construct.
    private Base$BlankRequest(Base$BlankRequest.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance; the nested field stays null until initFields runs.
     */
    private Base$BlankRequest(boolean noInit) {
    }

    private static final Base$BlankRequest defaultInstance = new Base$BlankRequest(true);

    static {
        // Fills the nested field before the default instance is handed out. bitField0_ at 0 means
        // hasBaseRequest is false.
        defaultInstance.initFields();
    }

    public static Base$BlankRequest getDefaultInstance() {
        return defaultInstance;
    }

    public Base$BlankRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Only bit 0x1 is used, marking baseRequest present.
     */
    int bitField0_;

    public static final int BASEREQUEST_FIELD_NUMBER = 1;
    /**
     * Never null: when absent it holds the Base$BaseRequest default instance, so getBaseRequest
     * returns an empty message.
     */
    Base$BaseRequest baseRequest_;

    public boolean hasBaseRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Base$BaseRequest getBaseRequest() {
        return baseRequest_;
    }

    private void initFields() {
        baseRequest_ = Base$BaseRequest.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields, so this always memoizes and returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes sizes first, including the nested message's, which writeMessage
        // uses for the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseRequest_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: a nested request with only ngLabel "abc" has inner size 5, giving 1 tag byte +
        // 1 length byte + 5 = 7. A present but empty nested request gives 2, and an absent one
        // gives 0.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, baseRequest_);
        }
        // Never reset, so the message must not change after its size is first computed.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Base$BlankRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Starts from an empty Builder. Field 1 appearing several times in the data is merged
        // field by field.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BlankRequest parseFrom(ByteString data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BlankRequest parseFrom(byte[] data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankRequest parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BlankRequest parseFrom(InputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        Base$BlankRequest.Builder builder = newBuilder();
        // null means the stream ended before any length prefix was read.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BlankRequest parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Base$BlankRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BlankRequest parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BlankRequest parseFrom(CodedInputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankRequest.Builder newBuilder() {
        return Base$BlankRequest.Builder.create();
    }

    public Base$BlankRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Merges prototype's nested request, if present, into a fresh Builder.
     */
    public static Base$BlankRequest.Builder newBuilder(Base$BlankRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Base$BlankRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart with its own presence bit and nested value. Building does not reset it,
     * and the nested reference is shared with the built message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Base$BlankRequest, Builder>
            implements Base$BlankRequestOrBuilder {
        // Construct using Base$BlankRequest.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Restores the default nested instance and clears the presence bit.
            super.clear();
            baseRequest_ = Base$BaseRequest.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public Builder clone() {
            // Copies state through buildPartial; the nested value is merged in only if present.
            return create().mergeFrom(buildPartial());
        }

        public Base$BlankRequest getDefaultInstanceForType() {
            return Base$BlankRequest.getDefaultInstance();
        }

        public Base$BlankRequest build() {
            // isInitialized is always true for this type, so build never throws here.
            Base$BlankRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private Base$BlankRequest buildParsed()
                throws InvalidProtocolBufferException {
            Base$BlankRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public Base$BlankRequest buildPartial() {
            Base$BlankRequest result = new Base$BlankRequest(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Only the known presence bit is copied. The nested value is copied either way.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.baseRequest_ = baseRequest_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(Base$BlankRequest other) {
            // Shortcut only: the default instance has no field present.
            if (other == Base$BlankRequest.getDefaultInstance()) return this;
            if (other.hasBaseRequest()) {
                // Merges so that fields of an existing nested request that other's lacks are kept.
                mergeBaseRequest(other.getBaseRequest());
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
            // Tag 10 is field 1 with wire type 2. All other tags are skipped, and a tag of 0 ends
            // the loop at the end of input or at a nested length limit.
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
                        // Seeds the sub-builder with the current value when present, so repeated
                        // occurrences combine field by field. readMessage limits reading to the
                        // nested length, and buildPartial skips the nested initialization check.
                        Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
                        if (hasBaseRequest()) {
                            subBuilder.mergeFrom(getBaseRequest());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setBaseRequest(subBuilder.buildPartial());
                        break;
                    }
                }
            }
        }

        /**
         * Presence bit 0x1 for baseRequest, as in the message.
         */
        private int bitField0_;

        /**
         * Starts as the shared default instance, which mergeBaseRequest recognises by identity.
         */
        private Base$BaseRequest baseRequest_ = Base$BaseRequest.getDefaultInstance();

        public boolean hasBaseRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Base$BaseRequest getBaseRequest() {
            return baseRequest_;
        }

        /**
         * Rejects null and replaces the nested value outright.
         */
        public Builder setBaseRequest(Base$BaseRequest value) {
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
        public Builder mergeBaseRequest(Base$BaseRequest value) {
            // If the current value is still the default instance, value is taken as is. Otherwise
            // fields present in value overwrite those in the current value, and the rest are kept;
            // for example, current ngLabel "a" merged with value action "b" keeps both.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    baseRequest_ != Base$BaseRequest.getDefaultInstance()) {
                baseRequest_ =
                        Base$BaseRequest.newBuilder(baseRequest_).mergeFrom(value).buildPartial();
            } else {
                baseRequest_ = value;
            }
            // Marks the field present in both branches, even when value is the default instance.
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores the default instance so that the next merge takes its value directly.
         */
        public Builder clearBaseRequest() {
            bitField0_ = (bitField0_ & ~0x00000001);
            baseRequest_ = Base$BaseRequest.getDefaultInstance();
            return this;
        }
    }

}
