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

/**
 * Protobuf type {@code QueryCardsRequest}
 */
public  final class KxeCmCore$QueryCardsRequest extends
        GeneratedMessageLite implements KxeCmCore$QueryCardsRequestOrBuilder {
  // Use QueryCardsRequest.newBuilder() to construct.
  private KxeCmCore$QueryCardsRequest(KxeCmCore$QueryCardsRequest$Builder builder) {
    super(builder);
  }
  /**
   * Used only by the static block to build the default instance. Fields stay unset until
   * initFields runs there.
   */
  private KxeCmCore$QueryCardsRequest(boolean noInit) {}
  
  private static final KxeCmCore$QueryCardsRequest defaultInstance;
  public static KxeCmCore$QueryCardsRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public KxeCmCore$QueryCardsRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Presence bits: 0x1 is baseRequest, 0x2 is userId and 0x4 is idNo. cardStatus is repeated and
   * has no bit.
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
   * Holds either a String or its UTF-8 ByteString. The two getters below swap the stored form.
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
      // Caches the decoded String only when the bytes are valid UTF-8. Otherwise the raw bytes
      // stay, so reserializing returns them unchanged instead of replacement characters.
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
      // Caches the encoded form so that writeTo and getSerializedSize do not encode the string
      // again. The field holds a ByteString until getUserId converts it back.
      userId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  // repeated .CardStatus cardStatus = 12;
  public static final int CARDSTATUS_FIELD_NUMBER = 12;
  List<KxeDbBase$CardStatus> cardStatus_;
  /**
   * <code>repeated .CardStatus cardStatus = 12;</code>
   */
  public List<KxeDbBase$CardStatus> getCardStatusList() {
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
  public KxeDbBase$CardStatus getCardStatus(int index) {
    // Throws for an index outside 0 to count minus one. The default list is empty.
    return cardStatus_.get(index);
  }
  
  // optional string idNo = 13;
  public static final int IDNO_FIELD_NUMBER = 13;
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
      // Same rule as userId: invalid UTF-8 keeps the raw bytes.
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
  
  private void initFields() {
    baseRequest_ = Base$BaseRequest.getDefaultInstance();
    userId_ = "";
    cardStatus_ = Collections.emptyList();
    // Defaults are assigned with no presence bits set, so the has methods return false.
    idNo_ = "";
  }
  /**
   * Cache for isInitialized: -1 means not yet computed. No field is required, so the result is
   * always true.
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
    // Fills the size caches before writing. Fields go out in number order 1, 11, 12, 13, and
    // getSerializedSize must count the same set.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseRequest_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(11, getUserIdBytes());
    }
    for (int i = 0; i < cardStatus_.size(); i++) {
      // Unpacked encoding: each status gets its own tag and varint number. An empty list writes
      // nothing.
      output.writeEnum(12, cardStatus_.get(i).getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(13, getIdNoBytes());
    }
  }
  
  /**
   * -1 means not yet computed. The cache is never reset, so fields must not change after the first
   * call.
   */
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
      // Field 12 with the varint wire type has a one-byte tag, counted once per element. Example:
      // statuses numbered 1 and 2 give data 1 + 1 = 2. Adding 2 tag bytes gives 4 in all.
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
    KxeCmCore$QueryCardsRequest$Builder builder = newBuilder();
    // A stream already at its end yields null, not an empty request.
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
    KxeCmCore$QueryCardsRequest$Builder builder = newBuilder();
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
  
  public static KxeCmCore$QueryCardsRequest$Builder newBuilder() { return KxeCmCore$QueryCardsRequest$Builder.create(); }
  public KxeCmCore$QueryCardsRequest$Builder newBuilderForType() { return newBuilder(); }
  public static KxeCmCore$QueryCardsRequest$Builder newBuilder(KxeCmCore$QueryCardsRequest prototype) {
    // Starts from an empty builder and merges the prototype's set fields into it.
    return newBuilder().mergeFrom(prototype);
  }
  public KxeCmCore$QueryCardsRequest$Builder toBuilder() { return newBuilder(this); }
  
  static {
    // Runs at class load. It builds the shared default instance that getDefaultInstance returns.
    defaultInstance = new KxeCmCore$QueryCardsRequest(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:QueryCardsRequest)
}
