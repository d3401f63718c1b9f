/*
 * Defines a protocol-buffer-lite payment request message and the mutable Builder that assembles,
 * merges and parses it. The message has fifteen optional fields and one repeated int32 list.
 * Callers fill a Builder through setters, mergeFrom(other) or mergeFrom(CodedInputStream), then
 * call build or buildPartial, which copies every field into a new message and translates the
 * Builder's presence bits into the message's own bit layout. The message writes only fields whose
 * presence bit is set, and it memoizes its encoded size. String fields are held as Object and
 * switch lazily between String and UTF-8 ByteString depending on which accessor ran last. The
 * parseFrom overloads go through newBuilder().mergeFrom(...).buildParsed(), and the
 * parseDelimitedFrom overloads go through mergeDelimitedFrom.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

/**
 * Both constructors are private, so instances come only from Builder.buildPartial or from the
 * static initializer that makes the default instance; the builder constructor leaves field
 * assignment to buildPartial.
 */
public  final class KxeCmCore$PayRequest extends
        GeneratedMessageLite implements
        KxeCmCore$PayRequestOrBuilder {
    // Use PayRequest.newBuilder() to construct.
    private KxeCmCore$PayRequest(KxeCmCore$PayRequest.Builder builder) {
        // The fields keep their Java defaults here; buildPartial assigns each field and bitField0_
        // directly on the new object right after this returns.
        super(builder);
    }
    /**
     * Used only by the static initializer to create the default instance, whose fields initFields
     * then fills; the flag's value is not read.
     */
    private KxeCmCore$PayRequest(boolean noInit) {}

    /**
     * Shared empty message with every field at its default and bitField0_ zero, so each has method
     * returns false; Builder.mergeFrom returns at once when handed this exact object.
     */
    private static final KxeCmCore$PayRequest defaultInstance;
    /**
     * Returns the single instance created in the static block, not a copy.
     */
    public static KxeCmCore$PayRequest getDefaultInstance() {
        return defaultInstance;
    }

    public KxeCmCore$PayRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Message presence bits: 0x1 baseRequest, then 0x2 to 0x400 for userId through amount in field
     * order, then 0x800 cBankLocation, 0x1000 imei, 0x2000 smsVerCode and 0x4000 speedMode; the
     * repeated list has no bit and is written whenever it is non-empty.
     */
    int bitField0_;
    // optional BaseRequest baseRequest = 1;
    public static final int BASEREQUEST_FIELD_NUMBER = 1;
    /**
     * Starts as BaseRequest's default instance, and getBaseRequest returns that object even when
     * hasBaseRequest is false.
     */
    Base$BaseRequest baseRequest_;
    public boolean hasBaseRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Base$BaseRequest getBaseRequest() {
        return baseRequest_;
    }

    // optional string userId = 11;
    public static final int USERID_FIELD_NUMBER = 11;
    /**
     * Holds either a String or a ByteString: parsing stores raw bytes, and getUserId or
     * getUserIdBytes swaps the field to whichever form was last asked for.
     */
    Object userId_;
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the bytes as UTF-8, but only stores the decoded String back when the bytes are valid
     * UTF-8. Malformed input therefore keeps its raw bytes for re-serialization and is decoded
     * afresh, with replacement characters, on every call.
     */
    public String getUserId() {
        Object ref = userId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                userId_ = s;
            }
            return s;
        }
    }
    /**
     * Encodes a String once and stores the ByteString in its place, so getSerializedSize and
     * writeTo, which both call this, share one encoding instead of encoding twice.
     */
    private ByteString getUserIdBytes() {
        Object ref = userId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            userId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional IdType idType = 12;
    public static final int IDTYPE_FIELD_NUMBER = 12;
    /**
     * Defaults to PEOPLE, so getIdType returns PEOPLE both when the field was never set and when
     * parsing dropped an unknown enum number.
     */
    KxeDbBase.IdType idType_;
    public boolean hasIdType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public KxeDbBase.IdType getIdType() {
        return idType_;
    }

    // optional string idNo = 13;
    public static final int IDNO_FIELD_NUMBER = 13;
    Object idNo_;
    public boolean hasIdNo() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Uses the same decode-and-cache rule as getUserId: invalid UTF-8 in idNo is decoded on each
     * call, and its bytes stay stored.
     */
    public String getIdNo() {
        Object ref = idNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                idNo_ = s;
            }
            return s;
        }
    }
    /**
     * This accessor and the other private Bytes accessors are only used by the size and write
     * passes, which call them in that order, so the second call finds the ByteString already
     * cached.
     */
    private ByteString getIdNoBytes() {
        Object ref = idNo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            idNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string mobile = 14;
    public static final int MOBILE_FIELD_NUMBER = 14;
    Object mobile_;
    public boolean hasMobile() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getMobile() {
        Object ref = mobile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                mobile_ = s;
            }
            return s;
        }
    }
    private ByteString getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            mobile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string dCardNo = 15;
    public static final int DCARDNO_FIELD_NUMBER = 15;
    Object dCardNo_;
    public boolean hasDCardNo() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getDCardNo() {
        Object ref = dCardNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                dCardNo_ = s;
            }
            return s;
        }
    }
    private ByteString getDCardNoBytes() {
        Object ref = dCardNo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            dCardNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string cCardNo = 16;
    public static final int CCARDNO_FIELD_NUMBER = 16;
    Object cCardNo_;
    public boolean hasCCardNo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getCCardNo() {
        Object ref = cCardNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                cCardNo_ = s;
            }
            return s;
        }
    }
    private ByteString getCCardNoBytes() {
        Object ref = cCardNo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            cCardNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string requestFingerPrint = 17;
    public static final int REQUESTFINGERPRINT_FIELD_NUMBER = 17;
    Object requestFingerPrint_;
    public boolean hasRequestFingerPrint() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getRequestFingerPrint() {
        Object ref = requestFingerPrint_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                requestFingerPrint_ = s;
            }
            return s;
        }
    }
    private ByteString getRequestFingerPrintBytes() {
        Object ref = requestFingerPrint_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            requestFingerPrint_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string realName = 18;
    public static final int REALNAME_FIELD_NUMBER = 18;
    Object realName_;
    public boolean hasRealName() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getRealName() {
        Object ref = realName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                realName_ = s;
            }
            return s;
        }
    }
    private ByteString getRealNameBytes() {
        Object ref = realName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            realName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string dBankLocation = 19;
    public static final int DBANKLOCATION_FIELD_NUMBER = 19;
    Object dBankLocation_;
    public boolean hasDBankLocation() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getDBankLocation() {
        Object ref = dBankLocation_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                dBankLocation_ = s;
            }
            return s;
        }
    }
    private ByteString getDBankLocationBytes() {
        Object ref = dBankLocation_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            dBankLocation_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int32 amount = 20;
    public static final int AMOUNT_FIELD_NUMBER = 20;
    /**
     * Plain int32 with no range check. writeInt32 encodes 150 as a two-byte varint, while any
     * negative amount takes ten bytes on the wire.
     */
    int amount_;
    public boolean hasAmount() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getAmount() {
        return amount_;
    }

    // repeated int32 overrideEventIds = 21;
    public static final int OVERRIDEEVENTIDS_FIELD_NUMBER = 21;
    /**
     * Raw List of Integer. Through the Builder it is either Collections.emptyList(), an
     * unmodifiable wrapper made in buildPartial, or a list adopted from another message.
     */
    List overrideEventIds_;
    public List
    getOverrideEventIdsList() {
        // Returns the stored list itself; no copy or new wrapper is made here.
        return overrideEventIds_;
    }
    public int getOverrideEventIdsCount() {
        return overrideEventIds_.size();
    }
    /**
     * Unboxes the stored Integer; an index outside 0 to count-1 throws IndexOutOfBoundsException
     * from the list.
     */
    public int getOverrideEventIds(int index) {
        return (Integer) overrideEventIds_.get(index);
    }

    // optional string cBankLocation = 22;
    public static final int CBANKLOCATION_FIELD_NUMBER = 22;
    Object cBankLocation_;
    public boolean hasCBankLocation() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getCBankLocation() {
        Object ref = cBankLocation_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                cBankLocation_ = s;
            }
            return s;
        }
    }
    private ByteString getCBankLocationBytes() {
        Object ref = cBankLocation_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            cBankLocation_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string imei = 23;
    public static final int IMEI_FIELD_NUMBER = 23;
    Object imei_;
    public boolean hasImei() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getImei() {
        Object ref = imei_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                imei_ = s;
            }
            return s;
        }
    }
    private ByteString getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            imei_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string smsVerCode = 24;
    public static final int SMSVERCODE_FIELD_NUMBER = 24;
    Object smsVerCode_;
    public boolean hasSmsVerCode() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public String getSmsVerCode() {
        Object ref = smsVerCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                smsVerCode_ = s;
            }
            return s;
        }
    }
    private ByteString getSmsVerCodeBytes() {
        Object ref = smsVerCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            smsVerCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional SpeedMode speedMode = 25;
    public static final int SPEEDMODE_FIELD_NUMBER = 25;
    /**
     * Defaults to SM_UNKNOWN, which is also what a parse leaves here when it drops an unknown enum
     * number.
     */
    KxeDbBase.SpeedMode speedMode_;
    public boolean hasSpeedMode() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public KxeDbBase.SpeedMode getSpeedMode() {
        return speedMode_;
    }

    /**
     * Gives the default instance its field values but leaves bitField0_ at zero, so none of these
     * defaults counts as present or is written.
     */
    private void initFields() {
        baseRequest_ = Base$BaseRequest.getDefaultInstance();
        userId_ = "";
        idType_ = KxeDbBase.IdType.PEOPLE;
        idNo_ = "";
        mobile_ = "";
        dCardNo_ = "";
        cCardNo_ = "";
        requestFingerPrint_ = "";
        realName_ = "";
        dBankLocation_ = "";
        amount_ = 0;
        overrideEventIds_ = Collections.emptyList();
        cBankLocation_ = "";
        imei_ = "";
        smsVerCode_ = "";
        speedMode_ = KxeDbBase.SpeedMode.SM_UNKNOWN;
    }
    /**
     * -1 means not yet computed, 1 means true and 0 means false. The check below tests nothing, so
     * the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Runs the size pass first so this message's size is memoized before any bytes go out;
        // that pass also asks baseRequest for its size through computeMessageSize.
        getSerializedSize();
        // Fields are written in ascending field number, 1 and then 11 to 25, each one only when
        // its presence bit is set.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseRequest_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(11, getUserIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Writes the enum's protocol number from getNumber, not its Java ordinal.
            output.writeEnum(12, idType_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(13, getIdNoBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(14, getMobileBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(15, getDCardNoBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(16, getCCardNoBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(17, getRequestFingerPrintBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeBytes(18, getRealNameBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeBytes(19, getDBankLocationBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeInt32(20, amount_);
        }
        // List entries are written unpacked, one tag 168 (field 21, varint) before each value, and
        // this does not depend on bitField0_; an empty list writes nothing.
        for (int i = 0; i < overrideEventIds_.size(); i++) {
            output.writeInt32(21, (Integer) overrideEventIds_.get(i));
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeBytes(22, getCBankLocationBytes());
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeBytes(23, getImeiBytes());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeBytes(24, getSmsVerCodeBytes());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            output.writeEnum(25, speedMode_.getNumber());
        }
    }

    /**
     * Cached encoded length, -1 until the first getSerializedSize. Nothing shown resets it, so
     * later calls return the length as it stood at that first call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each field costs tag plus payload. baseRequest costs a 1-byte tag 10, then a length
        // varint, then its own size.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeMessageSize(1, baseRequest_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // A string costs tag, length varint and UTF-8 bytes; for userId "abc" that is 1 (tag
            // 90) + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeBytesSize(11, getUserIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeEnumSize(12, idType_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeBytesSize(13, getIdNoBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeBytesSize(14, getMobileBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeBytesSize(15, getDCardNoBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeBytesSize(16, getCCardNoBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream.computeBytesSize(17, getRequestFingerPrintBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream.computeBytesSize(18, getRealNameBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream.computeBytesSize(19, getDBankLocationBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            // With amount 150, tag 160 is at least 128 and needs 2 bytes, and the varint 150 needs
            // 2 more, so the field costs 4 bytes.
            size += CodedOutputStream.computeInt32Size(20, amount_);
        }
        {
            // Sums only the value varints; for [1, 300] that is 1 + 2 = 3. The tags below then add
            // 2 * 2 = 4, for 7 bytes in all.
            int dataSize = 0;
            for (int i = 0; i < overrideEventIds_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag((Integer) overrideEventIds_.get(i));
            }
            size += dataSize;
            // each element carries a two-byte tag for field 21
            size += 2 * getOverrideEventIdsList().size();
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            // Tags from field 16 upward are 128 or more and take two bytes, so cBankLocation "x"
            // costs 2 + 1 + 1 = 4 bytes.
            size += CodedOutputStream.computeBytesSize(22, getCBankLocationBytes());
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream.computeBytesSize(23, getImeiBytes());
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream.computeBytesSize(24, getSmsVerCodeBytes());
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            size += CodedOutputStream.computeEnumSize(25, speedMode_.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Delegates Java serialization to the replacement object supplied by GeneratedMessageLite.
        return super.writeReplace();
    }

    public static KxeCmCore$PayRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload builds into a fresh Builder, so calls share no state. Malformed
        // input surfaces as InvalidProtocolBufferException or IOException thrown by mergeFrom or
        // buildParsed.
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }
    public static KxeCmCore$PayRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads one length-prefixed message. It returns null instead of throwing when
        // mergeDelimitedFrom reports that the stream had nothing left to read.
        KxeCmCore$PayRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static KxeCmCore$PayRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        KxeCmCore$PayRequest.Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static KxeCmCore$PayRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        // A CodedInputStream is read from its current position to end of input or an end-group
        // tag, so a caller can embed this message in a larger stream.
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static KxeCmCore$PayRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    /**
     * Each call returns a new empty Builder whose field initializers match the defaults set by
     * initFields.
     */
    public static KxeCmCore$PayRequest.Builder newBuilder() { return KxeCmCore$PayRequest.Builder.create(); }
    public KxeCmCore$PayRequest.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging, so only fields marked present in prototype carry over, plus
     * any overrideEventIds entries.
     */
    public static KxeCmCore$PayRequest.Builder newBuilder(KxeCmCore$PayRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    /**
     * toBuilder returns a new Builder; changing it never alters this message, because the list is
     * copied before any add.
     */
    public KxeCmCore$PayRequest.Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart whose own bitField0_ is one bit wider than the message's. Builder bit
     * 0x800 marks overrideEventIds as a privately owned mutable list, and each field after it sits
     * one bit higher, so imei is 0x2000 here but 0x1000 in the message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<KxeCmCore$PayRequest, Builder>
            implements KxeCmCore$PayRequestOrBuilder {
        // Construct using KxeCmCore$PayRequest.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Resets each field and clears its bit, including 0x800, so the next add copies into a
            // new ArrayList instead of writing into emptyList(); speedMode's bit here is 0x8000.
            super.clear();
            baseRequest_ = Base$BaseRequest.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            userId_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            idType_ = KxeDbBase.IdType.PEOPLE;
            bitField0_ = (bitField0_ & ~0x00000004);
            idNo_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            mobile_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            dCardNo_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            cCardNo_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            requestFingerPrint_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            realName_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            dBankLocation_ = "";
            bitField0_ = (bitField0_ & ~0x00000200);
            amount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000400);
            overrideEventIds_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000800);
            cBankLocation_ = "";
            bitField0_ = (bitField0_ & ~0x00001000);
            imei_ = "";
            bitField0_ = (bitField0_ & ~0x00002000);
            smsVerCode_ = "";
            bitField0_ = (bitField0_ & ~0x00004000);
            speedMode_ = KxeDbBase.SpeedMode.SM_UNKNOWN;
            bitField0_ = (bitField0_ & ~0x00008000);
            return this;
        }

        public Builder clone() {
            // Goes through buildPartial, which freezes the current list and clears the mutable
            // bit. The clone adopts that frozen list by reference, and both builders copy it
            // before their first add, so neither writes to the other's list.
            return create().mergeFrom(buildPartial());
        }

        public KxeCmCore$PayRequest getDefaultInstanceForType() {
            return KxeCmCore$PayRequest.getDefaultInstance();
        }

        /**
         * The message's isInitialized returns true for any field values, so this returns the same
         * as buildPartial.
         */
        public KxeCmCore$PayRequest build() {
            KxeCmCore$PayRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
         * reported as unreadable input rather than as a programming error.
         */
        private KxeCmCore$PayRequest buildParsed()
                throws InvalidProtocolBufferException {
            // Applies the same check as build, but converts the failure into the checked parse
            // exception described above.
            KxeCmCore$PayRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * Copies every field value, whether set or not, so a cleared field carries its default;
         * only the presence bits are translated.
         */
        public KxeCmCore$PayRequest buildPartial() {
            KxeCmCore$PayRequest result = new KxeCmCore$PayRequest(this);
            // from_bitField0_ uses the builder layout and to_bitField0_ the message layout; bits
            // 0x1 to 0x400 copy straight across.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.baseRequest_ = baseRequest_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.idType_ = idType_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.idNo_ = idNo_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.mobile_ = mobile_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.dCardNo_ = dCardNo_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.cCardNo_ = cCardNo_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.requestFingerPrint_ = requestFingerPrint_;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000100;
            }
            result.realName_ = realName_;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000200;
            }
            result.dBankLocation_ = dBankLocation_;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000400;
            }
            result.amount_ = amount_;
            // Freezes the list only when this builder owns a mutable copy. Clearing the bit then
            // makes any later add on this builder copy again, instead of changing the list now
            // shared with result.
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                overrideEventIds_ = Collections.unmodifiableList(overrideEventIds_);
                bitField0_ = (bitField0_ & ~0x00000800);
            }
            result.overrideEventIds_ = overrideEventIds_;
            // From here the builder bits shift down one place: builder 0x1000 becomes message
            // 0x800 for cBankLocation, and so on up to builder 0x8000 becoming message 0x4000 for
            // speedMode.
            if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                to_bitField0_ |= 0x00000800;
            }
            result.cBankLocation_ = cBankLocation_;
            if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                to_bitField0_ |= 0x00001000;
            }
            result.imei_ = imei_;
            if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                to_bitField0_ |= 0x00002000;
            }
            result.smsVerCode_ = smsVerCode_;
            if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                to_bitField0_ |= 0x00004000;
            }
            result.speedMode_ = speedMode_;
            // Replaces whatever bits the new object held with the translated set, so the message's
            // has methods match this builder's.
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Strings, enums and amount that are set in other overwrite this builder's values,
         * baseRequest is merged field by field through mergeBaseRequest, and list entries are
         * appended.
         */
        public Builder mergeFrom(KxeCmCore$PayRequest other) {
            // This is an identity check only; a distinct empty message still walks every field,
            // with the same result.
            if (other == KxeCmCore$PayRequest.getDefaultInstance()) return this;
            if (other.hasBaseRequest()) {
                mergeBaseRequest(other.getBaseRequest());
            }
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasIdType()) {
                setIdType(other.getIdType());
            }
            if (other.hasIdNo()) {
                setIdNo(other.getIdNo());
            }
            if (other.hasMobile()) {
                setMobile(other.getMobile());
            }
            if (other.hasDCardNo()) {
                setDCardNo(other.getDCardNo());
            }
            if (other.hasCCardNo()) {
                setCCardNo(other.getCCardNo());
            }
            if (other.hasRequestFingerPrint()) {
                setRequestFingerPrint(other.getRequestFingerPrint());
            }
            if (other.hasRealName()) {
                setRealName(other.getRealName());
            }
            if (other.hasDBankLocation()) {
                setDBankLocation(other.getDBankLocation());
            }
            if (other.hasAmount()) {
                setAmount(other.getAmount());
            }
            // If this builder's list is empty, it adopts other's list by reference and clears the
            // mutable bit, so the first later add copies it instead of writing into other's list.
            // Otherwise the entries are appended, so [5] merged with [7, 8] gives [5, 7, 8].
            if (!other.overrideEventIds_.isEmpty()) {
                if (overrideEventIds_.isEmpty()) {
                    overrideEventIds_ = other.overrideEventIds_;
                    bitField0_ = (bitField0_ & ~0x00000800);
                } else {
                    ensureOverrideEventIdsIsMutable();
                    overrideEventIds_.addAll(other.overrideEventIds_);
                }
            }
            if (other.hasCBankLocation()) {
                setCBankLocation(other.getCBankLocation());
            }
            if (other.hasImei()) {
                setImei(other.getImei());
            }
            if (other.hasSmsVerCode()) {
                setSmsVerCode(other.getSmsVerCode());
            }
            if (other.hasSpeedMode()) {
                setSpeedMode(other.getSpeedMode());
            }
            return this;
        }

        /**
         * Returns true for any field values, matching the message's own check, so build never
         * throws for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads fields until the end of the input or an end-group tag. Unknown fields are
         * skipped; an enum number that the enum does not hold is dropped.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Later occurrences of a scalar or string field overwrite earlier ones, field 21
            // entries accumulate, and repeated baseRequest occurrences merge into one.
            while (true) {
                // Each tag is field number times 8 plus wire type: 90 is field 11 length-delimited
                // and 160 is field 20 varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop with the fields
                    // read so far kept.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the unknown field and returns false on an
                        // end-group tag, which ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Seeding the sub-builder from the current baseRequest makes a second
                        // field 1 merge into the first instead of replacing it.
                        Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
                        if (hasBaseRequest()) {
                            subBuilder.mergeFrom(getBaseRequest());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        // setBaseRequest also sets presence bit 0x1, so a field 1 that is present
                        // but empty still counts as present.
                        setBaseRequest(subBuilder.buildPartial());
                        break;
                    }
                    case 90: {
                        // Strings are kept as raw ByteString, and UTF-8 decoding waits until a
                        // getter asks for them.
                        bitField0_ |= 0x00000002;
                        userId_ = input.readBytes();
                        break;
                    }
                    case 96: {
                        // Only a number that IdType.valueOf recognizes sets bit 0x4, so an unknown
                        // number leaves the previous idType and its bit as they were.
                        int rawValue = input.readEnum();
                        KxeDbBase.IdType value = KxeDbBase.IdType.valueOf(rawValue);
                        if (value != null) {
                            bitField0_ |= 0x00000004;
                            idType_ = value;
                        }
                        break;
                    }
                    case 106: {
                        bitField0_ |= 0x00000008;
                        idNo_ = input.readBytes();
                        break;
                    }
                    case 114: {
                        bitField0_ |= 0x00000010;
                        mobile_ = input.readBytes();
                        break;
                    }
                    case 122: {
                        bitField0_ |= 0x00000020;
                        dCardNo_ = input.readBytes();
                        break;
                    }
                    case 130: {
                        bitField0_ |= 0x00000040;
                        cCardNo_ = input.readBytes();
                        break;
                    }
                    case 138: {
                        bitField0_ |= 0x00000080;
                        requestFingerPrint_ = input.readBytes();
                        break;
                    }
                    case 146: {
                        bitField0_ |= 0x00000100;
                        realName_ = input.readBytes();
                        break;
                    }
                    case 154: {
                        bitField0_ |= 0x00000200;
                        dBankLocation_ = input.readBytes();
                        break;
                    }
                    case 160: {
                        bitField0_ |= 0x00000400;
                        // readInt32 takes a varint and truncates it to 32 bits, so a ten-byte
                        // negative amount comes back as the original negative int.
                        amount_ = input.readInt32();
                        break;
                    }
                    case 168: {
                        // Tag 168 is the unpacked form, carrying one varint per tag.
                        ensureOverrideEventIdsIsMutable();
                        overrideEventIds_.add(input.readInt32());
                        break;
                    }
                    case 170: {
                        // Tag 170 is the packed form: a byte length, then varints back to back.
                        // pushLimit confines reading to that length, so a length of 3 holding 01
                        // AC 02 yields 1 and 300, and popLimit then restores the outer bound.
                        int length = input.readRawVarint32();
                        int oldLimit = input.pushLimit(length);
                        while (input.getBytesUntilLimit() > 0) {
                            addOverrideEventIds(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 178: {
                        // cBankLocation uses builder bit 0x1000, because 0x800 is taken by the
                        // list's mutable flag.
                        bitField0_ |= 0x00001000;
                        cBankLocation_ = input.readBytes();
                        break;
                    }
                    case 186: {
                        bitField0_ |= 0x00002000;
                        imei_ = input.readBytes();
                        break;
                    }
                    case 194: {
                        // smsVerCode sets builder bit 0x4000, which buildPartial turns into
                        // message bit 0x2000.
                        bitField0_ |= 0x00004000;
                        smsVerCode_ = input.readBytes();
                        break;
                    }
                    case 200: {
                        int rawValue = input.readEnum();
                        KxeDbBase.SpeedMode value = KxeDbBase.SpeedMode.valueOf(rawValue);
                        if (value != null) {
                            // speedMode uses builder bit 0x8000, the highest bit in use, and it is
                            // set only for a number SpeedMode.valueOf recognizes.
                            bitField0_ |= 0x00008000;
                            speedMode_ = value;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Starts at zero, so a new Builder reports nothing present and owns no mutable list.
         */
        private int bitField0_;

        /**
         * Starts as BaseRequest's default instance, which mergeBaseRequest treats the same as an
         * unset field.
         */
        private Base$BaseRequest baseRequest_ = Base$BaseRequest.getDefaultInstance();

        public boolean hasBaseRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Base$BaseRequest getBaseRequest() {
            return baseRequest_;
        }

        /**
         * Replaces rather than merges, and throws NullPointerException on null before any state
         * changes.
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
            // Merging is done only when a non-default value is already set. When nothing or only
            // the default instance is held, the result would equal value, so value is stored
            // directly.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    baseRequest_ != Base$BaseRequest.getDefaultInstance()) {
                baseRequest_ =
                        Base$BaseRequest.newBuilder(baseRequest_).mergeFrom(value).buildPartial();
            } else {
                baseRequest_ = value;
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores the shared default instance and drops bit 0x1, so buildPartial copies the
         * default and the message does not write field 1.
         */
        public Builder clearBaseRequest() {
            bitField0_ = (bitField0_ & ~0x00000001);
            baseRequest_ = Base$BaseRequest.getDefaultInstance();
            return this;
        }

        private Object userId_ = "";

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Unlike the message getter, this decodes and stores the String without checking the
         * bytes, so malformed UTF-8 is replaced by its decoded text from then on.
         */
        public String getUserId() {
            Object ref = userId_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                userId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Stores the String as given; UTF-8 encoding happens only when a built message is sized or
         * written.
         */
        public Builder setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            userId_ = value;
            return this;
        }

        public Builder clearUserId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores the default instance's value, which initFields set to the empty string.
            userId_ = KxeCmCore$PayRequest.getDefaultInstance().getUserId();
            return this;
        }

        private KxeDbBase.IdType idType_ = KxeDbBase.IdType.PEOPLE;

        public boolean hasIdType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public KxeDbBase.IdType getIdType() {
            return idType_;
        }

        /**
         * Rejects null so that writeTo can always call getNumber on a present idType.
         */
        public Builder setIdType(KxeDbBase.IdType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            idType_ = value;
            return this;
        }

        public Builder clearIdType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Restores PEOPLE, the same default that initFields uses, and clears bit 0x4 so the
            // field is not written.
            idType_ = KxeDbBase.IdType.PEOPLE;
            return this;
        }

        private Object idNo_ = "";

        public boolean hasIdNo() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getIdNo() {
            Object ref = idNo_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                idNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * An empty string is accepted and still counts as present, so field 13 is written with
         * length 0.
         */
        public Builder setIdNo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            idNo_ = value;
            return this;
        }

        public Builder clearIdNo() {
            bitField0_ = (bitField0_ & ~0x00000008);
            idNo_ = KxeCmCore$PayRequest.getDefaultInstance().getIdNo();
            return this;
        }

        private Object mobile_ = "";

        public boolean hasMobile() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getMobile() {
            Object ref = mobile_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                mobile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * No format check is made on the value; any non-null String is stored and marked present
         * with bit 0x10.
         */
        public Builder setMobile(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            mobile_ = value;
            return this;
        }

        public Builder clearMobile() {
            bitField0_ = (bitField0_ & ~0x00000010);
            mobile_ = KxeCmCore$PayRequest.getDefaultInstance().getMobile();
            return this;
        }

        private Object dCardNo_ = "";

        public boolean hasDCardNo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getDCardNo() {
            Object ref = dCardNo_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                dCardNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Sets bit 0x20 in both the builder and the message layout, because fields below 0x800
         * keep the same bit.
         */
        public Builder setDCardNo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            dCardNo_ = value;
            return this;
        }

        public Builder clearDCardNo() {
            bitField0_ = (bitField0_ & ~0x00000020);
            dCardNo_ = KxeCmCore$PayRequest.getDefaultInstance().getDCardNo();
            return this;
        }

        private Object cCardNo_ = "";

        public boolean hasCCardNo() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getCCardNo() {
            Object ref = cCardNo_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                cCardNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public Builder setCCardNo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            cCardNo_ = value;
            return this;
        }

        public Builder clearCCardNo() {
            bitField0_ = (bitField0_ & ~0x00000040);
            cCardNo_ = KxeCmCore$PayRequest.getDefaultInstance().getCCardNo();
            return this;
        }

        private Object requestFingerPrint_ = "";

        public boolean hasRequestFingerPrint() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * Same decode-and-store rule as getUserId.
         */
        public String getRequestFingerPrint() {
            Object ref = requestFingerPrint_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                requestFingerPrint_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public Builder setRequestFingerPrint(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            requestFingerPrint_ = value;
            return this;
        }

        public Builder clearRequestFingerPrint() {
            bitField0_ = (bitField0_ & ~0x00000080);
            requestFingerPrint_ = KxeCmCore$PayRequest.getDefaultInstance().getRequestFingerPrint();
            return this;
        }

        private Object realName_ = "";

        public boolean hasRealName() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public String getRealName() {
            Object ref = realName_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                realName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public Builder setRealName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            realName_ = value;
            return this;
        }

        public Builder clearRealName() {
            bitField0_ = (bitField0_ & ~0x00000100);
            realName_ = KxeCmCore$PayRequest.getDefaultInstance().getRealName();
            return this;
        }

        private Object dBankLocation_ = "";

        public boolean hasDBankLocation() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public String getDBankLocation() {
            Object ref = dBankLocation_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                dBankLocation_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public Builder setDBankLocation(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            dBankLocation_ = value;
            return this;
        }

        public Builder clearDBankLocation() {
            bitField0_ = (bitField0_ & ~0x00000200);
            dBankLocation_ = KxeCmCore$PayRequest.getDefaultInstance().getDBankLocation();
            return this;
        }

        private int amount_ = 0;

        public boolean hasAmount() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public int getAmount() {
            return amount_;
        }

        /**
         * Accepts any int, including 0 and negatives. Presence comes from the bit, so an explicit
         * 0 is still written while an unset amount is not.
         */
        public Builder setAmount(int value) {
            bitField0_ |= 0x00000400;
            amount_ = value;
            return this;
        }

        public Builder clearAmount() {
            bitField0_ = (bitField0_ & ~0x00000400);
            // Restores 0 and clears bit 0x400, so getAmount still returns 0 but hasAmount turns
            // false.
            amount_ = 0;
            return this;
        }

        /**
         * May be shared with a built message or with another message's list until
         * ensureOverrideEventIdsIsMutable copies it.
         */
        private List<Integer> overrideEventIds_ = Collections.emptyList();

        /**
         * Copies on first write. While bit 0x800 is clear, the current list may be emptyList(), an
         * unmodifiable wrapper or another message's list, so it is copied into a new ArrayList
         * before any change.
         */
        private void ensureOverrideEventIdsIsMutable() {
            if (!((bitField0_ & 0x00000800) == 0x00000800)) {
                overrideEventIds_ = new ArrayList<Integer>(overrideEventIds_);
                bitField0_ |= 0x00000800;
            }
        }

        /**
         * Returns a read-only view over the current list, not a snapshot, so adds made while this
         * builder already owns a mutable copy show through it.
         */
        public List<Integer> getOverrideEventIdsList() {
            return Collections.unmodifiableList(overrideEventIds_);
        }

        public int getOverrideEventIdsCount() {
            return overrideEventIds_.size();
        }

        /**
         * Unboxes the stored Integer; an index outside 0 to count-1 throws
         * IndexOutOfBoundsException.
         */
        public int getOverrideEventIds(int index) {
            return overrideEventIds_.get(index);
        }

        /**
         * Duplicates are kept and order is preserved, so adding 4 twice gives two entries and two
         * tag-168 fields on the wire.
         */
        public Builder addOverrideEventIds(int value) {
            ensureOverrideEventIdsIsMutable();
            overrideEventIds_.add(value);
            return this;
        }

        /**
         * Also clears the mutable bit, so the next add copies emptyList() into a new ArrayList
         * instead of writing into it.
         */
        public Builder clearOverrideEventIds() {
            overrideEventIds_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        private Object cBankLocation_ = "";

        public boolean hasCBankLocation() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public String getCBankLocation() {
            Object ref = cBankLocation_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                cBankLocation_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Sets builder bit 0x1000, which buildPartial turns into message bit 0x800 for
         * hasCBankLocation.
         */
        public Builder setCBankLocation(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            cBankLocation_ = value;
            return this;
        }

        public Builder clearCBankLocation() {
            bitField0_ = (bitField0_ & ~0x00001000);
            cBankLocation_ = KxeCmCore$PayRequest.getDefaultInstance().getCBankLocation();
            return this;
        }

        private Object imei_ = "";

        public boolean hasImei() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        public String getImei() {
            Object ref = imei_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                imei_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Sets builder bit 0x2000, which is message bit 0x1000 after buildPartial.
         */
        public Builder setImei(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            imei_ = value;
            return this;
        }

        public Builder clearImei() {
            bitField0_ = (bitField0_ & ~0x00002000);
            imei_ = KxeCmCore$PayRequest.getDefaultInstance().getImei();
            return this;
        }

        private Object smsVerCode_ = "";

        public boolean hasSmsVerCode() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        public String getSmsVerCode() {
            Object ref = smsVerCode_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                smsVerCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Sets builder bit 0x4000, which is message bit 0x2000 after buildPartial.
         */
        public Builder setSmsVerCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            smsVerCode_ = value;
            return this;
        }

        public Builder clearSmsVerCode() {
            bitField0_ = (bitField0_ & ~0x00004000);
            smsVerCode_ = KxeCmCore$PayRequest.getDefaultInstance().getSmsVerCode();
            return this;
        }

        /**
         * Defaults to SM_UNKNOWN, matching initFields.
         */
        private KxeDbBase.SpeedMode speedMode_ = KxeDbBase.SpeedMode.SM_UNKNOWN;

        public boolean hasSpeedMode() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        public KxeDbBase.SpeedMode getSpeedMode() {
            return speedMode_;
        }

        /**
         * Rejects null so that writeTo can always call getNumber when builder bit 0x8000 has made
         * the field present.
         */
        public Builder setSpeedMode(KxeDbBase.SpeedMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            speedMode_ = value;
            return this;
        }

        public Builder clearSpeedMode() {
            // Clears builder bit 0x8000, so buildPartial leaves message bit 0x4000 unset and field
            // 25 is not written.
            bitField0_ = (bitField0_ & ~0x00008000);
            speedMode_ = KxeDbBase.SpeedMode.SM_UNKNOWN;
            return this;
        }
    }

    static {
        // Uses the no-init constructor, then initFields assigns the defaults; getDefaultInstance
        // and every clear method that reads default values rely on this running at class load.
        defaultInstance = new KxeCmCore$PayRequest(true);
        defaultInstance.initFields();
    }
}
