/*
 * Holds an immutable message with four optional text fields, numbered 1 to 4 on the wire, together
 * with the Builder that assembles or parses it. Each field stores either a String or a UTF-8
 * ByteString and switches form on demand: reads return text, while serialization reuses the
 * encoded bytes. One bit per field in bitField0_ records presence, and only present fields are
 * sized and written. Every parseFrom overload fills a fresh Builder through mergeFrom and then
 * calls buildParsed. newBuilder(prototype) and toBuilder copy the present fields into a new
 * Builder.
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

public final class Base$BaseRequest extends GeneratedMessageLite implements Base$BaseRequestOrBuilder {
    // Use Base$BaseRequest.newBuilder() to construct.
    private Base$BaseRequest(Base$BaseRequest.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the shared default instance. It leaves every field slot null until the static
     * block below runs initFields.
     */
    private Base$BaseRequest(boolean noInit) {
    }

    private static final Base$BaseRequest defaultInstance = new Base$BaseRequest(true);

    static {
        // Must complete before getDefaultInstance hands the object out, because the no-init
        // constructor left the fields null. bitField0_ stays 0, so the default instance reports no
        // field present.
        defaultInstance.initFields();
    }

    public static Base$BaseRequest getDefaultInstance() {
        return defaultInstance;
    }

    public Base$BaseRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits: 0x1 is ngLabel, 0x2 ngVersion, 0x4 action and 0x8 actVersion. A message built
     * from a Builder carries only the bits that were set there.
     */
    int bitField0_;

    public static final int NGLABEL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters below convert between the two forms and
     * store the converted form back in this slot.
     */
    Object ngLabel_;

    public boolean hasNgLabel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a parsed ByteString as UTF-8. It caches the String only when the bytes are valid
     * UTF-8, so invalid input is decoded again on each call and keeps its raw bytes for
     * re-serialization.
     */
    public String getNgLabel() {
        Object ref = ngLabel_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            ngLabel_ = s;
        }
        return s;
    }

    /**
     * Encodes a String once and caches the ByteString. getSerializedSize and writeTo both call
     * this, so the text is encoded only on the first of them.
     */
    private ByteString getNgLabelBytes() {
        Object ref = ngLabel_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ngLabel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NGVERSION_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage as ngLabel_, with presence bit 0x2.
     */
    Object ngVersion_;

    public boolean hasNgVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decoding and conditional caching as getNgLabel, applied to field 2.
     */
    public String getNgVersion() {
        Object ref = ngVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            ngVersion_ = s;
        }
        return s;
    }

    /**
     * Encodes once and caches, as getNgLabelBytes does, for field 2.
     */
    private ByteString getNgVersionBytes() {
        Object ref = ngVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ngVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACTION_FIELD_NUMBER = 3;
    /**
     * Same storage rule as ngLabel_, with presence bit 0x4.
     */
    Object action_;

    public boolean hasAction() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getAction() {
        Object ref = action_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            action_ = s;
        }
        return s;
    }

    private ByteString getActionBytes() {
        Object ref = action_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            action_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACTVERSION_FIELD_NUMBER = 4;
    /**
     * Same storage rule as ngLabel_, with presence bit 0x8.
     */
    Object actVersion_;

    public boolean hasActVersion() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public String getActVersion() {
        Object ref = actVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            actVersion_ = s;
        }
        return s;
    }

    private ByteString getActVersionBytes() {
        Object ref = actVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            actVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets every text field to the empty string. It is called only for the default instance, which
     * is why that instance's getters return "" rather than null.
     */
    private void initFields() {
        ngLabel_ = "";
        ngVersion_ = "";
        action_ = "";
        actVersion_ = "";
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false. This type has no required fields,
     * so the check always stores 1.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Returns the memoized answer after the first call. Since only 1 is ever stored, every
        // call returns true.
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes the size first, which also converts any String field into its
        // cached ByteString before the writes below.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each present field is written as tag, length and UTF-8 bytes. A field set to "" is
            // still written, as 2 bytes; an absent field writes nothing.
            output.writeBytes(1, getNgLabelBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getNgVersionBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getActionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getActVersionBytes());
        }
    }

    /**
     * Memo for getSerializedSize, where -1 means not yet computed. It is never reset, so the
     * message's fields must not change after the size is first computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: with only ngLabel present as "abc", the size is 1 tag byte + 1 length byte + 3
        // data bytes = 5. A message with no fields present sizes to 0.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getNgLabelBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getNgVersionBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getActionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getActVersionBytes());
        }
        // Stored before returning, so writeTo and any enclosing message's size computation reuse
        // this value instead of re-encoding.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Base$BaseRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Starts from an empty Builder, so fields missing from the data keep "" and report has
        // false. A text field that appears twice in the data keeps its last value.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BaseRequest parseFrom(ByteString data,
                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Base$BaseRequest parseFrom(byte[] data,
                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseRequest parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BaseRequest parseFrom(InputStream input,
                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Base$BaseRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        Base$BaseRequest.Builder builder = newBuilder();
        // mergeDelimitedFrom reads a varint length prefix and then that many bytes. It returns
        // false when the stream is already at its end, which this method turns into a null result
        // instead of an exception.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BaseRequest parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Base$BaseRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }

    public static Base$BaseRequest parseFrom(CodedInputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Base$BaseRequest parseFrom(CodedInputStream input,
                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    /**
     * Each call creates an independent Builder with all fields empty and absent.
     */
    public static Base$BaseRequest.Builder newBuilder() {
        return Base$BaseRequest.Builder.create();
    }

    public Base$BaseRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields present in prototype. Absent fields stay at the Builder's empty
     * defaults.
     */
    public static Base$BaseRequest.Builder newBuilder(Base$BaseRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Base$BaseRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart that owns its own field values and presence bits. build and buildPartial
     * copy them into a new message without resetting the Builder, so one Builder can produce
     * several messages.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Base$BaseRequest, Builder>
            implements Base$BaseRequestOrBuilder {
        // Construct using Base$BaseRequest.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Resets both the value and the presence bit of each field, so a cleared Builder
            // builds a message equal in content to the default instance.
            super.clear();
            ngLabel_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            ngVersion_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            action_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            actVersion_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public Builder clone() {
            // Snapshots the current state through buildPartial and merges it into a new Builder,
            // so only present fields carry over.
            return create().mergeFrom(buildPartial());
        }

        public Base$BaseRequest getDefaultInstanceForType() {
            return Base$BaseRequest.getDefaultInstance();
        }

        public Base$BaseRequest build() {
            // isInitialized always returns true for this type, so this check never throws and
            // build returns the same result as buildPartial.
            Base$BaseRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private Base$BaseRequest buildParsed()
                throws InvalidProtocolBufferException {
            Base$BaseRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        public Base$BaseRequest buildPartial() {
            Base$BaseRequest result = new Base$BaseRequest(this);
            // Presence bits are copied one at a time, so only the four known bits reach the
            // message. Values are copied whether or not their bit is set.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // The message receives the same String or ByteString reference the Builder holds. A
            // later setter replaces the Builder's reference and leaves the built message
            // unchanged.
            result.ngLabel_ = ngLabel_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.ngVersion_ = ngVersion_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.action_ = action_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.actVersion_ = actVersion_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(Base$BaseRequest other) {
            // The default instance has no field present, so returning early skips work without
            // changing the result.
            if (other == Base$BaseRequest.getDefaultInstance()) return this;
            if (other.hasNgLabel()) {
                // Reads through the decoding getter, so a parsed ByteString arrives here as a
                // String. setNgLabel then marks the field present.
                setNgLabel(other.getNgLabel());
            }
            if (other.hasNgVersion()) {
                setNgVersion(other.getNgVersion());
            }
            if (other.hasAction()) {
                setAction(other.getAction());
            }
            if (other.hasActVersion()) {
                setActVersion(other.getActVersion());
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
            // Each known tag is the field number shifted left by 3, plus wire type 2 for
            // length-delimited data: field 1 gives 10, 2 gives 18, 3 gives 26 and 4 gives 34. The
            // same field numbers with any other wire type fall to default and are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or at a pushed length limit, so a
                    // read of a nested copy stops at its boundary.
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
                        // Stores the raw bytes and marks the field present. Decoding to a String
                        // waits until a getter runs.
                        ngLabel_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        ngVersion_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        action_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        actVersion_ = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * The Builder's own presence bits, with the same layout as the message's bitField0_.
         */
        private int bitField0_;

        private Object ngLabel_ = "";

        public boolean hasNgLabel() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Unlike the message getter, this caches the decoded String even when the bytes are not
         * valid UTF-8. A later build then carries the decoded text in place of the original bytes.
         */
        public String getNgLabel() {
            Object ref = ngLabel_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                ngLabel_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Rejects null, so every stored value stays a String or a ByteString. An empty string is
         * accepted and still marks the field present.
         */
        public Builder setNgLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            ngLabel_ = value;
            return this;
        }

        /**
         * Drops the presence bit and restores "" from the default instance, so the field is again
         * left out of serialization.
         */
        public Builder clearNgLabel() {
            bitField0_ = (bitField0_ & ~0x00000001);
            ngLabel_ = Base$BaseRequest.getDefaultInstance().getNgLabel();
            return this;
        }

        /**
         * Builder slot for field 2, with the same String-or-ByteString rule as ngLabel_.
         */
        private Object ngVersion_ = "";

        public boolean hasNgVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getNgVersion() {
            Object ref = ngVersion_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                ngVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Same null rejection and presence marking as setNgLabel, using bit 0x2.
         */
        public Builder setNgVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            ngVersion_ = value;
            return this;
        }

        public Builder clearNgVersion() {
            bitField0_ = (bitField0_ & ~0x00000002);
            ngVersion_ = Base$BaseRequest.getDefaultInstance().getNgVersion();
            return this;
        }

        /**
         * Builder slot for field 3, with presence bit 0x4.
         */
        private Object action_ = "";

        public boolean hasAction() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getAction() {
            Object ref = action_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                action_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Same null rejection as setNgLabel; sets bit 0x4.
         */
        public Builder setAction(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            action_ = value;
            return this;
        }

        public Builder clearAction() {
            bitField0_ = (bitField0_ & ~0x00000004);
            action_ = Base$BaseRequest.getDefaultInstance().getAction();
            return this;
        }

        /**
         * Builder slot for field 4, with presence bit 0x8.
         */
        private Object actVersion_ = "";

        public boolean hasActVersion() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getActVersion() {
            Object ref = actVersion_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                actVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Same null rejection as setNgLabel; sets bit 0x8.
         */
        public Builder setActVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            actVersion_ = value;
            return this;
        }

        public Builder clearActVersion() {
            bitField0_ = (bitField0_ & ~0x00000008);
            actVersion_ = Base$BaseRequest.getDefaultInstance().getActVersion();
            return this;
        }
    }

}
