/*
 * Holds an immutable message with one optional signed 32-bit integer, field 1, together with its
 * Builder. The value defaults to 0, and a presence bit separates an explicit 0 from an absent
 * field; only a present value is sized and written. Parsing fills a fresh Builder through
 * mergeFrom, where tag 8 reads the varint value, and buildParsed then returns the message.
 * Base$BaseResponse nests this type as its field 2 and merges it through
 * newBuilder(prototype).mergeFrom.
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

public final class Base$TimeStack extends GeneratedMessageLite implements Base$TimeStackOrBuilder {
    // Use Base$TimeStack.newBuilder() to construct.
    private Base$TimeStack(Base$TimeStack.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance, before initFields runs.
     */
    private Base$TimeStack(boolean noInit) {
    }

    private static final Base$TimeStack defaultInstance = new Base$TimeStack(true);

    static {
        // Sets the value to 0 for the default instance; bitField0_ stays 0, so hasSomething is
        // false.
        defaultInstance.initFields();
    }

    public static Base$TimeStack getDefaultInstance() {
        return defaultInstance;
    }

    public Base$TimeStack getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 marks the integer field present.
     */
    int bitField0_;

    public static final int SOMETHING_FIELD_NUMBER = 1;
    /**
     * Holds 0 when absent, so getSomething alone cannot tell absent from an explicit 0; use
     * hasSomething.
     */
    int something_;

    public boolean hasSomething() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getSomething() {
        return something_;
    }

    private void initFields() {
        something_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields, so this always ends up memoizing and returning true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Written only when present, so setSomething(0) still emits 2 bytes while an absent
            // field emits none.
            output.writeInt32(1, something_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: 5 costs 1 tag byte + 1 byte = 2, and 300 costs 1 + 2 = 3. A negative value such
        // as -1 is sign-extended to a 10-byte varint, giving 11.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, something_);
        }
        // Never reset, so the value must not change after the size is first computed.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Base$TimeStack parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Starts from an empty Builder. If field 1 appears more than once, the last value read
        // wins.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$TimeStack parseFrom(ByteString data,
                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$TimeStack parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$TimeStack parseFrom(byte[] data,
                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$TimeStack parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$TimeStack parseFrom(InputStream input,
                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$TimeStack parseDelimitedFrom(InputStream input)
            throws IOException {
        Base$TimeStack.Builder builder = newBuilder();
        // null means the stream was already at its end.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$TimeStack parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Base$TimeStack.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$TimeStack parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$TimeStack parseFrom(CodedInputStream input,
                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$TimeStack.Builder newBuilder() {
        return Base$TimeStack.Builder.create();
    }

    public Base$TimeStack.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the value only if prototype has it present.
     */
    public static Base$TimeStack.Builder newBuilder(Base$TimeStack prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Base$TimeStack.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart with a presence bit and a plain int. Building copies the int, so later
     * Builder changes never reach a built message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Base$TimeStack, Builder>
            implements Base$TimeStackOrBuilder {
        // Construct using Base$TimeStack.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Resets the value to 0 and clears presence.
            super.clear();
            something_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public Builder clone() {
            // Copies the present value, if any, into a new Builder.
            return create().mergeFrom(buildPartial());
        }

        public Base$TimeStack getDefaultInstanceForType() {
            return Base$TimeStack.getDefaultInstance();
        }

        public Base$TimeStack build() {
            // isInitialized is always true for this type, so build never throws here.
            Base$TimeStack result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private Base$TimeStack buildParsed()
                throws InvalidProtocolBufferException {
            Base$TimeStack result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public Base$TimeStack buildPartial() {
            Base$TimeStack result = new Base$TimeStack(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Only the known bit is copied; the int is copied either way.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.something_ = something_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(Base$TimeStack other) {
            // Shortcut only: the default instance has no value present.
            if (other == Base$TimeStack.getDefaultInstance()) return this;
            if (other.hasSomething()) {
                // A present value in other overwrites this Builder's value, so merging 2 into 1
                // gives 2.
                setSomething(other.getSomething());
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
            // Tag 8 is field 1 with wire type 0 (varint). Other tags, including field 1 with
            // another wire type, are skipped, and a tag of 0 ends the loop at the end of input or
            // at a nested limit.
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
                    case 8: {
                        bitField0_ |= 0x00000001;
                        // Reads a varint and keeps its low 32 bits; each occurrence overwrites the
                        // previous value.
                        something_ = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Presence bit 0x1, as in the message.
         */
        private int bitField0_;

        private int something_ = 0;

        public boolean hasSomething() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getSomething() {
            return something_;
        }

        /**
         * Accepts any int, including 0, and marks it present.
         */
        public Builder setSomething(int value) {
            bitField0_ |= 0x00000001;
            something_ = value;
            return this;
        }

        /**
         * Clears presence and writes 0 directly rather than reading the default instance.
         */
        public Builder clearSomething() {
            bitField0_ = (bitField0_ & ~0x00000001);
            something_ = 0;
            return this;
        }
    }

}
