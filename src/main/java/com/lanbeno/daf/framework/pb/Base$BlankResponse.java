/*
 * Holds an immutable message whose only field, number 1, wraps a Base$BaseResponse, together with
 * its Builder. When absent, the field holds the Base$BaseResponse default instance rather than
 * null, and a presence bit decides whether it is serialized. Parsing fills a fresh Builder through
 * mergeFrom, which reads the nested bytes into a sub-builder seeded with any earlier value, and
 * buildParsed then returns the message.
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

public final class Base$BlankResponse extends GeneratedMessageLite implements Base$BlankResponseOrBuilder {
    // Use Base$BlankResponse.newBuilder() to construct.
    private Base$BlankResponse(Base$BlankResponse.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance; its field stays null until initFields runs.
     */
    private Base$BlankResponse(boolean noInit) {
    }

    private static final Base$BlankResponse defaultInstance = new Base$BlankResponse(true);

    static {
        // Completes the default instance before first use. With no presence bit set,
        // hasBaseResponse is false.
        defaultInstance.initFields();
    }

    public static Base$BlankResponse getDefaultInstance() {
        return defaultInstance;
    }

    public Base$BlankResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Only bit 0x1 is used, marking baseResponse present.
     */
    int bitField0_;

    public static final int BASERESPONSE_FIELD_NUMBER = 1;
    /**
     * Never null: absent means the Base$BaseResponse default instance, so getBaseResponse returns
     * an empty message.
     */
    Base$BaseResponse baseResponse_;

    public boolean hasBaseResponse() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Base$BaseResponse getBaseResponse() {
        return baseResponse_;
    }

    private void initFields() {
        baseResponse_ = Base$BaseResponse.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields, so the memo becomes 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Memoizes sizes first, including the nested response's, which writeMessage needs for the
        // length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseResponse_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: a nested response with only errCode "E1" has inner size 4, giving 1 + 1 + 4 =
        // 6. A present but empty nested response gives 2, and an absent one gives 0.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, baseResponse_);
        }
        // Never reset, so the message must stay unchanged once sized.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Base$BlankResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Starts from an empty Builder. A repeated field 1 in the data is merged rather than
        // replaced.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BlankResponse parseFrom(ByteString data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BlankResponse parseFrom(byte[] data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankResponse parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BlankResponse parseFrom(InputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        Base$BlankResponse.Builder builder = newBuilder();
        // null signals a stream already at its end, not a parse error.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BlankResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Base$BlankResponse.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BlankResponse parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BlankResponse parseFrom(CodedInputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BlankResponse.Builder newBuilder() {
        return Base$BlankResponse.Builder.create();
    }

    public Base$BlankResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Merges prototype's nested response, if present, into a new Builder.
     */
    public static Base$BlankResponse.Builder newBuilder(Base$BlankResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Base$BlankResponse.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart holding one presence bit and one nested reference. That reference is
     * shared with each built message, and building does not reset the Builder.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Base$BlankResponse, Builder>
            implements Base$BlankResponseOrBuilder {
        // Construct using Base$BlankResponse.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Restores the default nested instance and clears presence.
            super.clear();
            baseResponse_ = Base$BaseResponse.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public Builder clone() {
            // Only a present nested value reaches the clone, via mergeBaseResponse.
            return create().mergeFrom(buildPartial());
        }

        public Base$BlankResponse getDefaultInstanceForType() {
            return Base$BlankResponse.getDefaultInstance();
        }

        public Base$BlankResponse build() {
            // isInitialized always returns true here, so no exception is thrown.
            Base$BlankResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private Base$BlankResponse buildParsed()
                throws InvalidProtocolBufferException {
            Base$BlankResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public Base$BlankResponse buildPartial() {
            Base$BlankResponse result = new Base$BlankResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Presence is copied bit by bit; the nested value is copied either way.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.baseResponse_ = baseResponse_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(Base$BlankResponse other) {
            // Shortcut only, since the default instance has nothing present.
            if (other == Base$BlankResponse.getDefaultInstance()) return this;
            if (other.hasBaseResponse()) {
                // Merging keeps fields of an existing nested response that other's value lacks.
                mergeBaseResponse(other.getBaseResponse());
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
            // Tag 10 is field 1 with wire type 2. Other tags are skipped, and a tag of 0 ends the
            // loop at the end of input or at a nested limit.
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
                        // Starts from the current value when present, so repeated occurrences
                        // combine, including the nested Base$TimeStack inside. buildPartial skips
                        // the nested initialization check.
                        Base$BaseResponse.Builder subBuilder = Base$BaseResponse.newBuilder();
                        if (hasBaseResponse()) {
                            subBuilder.mergeFrom(getBaseResponse());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setBaseResponse(subBuilder.buildPartial());
                        break;
                    }
                }
            }
        }

        /**
         * Presence bit 0x1, as in the message.
         */
        private int bitField0_;

        /**
         * Starts as the shared default instance, which mergeBaseResponse compares by identity.
         */
        private Base$BaseResponse baseResponse_ = Base$BaseResponse.getDefaultInstance();

        public boolean hasBaseResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Base$BaseResponse getBaseResponse() {
            return baseResponse_;
        }

        /**
         * Rejects null and replaces the nested response whole.
         */
        public Builder setBaseResponse(Base$BaseResponse value) {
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
        public Builder mergeBaseResponse(Base$BaseResponse value) {
            // If the current value is still the default instance, value replaces it directly.
            // Otherwise value's present fields overwrite the current ones and the others are kept;
            // for example, current errCode "E1" merged with value errCode "E2" gives "E2".
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    baseResponse_ != Base$BaseResponse.getDefaultInstance()) {
                baseResponse_ =
                        Base$BaseResponse.newBuilder(baseResponse_).mergeFrom(value).buildPartial();
            } else {
                baseResponse_ = value;
            }
            // Sets presence in both branches, even for a default-instance value.
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores the default instance so that the next merge takes its value directly.
         */
        public Builder clearBaseResponse() {
            bitField0_ = (bitField0_ & ~0x00000001);
            baseResponse_ = Base$BaseResponse.getDefaultInstance();
            return this;
        }
    }

}
