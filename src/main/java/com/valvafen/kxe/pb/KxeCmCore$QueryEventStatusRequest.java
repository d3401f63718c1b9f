/*
 * Immutable lite protobuf request carrying an optional BaseRequest in field 1 and an optional
 * int32 eventId in field 11, with a Builder that assembles it. Every parseFrom overload feeds its
 * input through a Builder's mergeFrom and then buildParsed, which calls buildPartial to copy the
 * builder's values and presence bits into a new message. Presence is tracked in bitField0_, bit
 * 0x1 for baseRequest and bit 0x2 for eventId, so an explicit 0 is written while an unset eventId
 * is skipped. Serialization fills the memoized size first, then writes field 1 before field 11.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class KxeCmCore$QueryEventStatusRequest extends GeneratedMessageLite
    implements KxeCmCore$QueryEventStatusRequestOrBuilder {
  /**
   * Used only by the static initializer for the default instance, whose fields initFields then
   * sets.
   */
  private KxeCmCore$QueryEventStatusRequest(boolean noInit) {}
  
  /**
   * Shared empty request; Builder.mergeFrom returns at once when given it.
   */
  private static final KxeCmCore$QueryEventStatusRequest defaultInstance;
  public static KxeCmCore$QueryEventStatusRequest getDefaultInstance() {
    return defaultInstance;
  }
  
  public KxeCmCore$QueryEventStatusRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Field values and bits are assigned by buildPartial after this constructor returns.
   */
  private KxeCmCore$QueryEventStatusRequest(KxeCmCore$QueryEventStatusRequest.Builder builder) {
    super(builder);
    
  }
  /**
   * Bit 0x1 means baseRequest was present, bit 0x2 means eventId was present.
   */
  int bitField0_;
  // optional BaseRequest baseRequest = 1;
  public static final int BASEREQUEST_FIELD_NUMBER = 1;
  Base$BaseRequest baseRequest_;
  public boolean hasBaseRequest() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Holds the default BaseRequest unless one was set, so hasBaseRequest, not a null check, tells
   * whether it was sent.
   */
  public Base$BaseRequest getBaseRequest() {
    return baseRequest_;
  }
  
  // optional int32 eventId = 11;
  public static final int EVENTID_FIELD_NUMBER = 11;
  int eventId_;
  /**
   * Distinguishes an eventId of 0 that was sent from one never set; getEventId returns 0 in both
   * cases.
   */
  public boolean hasEventId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getEventId() {
    return eventId_;
  }
  
  /**
   * Runs only for the default instance; built messages get their values from buildPartial.
   */
  private void initFields() {
    baseRequest_ = Base$BaseRequest.getDefaultInstance();
    eventId_ = 0;
  }
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means unchecked; no field is required, so the result always becomes true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    // Unset fields add no bytes, and field 1 always precedes field 11.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseRequest_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // writeInt32 sign-extends negative values, so a negative eventId takes ten bytes after its
      // tag.
      output.writeInt32(11, eventId_);
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * -1 marks the size as not yet computed; the message never changes after building, so the cached
   * value stays valid.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, baseRequest_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Tag 88 is one byte, so eventId 5 costs 2 bytes, 300 costs 3 and -1 costs 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(11, eventId_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed bytes fail inside mergeFrom with InvalidProtocolBufferException; buildParsed's own
    // check cannot fail since isInitialized is always true.
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(input, extensionRegistry))
             .buildParsed();
  }
  /**
   * Reads a varint length and then that many bytes, so several requests can be read one after
   * another from one stream.
   */
  public static KxeCmCore$QueryEventStatusRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    KxeCmCore$QueryEventStatusRequest.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      // Null signals that the stream ended before a length prefix, not an error.
      return null;
    }
  }
  public static KxeCmCore$QueryEventStatusRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    KxeCmCore$QueryEventStatusRequest.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return ((KxeCmCore$QueryEventStatusRequest.Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static KxeCmCore$QueryEventStatusRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Builder.mergeFrom on a CodedInputStream returns Builder itself, so this overload needs no
    // cast.
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static KxeCmCore$QueryEventStatusRequest.Builder newBuilder() { return KxeCmCore$QueryEventStatusRequest.Builder.create(); }
  public KxeCmCore$QueryEventStatusRequest.Builder newBuilderForType() { return newBuilder(); }
  public static KxeCmCore$QueryEventStatusRequest.Builder newBuilder(KxeCmCore$QueryEventStatusRequest prototype) {
    // Copies the prototype through mergeFrom, carrying over only the fields it has set.
    return newBuilder().mergeFrom(prototype);
  }
  public KxeCmCore$QueryEventStatusRequest.Builder toBuilder() { return newBuilder(this); }

  public static final class Builder extends
      GeneratedMessageLite.Builder<KxeCmCore$QueryEventStatusRequest, Builder>
      implements KxeCmCore$QueryEventStatusRequestOrBuilder {
    // Construct using KxeCmCore$QueryEventStatusRequest.newBuilder()
    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    /**
     * Clearing each bit together with its value keeps the has-methods consistent with the reset
     * defaults.
     */
    public Builder clear() {
      super.clear();
      baseRequest_ = Base$BaseRequest.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000001);
      eventId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public Builder clone() {
      // Goes through a built message, so the clone holds its own eventId value and the same
      // BaseRequest reference.
      return create().mergeFrom(buildPartial());
    }

    public KxeCmCore$QueryEventStatusRequest getDefaultInstanceForType() {
      return KxeCmCore$QueryEventStatusRequest.getDefaultInstance();
    }

    public KxeCmCore$QueryEventStatusRequest build() {
      KxeCmCore$QueryEventStatusRequest result = buildPartial();
      // Throws UninitializedMessageException if isInitialized fails, which cannot happen with no
      // required fields.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
     * reported as unreadable input rather than as a programming error.
     */
    private KxeCmCore$QueryEventStatusRequest buildParsed()
        throws InvalidProtocolBufferException {
      KxeCmCore$QueryEventStatusRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
      }
      return result;
    }

    public KxeCmCore$QueryEventStatusRequest buildPartial() {
      KxeCmCore$QueryEventStatusRequest result = new KxeCmCore$QueryEventStatusRequest(this);
      // Bits are copied one by one so only the two presence bits reach the message; values are
      // copied whether set or not.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.baseRequest_ = baseRequest_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.eventId_ = eventId_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(KxeCmCore$QueryEventStatusRequest other) {
      // Identity check against the shared empty request avoids any work for it.
      if (other == KxeCmCore$QueryEventStatusRequest.getDefaultInstance()) return this;
      if (other.hasBaseRequest()) {
        // baseRequest is merged field by field into any value already held.
        mergeBaseRequest(other.getBaseRequest());
      }
      if (other.hasEventId()) {
        // eventId from other overwrites this builder's value, so the last merged source wins.
        setEventId(other.getEventId());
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
            // parseUnknownField returns false on an end-group tag, ending this message inside an
            // enclosing group; other unknown tags are skipped.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 as a length-delimited message ((1 << 3) | 2); a repeated occurrence
          // merges into the baseRequest already read.
          case 10: {
            Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
            if (hasBaseRequest()) {
              subBuilder.mergeFrom(getBaseRequest());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setBaseRequest(subBuilder.buildPartial());
            break;
          }
          // Tag 88 is field 11 as a varint ((11 << 3) | 0); a later occurrence overwrites an
          // earlier one.
          case 88: {
            bitField0_ |= 0x00000002;
            eventId_ = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Bit 0x1 marks baseRequest as set and bit 0x2 marks eventId as set; buildPartial copies both
     * into the message.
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
      // Null is rejected with NullPointerException rather than stored.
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
      // With nothing set, or only the shared default held, the value is taken as is and no merged
      // copy is built.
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
      // Resets to the default instance so a later build carries no stale baseRequest.
      baseRequest_ = Base$BaseRequest.getDefaultInstance();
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
      // Setting 0 still sets bit 0x2, so writeTo sends the 0 explicitly.
      bitField0_ |= 0x00000002;
      eventId_ = value;
      return this;
    }

    public Builder clearEventId() {
      // Restores 0 and clears the bit, matching an eventId that was never set.
      bitField0_ = (bitField0_ & ~0x00000002);
      eventId_ = 0;
      return this;
    }
  }
  
  static {
    // The noInit path skips the builder, so initFields must run here to give the default instance
    // a default BaseRequest and eventId 0.
    defaultInstance = new KxeCmCore$QueryEventStatusRequest(true);
    defaultInstance.initFields();
  }
}
