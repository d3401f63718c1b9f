/*
 * Holds an immutable message with an optional nested BaseResponse (field 1), an optional int32
 * eventId (field 11) and a repeated string list (field 12), and converts it to and from the
 * protobuf wire format. The static parseFrom and parseDelimitedFrom methods create a Builder, let
 * its mergeFrom read tags into builder fields, then call buildParsed, which copies those fields
 * into a new message through buildPartial. A bit mask in both classes records which optional
 * fields were set, and writeTo and getSerializedSize emit only those fields plus every list
 * element. The shared defaultInstance is filled by the static initializer and stands for the empty
 * message.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Collections;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * Protobuf type {@code PayResponse}
 */
public  final class KxeCmCore$PayResponse extends
        GeneratedMessageLite implements KxeCmCore$PayResponseOrBuilder {
  // Use PayResponse.newBuilder() to construct.
  private KxeCmCore$PayResponse(KxeCmCore$PayResponse.Builder builder) {
    // Takes only the base state from the builder; buildPartial assigns the field values and
    // presence bits afterwards.
    super(builder);
  }
  /**
   * Used only by the static initializer, which then fills the fields through initFields.
   */
  private KxeCmCore$PayResponse(boolean noInit) {}
  
  /**
   * Assigned once in the static block at the end of the class; Builder.mergeFrom compares against
   * it by identity to skip empty merges.
   */
  private static final KxeCmCore$PayResponse defaultInstance;
  public static KxeCmCore$PayResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public KxeCmCore$PayResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Message presence bits: 0x1 marks baseResponse set and 0x2 marks eventId set; the repeated list
   * has no bit and counts as present when it is non-empty.
   */
  int bitField0_;
  // optional .BaseResponse baseResponse = 1;
  public static final int BASERESPONSE_FIELD_NUMBER = 1;
  Base$BaseResponse baseResponse_;
  /**
   * <code>optional .BaseResponse baseResponse = 1;</code>
   */
  public boolean hasBaseResponse() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional .BaseResponse baseResponse = 1;</code>
   */
  public Base$BaseResponse getBaseResponse() {
    return baseResponse_;
  }
  
  // optional int32 eventId = 11;
  public static final int EVENTID_FIELD_NUMBER = 11;
  int eventId_;
  /**
   * <code>optional int32 eventId = 11;</code>
   */
  public boolean hasEventId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional int32 eventId = 11;</code>
   */
  public int getEventId() {
    return eventId_;
  }
  
  // repeated string similarEventsDetail = 12;
  public static final int SIMILAREVENTSDETAIL_FIELD_NUMBER = 12;
  /**
   * Either the shared LazyStringArrayList.EMPTY, a list adopted from another message during a
   * merge, or the builder's own list wrapped in UnmodifiableLazyStringList by buildPartial.
   */
  LazyStringList similarEventsDetail_;
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  public List<String>
  getSimilarEventsDetailList() {
    return similarEventsDetail_;
  }
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  public int getSimilarEventsDetailCount() {
    return similarEventsDetail_.size();
  }
  /**
   * <code>repeated string similarEventsDetail = 12;</code>
   */
  public String getSimilarEventsDetail(int index) {
    return similarEventsDetail_.get(index);
  }
  
  /**
   * Defaults for defaultInstance; its presence bits stay zero, so each has method on it returns
   * false.
   */
  private void initFields() {
    baseResponse_ = Base$BaseResponse.getDefaultInstance();
    eventId_ = 0;
    similarEventsDetail_ = LazyStringArrayList.EMPTY;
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
    // Called for its side effect of filling memoizedSerializedSize, which also caches the size of
    // baseResponse that writeMessage uses for its length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseResponse_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(11, eventId_);
    }
    // Each element is written as its own field-12 record, in list order, whether or not any
    // optional field was set.
    for (int i = 0; i < similarEventsDetail_.size(); i++) {
      output.writeBytes(12, similarEventsDetail_.getByteString(i));
    }
  }
  
  /**
   * -1 marks the size as not yet computed; fields are not changed after build, so the first result
   * stays valid.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, baseResponse_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(11, eventId_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < similarEventsDetail_.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(similarEventsDetail_.getByteString(i));
      }
      size += dataSize;
      // Adds one tag byte per element, because tag 98 (field 12, length-delimited) is below 128
      // and fits in one varint byte. For the list ["ab", "xyz"], dataSize is (1+2)+(1+3)=7 and
      // this adds 2, giving 9.
      size += 1 * getSimilarEventsDetailList().size();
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
  public static KxeCmCore$PayResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(InputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static KxeCmCore$PayResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    KxeCmCore$PayResponse.Builder builder = newBuilder();
    // mergeDelimitedFrom reads a varint length and then that many bytes; when it returns false,
    // which it does at end of stream, null is returned instead of an empty message.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$PayResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    KxeCmCore$PayResponse.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$PayResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static KxeCmCore$PayResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static KxeCmCore$PayResponse.Builder newBuilder() { return KxeCmCore$PayResponse.Builder.create(); }
  public KxeCmCore$PayResponse.Builder newBuilderForType() { return newBuilder(); }
  public static KxeCmCore$PayResponse.Builder newBuilder(KxeCmCore$PayResponse prototype) {
    // Copies the prototype by merging it into a new builder, so its list is shared until the
    // builder next adds an element.
    return newBuilder().mergeFrom(prototype);
  }
  public KxeCmCore$PayResponse.Builder toBuilder() { return newBuilder(this); }

  /**
   * Mutable counterpart of the message: setters and mergeFrom change its fields, and buildPartial
   * hands their values to a new message. Its bitField0_ uses 0x1 and 0x2 as the message does, plus
   * 0x4, which is set only while similarEventsDetail_ is a list this builder created and may
   * change.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<KxeCmCore$PayResponse, Builder>
      implements KxeCmCore$PayResponseOrBuilder {
    // Construct using KxeCmCore$PayResponse.newBuilder()
    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      // Resets each field to its default and clears its bit, including 0x4, so the next add copies
      // the list instead of changing one a built message holds.
      super.clear();
      baseResponse_ = Base$BaseResponse.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000001);
      eventId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      similarEventsDetail_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public Builder clone() {
      // buildPartial also freezes this builder's list, so the copy and this builder share it until
      // either adds an element, which copies it first.
      return create().mergeFrom(buildPartial());
    }

    public KxeCmCore$PayResponse getDefaultInstanceForType() {
      return KxeCmCore$PayResponse.getDefaultInstance();
    }

    public KxeCmCore$PayResponse build() {
      // The message's isInitialized returns true in every case, so this returns the buildPartial
      // result unchanged.
      KxeCmCore$PayResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
     * reported as unreadable input rather than as a programming error.
     */
    private KxeCmCore$PayResponse buildParsed()
        throws InvalidProtocolBufferException {
      KxeCmCore$PayResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
      }
      return result;
    }

    public KxeCmCore$PayResponse buildPartial() {
      KxeCmCore$PayResponse result = new KxeCmCore$PayResponse(this);
      // from_bitField0_ keeps the builder's bits; to_bitField0_ collects only the presence bits
      // the message uses, leaving out the ownership bit 0x4.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.baseResponse_ = baseResponse_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.eventId_ = eventId_;
      // Freezes the list handed to result and gives up ownership, so a later add on this builder
      // copies the list rather than changing the built message.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        similarEventsDetail_ = new UnmodifiableLazyStringList(similarEventsDetail_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.similarEventsDetail_ = similarEventsDetail_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(KxeCmCore$PayResponse other) {
      // Identity check: merging the default instance changes nothing, so the work is skipped.
      if (other == KxeCmCore$PayResponse.getDefaultInstance()) return this;
      if (other.hasBaseResponse()) {
        mergeBaseResponse(other.getBaseResponse());
      }
      if (other.hasEventId()) {
        setEventId(other.getEventId());
      }
      if (!other.similarEventsDetail_.isEmpty()) {
        // An empty list here adopts other's list without copying and clears bit 0x4, so
        // ensureSimilarEventsDetailIsMutable copies it before any change; otherwise other's
        // elements are appended after this builder's.
        if (similarEventsDetail_.isEmpty()) {
          similarEventsDetail_ = other.similarEventsDetail_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureSimilarEventsDetailIsMutable();
          similarEventsDetail_.addAll(other.similarEventsDetail_);
        }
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
          // BaseResponse read so far rather than replacing it.
          case 10: {
            Base$BaseResponse.Builder subBuilder = Base$BaseResponse.newBuilder();
            if (hasBaseResponse()) {
              subBuilder.mergeFrom(getBaseResponse());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setBaseResponse(subBuilder.buildPartial());
            break;
          }
          // Tag 88 is field 11 as a varint; if it occurs more than once, the last value wins.
          case 88: {
            bitField0_ |= 0x00000002;
            eventId_ = input.readInt32();
            break;
          }
          // Tag 98 is field 12, length-delimited; each occurrence appends one element, kept as the
          // raw bytes readBytes returns.
          case 98: {
            ensureSimilarEventsDetailIsMutable();
            similarEventsDetail_.add(input.readBytes());
            break;
          }
        }
      }
    }

    /**
     * 0x1 baseResponse set, 0x2 eventId set, 0x4 similarEventsDetail_ owned by this builder.
     */
    private int bitField0_;

    private Base$BaseResponse baseResponse_ = Base$BaseResponse.getDefaultInstance();

    public boolean hasBaseResponse() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Base$BaseResponse getBaseResponse() {
      return baseResponse_;
    }

    public Builder setBaseResponse(Base$BaseResponse value) {
      // Null is rejected before any state changes, so a failed call leaves the builder as it was.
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
      // The test against the default instance is by identity, so a BaseResponse equal to the
      // default but a different object still goes through the field merge.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          baseResponse_ != Base$BaseResponse.getDefaultInstance()) {
        baseResponse_ =
            Base$BaseResponse.newBuilder(baseResponse_).mergeFrom(value).buildPartial();
      } else {
        baseResponse_ = value;
      }
      bitField0_ |= 0x00000001;
      return this;
    }

    public Builder clearBaseResponse() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Restores the default instance so getBaseResponse returns a non-null value after clearing.
      baseResponse_ = Base$BaseResponse.getDefaultInstance();
      return this;
    }

    private int eventId_ = 0;

    public boolean hasEventId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getEventId() {
      return eventId_;
    }

    public Builder setEventId(int value) {
      // Any int is accepted; the bit makes hasEventId true even when the value equals the default
      // 0.
      bitField0_ |= 0x00000002;
      eventId_ = value;
      return this;
    }

    public Builder clearEventId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      eventId_ = 0;
      return this;
    }

    private LazyStringList similarEventsDetail_ = LazyStringArrayList.EMPTY;

    private void ensureSimilarEventsDetailIsMutable() {
      // Copy-on-write: while bit 0x4 is clear the list may be EMPTY or one held by a message, so
      // it is copied into a new LazyStringArrayList once, and later calls reuse that copy.
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        similarEventsDetail_ = new LazyStringArrayList(similarEventsDetail_);
        bitField0_ |= 0x00000004;
      }
    }

    public List<String> getSimilarEventsDetailList() {
      // A read-only view over the live list, so it reflects later adds but cannot change the
      // builder.
      return Collections.unmodifiableList(similarEventsDetail_);
    }

    public int getSimilarEventsDetailCount() {
      return similarEventsDetail_.size();
    }

    public String getSimilarEventsDetail(int index) {
      return similarEventsDetail_.get(index);
    }

    public Builder addSimilarEventsDetail(String value) {
      // Null is rejected before ensureSimilarEventsDetailIsMutable, so a failed call does not copy
      // the list.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSimilarEventsDetailIsMutable();
      similarEventsDetail_.add(value);
      return this;
    }

    public Builder clearSimilarEventsDetail() {
      // Points back at the shared EMPTY list and drops ownership; the next add copies it.
      similarEventsDetail_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
  }
  
  static {
    // Created with the no-init constructor and then filled by initFields; its presence bits stay
    // zero.
    defaultInstance = new KxeCmCore$PayResponse(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:PayResponse)
}
