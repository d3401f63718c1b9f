/*
 * Holds an immutable request with an optional nested BaseRequest (field 1), optional strings
 * userId (field 11) and idNo (field 13) and a repeated CardStatus enum list (field 12), and
 * converts it to and from the protobuf wire format. The static parseFrom and parseDelimitedFrom
 * methods create a Builder, whose mergeFrom reads tags into its fields, then buildParsed copies
 * them into a new message through buildPartial. String fields are stored as Object so they can
 * hold either a String or the ByteString read from the wire, converting lazily in whichever
 * direction a getter or the serializer needs. The builder numbers its presence bits differently
 * from the message, and buildPartial maps one onto the other.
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
 * Protobuf type {@code QueryCardsRequest}
 */
public  final class KxeCmCore$QueryCardsRequest extends
        GeneratedMessageLite implements KxeCmCore$QueryCardsRequestOrBuilder {
  // Use QueryCardsRequest.newBuilder() to construct.
  private KxeCmCore$QueryCardsRequest(KxeCmCore$QueryCardsRequest.Builder builder) {
    // Takes only the base state from the builder; buildPartial assigns the fields and presence
    // bits afterwards.
    super(builder);
  }
  /**
   * Used only by the static initializer, which then fills the fields through initFields.
   */
  private KxeCmCore$QueryCardsRequest(boolean noInit) {}
  
  /**
   * Assigned once in the static block; Builder.mergeFrom compares against it by identity to skip
   * empty merges.
   */
  private static final KxeCmCore$QueryCardsRequest defaultInstance;
  public static KxeCmCore$QueryCardsRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public KxeCmCore$QueryCardsRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Message presence bits: 0x1 baseRequest, 0x2 userId, 0x4 idNo; cardStatus has no bit and counts
   * as present when non-empty.
   */
  int bitField0_;
  // optional .BaseRequest baseRequest = 1;
  public static final int BASEREQUEST_FIELD_NUMBER = 1;
  Base$BaseRequest baseRequest_;
  /**
   * <code>optional .BaseRequest baseRequest = 1;</code>
   */
  public boolean hasBaseRequest() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional .BaseRequest baseRequest = 1;</code>
   */
  public Base$BaseRequest getBaseRequest() {
    return baseRequest_;
  }
  
  // optional string userId = 11;
  public static final int USERID_FIELD_NUMBER = 11;
  /**
   * Holds a String or a ByteString; getUserId and getUserIdBytes swap it between the two and cache
   * the result.
   */
  Object userId_;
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
    Object ref = userId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only when the bytes are valid UTF-8; otherwise the ByteString
      // stays, so getUserIdBytes and writeTo still emit the original bytes rather than their
      // decoding.
      if (Internal.isValidUtf8(bs)) {
        userId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string userId = 11;</code>
   */
  private ByteString
      getUserIdBytes() {
    Object ref = userId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the encoded bytes so later getSerializedSize and writeTo calls do not encode again;
      // a later getUserId call decodes them back into a String.
      userId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  // repeated .CardStatus cardStatus = 12;
  public static final int CARDSTATUS_FIELD_NUMBER = 12;
  /**
   * Either Collections.emptyList(), a list adopted from another message during a merge, or the
   * builder's list wrapped by Collections.unmodifiableList in buildPartial.
   */
  List<KxeDbBase.CardStatus> cardStatus_;
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  public List<KxeDbBase.CardStatus> getCardStatusList() {
    return cardStatus_;
  }
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  public int getCardStatusCount() {
    return cardStatus_.size();
  }
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  public KxeDbBase.CardStatus getCardStatus(int index) {
    return cardStatus_.get(index);
  }
  
  // optional string idNo = 13;
  public static final int IDNO_FIELD_NUMBER = 13;
  /**
   * Same String-or-ByteString storage as userId_, with the same conversions in getIdNo and
   * getIdNoBytes.
   */
  Object idNo_;
  /**
   * <code>optional string idNo = 13;</code>
   */
  public boolean hasIdNo() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string idNo = 13;</code>
   */
  public String getIdNo() {
    Object ref = idNo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        idNo_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string idNo = 13;</code>
   */
  private ByteString
      getIdNoBytes() {
    Object ref = idNo_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      idNo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  /**
   * Defaults for defaultInstance: empty strings, an empty list and the default BaseRequest, with
   * no presence bits set.
   */
  private void initFields() {
    baseRequest_ = Base$BaseRequest.getDefaultInstance();
    userId_ = "";
    cardStatus_ = Collections.emptyList();
    idNo_ = "";
  }
  /**
   * -1 means not yet computed, 1 true and 0 false; with no required fields the check ends at true.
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
    // Called for its side effect of filling memoizedSerializedSize and the nested BaseRequest size
    // that writeMessage needs for its length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseRequest_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(11, getUserIdBytes());
    }
    // Enums are written unpacked, one field-12 varint record per element holding the value's
    // number; mergeFrom also accepts the packed form.
    for (int i = 0; i < cardStatus_.size(); i++) {
      output.writeEnum(12, cardStatus_.get(i).getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(13, getIdNoBytes());
    }
  }
  
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, baseRequest_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // computeBytesSize counts tag, length prefix and bytes; calling getUserIdBytes here also
      // leaves userId_ cached as bytes for writeTo.
      size += CodedOutputStream
        .computeBytesSize(11, getUserIdBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < cardStatus_.size(); i++) {
        dataSize += CodedOutputStream
          .computeEnumSizeNoTag(cardStatus_.get(i).getNumber());
      }
      size += dataSize;
      // One tag byte per element, since tag 96 is below 128. For three values whose numbers are 1,
      // 2 and 3, dataSize is 3 and this adds 3, so the list contributes 6 bytes.
      size += 1 * cardStatus_.size();
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(13, getIdNoBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected Object writeReplace()
          throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  /**
   * Each parseFrom overload reads the whole input into a fresh builder and finishes with
   * buildParsed.
   */
  public static KxeCmCore$QueryCardsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(InputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    KxeCmCore$QueryCardsRequest.Builder builder = newBuilder();
    // mergeDelimitedFrom reads a varint length and then that many bytes; when it returns false,
    // which it does at end of stream, null is returned instead of an empty request.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$QueryCardsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    KxeCmCore$QueryCardsRequest.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static KxeCmCore$QueryCardsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static KxeCmCore$QueryCardsRequest.Builder newBuilder() { return KxeCmCore$QueryCardsRequest.Builder.create(); }
  public KxeCmCore$QueryCardsRequest.Builder newBuilderForType() { return newBuilder(); }
  public static KxeCmCore$QueryCardsRequest.Builder newBuilder(KxeCmCore$QueryCardsRequest prototype) {
    // Copies the prototype by merging it into a new builder, so its cardStatus list is shared
    // until the builder next adds.
    return newBuilder().mergeFrom(prototype);
  }
  public KxeCmCore$QueryCardsRequest.Builder toBuilder() { return newBuilder(this); }

  /**
   * Builder bits: 0x1 baseRequest, 0x2 userId, 0x4 cardStatus_ owned and mutable by this builder,
   * 0x8 idNo. Because 0x4 marks list ownership here, idNo's presence moves from 0x8 to the
   * message's 0x4 in buildPartial.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<KxeCmCore$QueryCardsRequest, Builder>
      implements KxeCmCore$QueryCardsRequestOrBuilder {
    // Construct using KxeCmCore$QueryCardsRequest.newBuilder()
    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      // Resets each field and clears all four bits, so the next addCardStatus copies the list
      // instead of changing one a built message holds.
      super.clear();
      baseRequest_ = Base$BaseRequest.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000001);
      userId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      cardStatus_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      idNo_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public Builder clone() {
      // buildPartial also freezes this builder's list, so the copy and this builder share it until
      // either adds, which copies it first.
      return create().mergeFrom(buildPartial());
    }

    public KxeCmCore$QueryCardsRequest getDefaultInstanceForType() {
      return KxeCmCore$QueryCardsRequest.getDefaultInstance();
    }

    public KxeCmCore$QueryCardsRequest build() {
      // The message's isInitialized returns true in every case, so this returns the buildPartial
      // result unchanged.
      KxeCmCore$QueryCardsRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
     * reported as unreadable input rather than as a programming error.
     */
    private KxeCmCore$QueryCardsRequest buildParsed()
        throws InvalidProtocolBufferException {
      KxeCmCore$QueryCardsRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
      }
      return result;
    }

    public KxeCmCore$QueryCardsRequest buildPartial() {
      KxeCmCore$QueryCardsRequest result = new KxeCmCore$QueryCardsRequest(this);
      // Example: builder bits 0x1, 0x4 and 0x8 (13) give to_bitField0_ 0x1|0x4 = 5; the ownership
      // bit is not copied, and idNo's 0x8 becomes 0x4.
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
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Freezes the list handed to result and gives up ownership, so a later add on this builder
        // copies rather than changing the built message.
        cardStatus_ = Collections.unmodifiableList(cardStatus_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.cardStatus_ = cardStatus_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.idNo_ = idNo_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(KxeCmCore$QueryCardsRequest other) {
      // Identity check: merging the default instance changes nothing, so the work is skipped.
      if (other == KxeCmCore$QueryCardsRequest.getDefaultInstance()) return this;
      if (other.hasBaseRequest()) {
        mergeBaseRequest(other.getBaseRequest());
      }
      if (other.hasUserId()) {
        // Copies the value as a String through other.getUserId, which decodes other's bytes if it
        // still holds them.
        setUserId(other.getUserId());
      }
      if (!other.cardStatus_.isEmpty()) {
        // An empty list here adopts other's list without copying and clears bit 0x4, so
        // ensureCardStatusIsMutable copies it before any change; otherwise other's values are
        // appended after this builder's.
        if (cardStatus_.isEmpty()) {
          cardStatus_ = other.cardStatus_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureCardStatusIsMutable();
          cardStatus_.addAll(other.cardStatus_);
        }
      }
      if (other.hasIdNo()) {
        setIdNo(other.getIdNo());
      }
      return this;
    }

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
          // Tag 10 is field 1 as length-delimited. A repeated occurrence is merged into the
          // BaseRequest read so far rather than replacing it.
          case 10: {
            Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
            if (hasBaseRequest()) {
              subBuilder.mergeFrom(getBaseRequest());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setBaseRequest(subBuilder.buildPartial());
            break;
          }
          // Tag 90 is field 11 as length-delimited; the raw bytes are stored and decoded only when
          // getUserId is first called.
          case 90: {
            bitField0_ |= 0x00000002;
            userId_ = input.readBytes();
            break;
          }
          // Tag 96 is field 12 as a single unpacked varint; addCardStatus is reached only with a
          // non-null value, so its null check never fires here.
          case 96: {
            int rawValue = input.readEnum();
            KxeDbBase.CardStatus value = KxeDbBase.CardStatus.valueOf(rawValue);
            if (value != null) {
              addCardStatus(value);
            }
            break;
          }
          // Tag 98 is field 12 in packed form: a length, then back-to-back varints. pushLimit
          // bounds reads to that length so the loop stops at its end, and popLimit restores the
          // outer limit for the fields that follow.
          case 98: {
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
            while (input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              KxeDbBase.CardStatus value = KxeDbBase.CardStatus.valueOf(rawValue);
              if (value != null) {
                addCardStatus(value);
              }
            }
            input.popLimit(oldLimit);
            break;
          }
          // Tag 106 is field 13 as length-delimited; its bit is 0x8 in the builder, not the
          // message's 0x4.
          case 106: {
            bitField0_ |= 0x00000008;
            idNo_ = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * 0x1 baseRequest, 0x2 userId, 0x4 cardStatus_ owned by this builder, 0x8 idNo.
     */
    private int bitField0_;

    private Base$BaseRequest baseRequest_ = Base$BaseRequest.getDefaultInstance();

    public boolean hasBaseRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Base$BaseRequest getBaseRequest() {
      return baseRequest_;
    }

    public Builder setBaseRequest(Base$BaseRequest value) {
      // Null is rejected before any state changes, so a failed call leaves the builder as it was.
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
      // The test against the default instance is by identity, so an equal but distinct BaseRequest
      // still goes through the field merge.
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

    public Builder clearBaseRequest() {
      bitField0_ = (bitField0_ & ~0x00000001);
      baseRequest_ = Base$BaseRequest.getDefaultInstance();
      return this;
    }

    /**
     * Like the message field, holds a String or a ByteString; a value read by mergeFrom stays as
     * bytes until getUserId is called.
     */
    private Object userId_ = "";

    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getUserId() {
      Object ref = userId_;
      if (!(ref instanceof String)) {
        // Caches the decoded String with no UTF-8 check, so from then on buildPartial hands the
        // message the String rather than the bytes read.
        String s = ((ByteString) ref).toStringUtf8();
        userId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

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
      // Takes the default instance's value, which initFields set to the empty string.
      userId_ = KxeCmCore$QueryCardsRequest.getDefaultInstance().getUserId();
      return this;
    }

    private List<KxeDbBase.CardStatus> cardStatus_ = Collections.emptyList();

    private void ensureCardStatusIsMutable() {
      // Copy-on-write: while bit 0x4 is clear the list may be the shared empty list or one held by
      // a message, so it is copied into a new ArrayList once, and later calls reuse that copy.
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        cardStatus_ = new ArrayList<KxeDbBase.CardStatus>(cardStatus_);
        bitField0_ |= 0x00000004;
      }
    }

    public List<KxeDbBase.CardStatus> getCardStatusList() {
      // A read-only view over the live list, so it reflects later adds but cannot change the
      // builder.
      return Collections.unmodifiableList(cardStatus_);
    }

    public int getCardStatusCount() {
      return cardStatus_.size();
    }

    public KxeDbBase.CardStatus getCardStatus(int index) {
      return cardStatus_.get(index);
    }

    public Builder addCardStatus(KxeDbBase.CardStatus value) {
      // Null is rejected before ensureCardStatusIsMutable, so a failed call does not copy the
      // list.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCardStatusIsMutable();
      cardStatus_.add(value);
      return this;
    }

    public Builder clearCardStatus() {
      // Points back at the shared empty list and drops ownership; the next add copies it.
      cardStatus_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    /**
     * Same String-or-ByteString storage and lazy decoding as userId_.
     */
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

    public Builder setIdNo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Sets builder bit 0x8, which buildPartial turns into the message's 0x4.
      bitField0_ |= 0x00000008;
      idNo_ = value;
      return this;
    }

    public Builder clearIdNo() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Takes the default instance's value, which initFields set to the empty string.
      idNo_ = KxeCmCore$QueryCardsRequest.getDefaultInstance().getIdNo();
      return this;
    }
  }
  
  static {
    // Created with the no-init constructor and then filled by initFields; its presence bits stay
    // zero.
    defaultInstance = new KxeCmCore$QueryCardsRequest(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:QueryCardsRequest)
}
