/*
 * Immutable lite protobuf message carrying an optional BaseResponse in field 1 and a repeated list
 * of UserCard messages in field 11, together with the Builder that assembles it. Every parseFrom
 * overload creates a Builder, feeds the input through its mergeFrom, and finishes with
 * buildParsed, which calls buildPartial to hand the builder's fields to a new message. The message
 * and builder share the card list: buildPartial wraps it read-only and drops the builder's
 * ownership bit, so the builder copies the list before its next change. Serialization first fills
 * the memoized size, then writes field 1 before the cards in list order.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.GeneratedMessageLite;
import java.util.ArrayList;
import com.google.protobuf.CodedInputStream;
import java.util.Collections;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.List;

public final class KxeCmCore$QueryCardsResponse extends GeneratedMessageLite
    implements KxeCmCore$QueryCardsResponseOrBuilder {
  /**
   * Used only by the static initializer below to build the default instance; its fields stay null
   * until initFields fills them.
   */
  private KxeCmCore$QueryCardsResponse(boolean noInit) {}
  
  /**
   * Shared empty message; Builder.mergeFrom compares against it by identity to skip merging an
   * empty source.
   */
  private static final KxeCmCore$QueryCardsResponse defaultInstance;
  public static KxeCmCore$QueryCardsResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  public KxeCmCore$QueryCardsResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Leaves every field for buildPartial to assign after this constructor returns.
   */
  private KxeCmCore$QueryCardsResponse(KxeCmCore$QueryCardsResponse.Builder builder) {
    super(builder);
    
  }
  /**
   * Bit 0x1 records that baseResponse was present; the card list has no presence bit, and an empty
   * list means no cards.
   */
  int bitField0_;
  // optional BaseResponse baseResponse = 1;
  public static final int BASERESPONSE_FIELD_NUMBER = 1;
  Base$BaseResponse baseResponse_;
  public boolean hasBaseResponse() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Holds the default BaseResponse unless one was set, so use hasBaseResponse, not a null check,
   * to tell whether it was sent.
   */
  public Base$BaseResponse getBaseResponse() {
    return baseResponse_;
  }
  
  // repeated UserCard userCards = 11;
  public static final int USERCARDS_FIELD_NUMBER = 11;
  /**
   * Holds the list handed over by buildPartial; the getters below return it without copying.
   */
  java.util.List<KxeDbCore$UserCard> userCards_;
  /**
   * Callers get the internal list itself, which is only for reading; changing it is not a way to
   * change the message.
   */
  public java.util.List<KxeDbCore$UserCard> getUserCardsList() {
    return userCards_;
  }
  public java.util.List<? extends KxeDbCore$UserCardOrBuilder> 
      getUserCardsOrBuilderList() {
    return userCards_;
  }
  /**
   * An index outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
   */
  public int getUserCardsCount() { return userCards_.size(); }
  public KxeDbCore$UserCard getUserCards(int index) {
    return userCards_.get(index);
  }
  public KxeDbCore$UserCardOrBuilder getUserCardsOrBuilder(
      int index) {
    return userCards_.get(index);
  }
  
  /**
   * Called only from the static initializer on the default instance; messages made by buildPartial
   * receive their fields there instead.
   */
  private void initFields() {
    baseResponse_ = Base$BaseResponse.getDefaultInstance();
    userCards_ = java.util.Collections.emptyList();
  }
  /**
   * Cache for isInitialized: -1 means not yet checked and 1 means initialized; with no required
   * fields the check always ends true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // The call fills memoizedSerializedSize before any bytes are written; its return value is not
    // needed here.
    getSerializedSize();
    // An absent baseResponse writes nothing; each card is then written with field number 11 in
    // list order, so an empty list adds no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseResponse_);
    }
    for (int i = 0; i < userCards_.size(); i++) {
      output.writeMessage(11, userCards_.get(i));
    }
  }
  
  /**
   * -1 means not yet computed; the value stays valid for the life of the message because nothing
   * changes it after building.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, baseResponse_);
    }
    // Each card costs one tag byte (90), a varint length and its body; two cards of 5 bytes each
    // add 7 + 7 = 14.
    for (int i = 0; i < userCards_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, userCards_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization is handed to the GeneratedMessageLite implementation of writeReplace.
    return super.writeReplace();
  }
  
  public static KxeCmCore$QueryCardsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed bytes fail inside mergeFrom with InvalidProtocolBufferException; buildParsed's own
    // check cannot fail because isInitialized is always true.
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(input, extensionRegistry))
             .buildParsed();
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * each other on one stream.
   */
  public static KxeCmCore$QueryCardsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    KxeCmCore$QueryCardsResponse.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      // mergeDelimitedFrom reports false when the stream ends before a length prefix, which
      // callers see as null rather than an exception.
      return null;
    }
  }
  public static KxeCmCore$QueryCardsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    KxeCmCore$QueryCardsResponse.Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return ((KxeCmCore$QueryCardsResponse.Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static KxeCmCore$QueryCardsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Builder.mergeFrom on a CodedInputStream already returns Builder, so no cast is needed before
    // buildParsed.
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static KxeCmCore$QueryCardsResponse.Builder newBuilder() { return KxeCmCore$QueryCardsResponse.Builder.create(); }
  public KxeCmCore$QueryCardsResponse.Builder newBuilderForType() { return newBuilder(); }
  public static KxeCmCore$QueryCardsResponse.Builder newBuilder(KxeCmCore$QueryCardsResponse prototype) {
    // The copy goes through mergeFrom, so the new builder shares the prototype's card list until
    // it first adds a card.
    return newBuilder().mergeFrom(prototype);
  }
  public KxeCmCore$QueryCardsResponse.Builder toBuilder() { return newBuilder(this); }

  public static final class Builder extends
      GeneratedMessageLite.Builder<KxeCmCore$QueryCardsResponse, Builder>
      implements KxeCmCore$QueryCardsResponseOrBuilder {
    // Construct using KxeCmCore$QueryCardsResponse.newBuilder()
    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    /**
     * Both bits are cleared; bit 0x2 must go because the empty list is immutable, so the next add
     * has to allocate its own list.
     */
    public Builder clear() {
      super.clear();
      baseResponse_ = Base$BaseResponse.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000001);
      userCards_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public Builder clone() {
      // buildPartial freezes the current list and clears bit 0x2, so the clone and this builder
      // each copy before their next add instead of changing each other's cards.
      return create().mergeFrom(buildPartial());
    }

    public KxeCmCore$QueryCardsResponse getDefaultInstanceForType() {
      return KxeCmCore$QueryCardsResponse.getDefaultInstance();
    }

    public KxeCmCore$QueryCardsResponse build() {
      KxeCmCore$QueryCardsResponse result = buildPartial();
      // Throws UninitializedMessageException when isInitialized fails, which with no required
      // fields does not happen.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
     * reported as unreadable input rather than as a programming error.
     */
    private KxeCmCore$QueryCardsResponse buildParsed()
        throws InvalidProtocolBufferException {
      KxeCmCore$QueryCardsResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
      }
      return result;
    }

    public KxeCmCore$QueryCardsResponse buildPartial() {
      KxeCmCore$QueryCardsResponse result = new KxeCmCore$QueryCardsResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // Only bit 0x1 is carried into the message; bit 0x2 is the builder's own record of list
      // ownership.
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.baseResponse_ = baseResponse_;
      // Wrapping the list and clearing bit 0x2 hands it to the message read-only; without clearing
      // the bit, a later addUserCards would write into the wrapper and throw
      // UnsupportedOperationException.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        userCards_ = Collections.unmodifiableList(userCards_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.userCards_ = userCards_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(KxeCmCore$QueryCardsResponse other) {
      // Identity check against the shared empty message skips all work for it.
      if (other == KxeCmCore$QueryCardsResponse.getDefaultInstance()) return this;
      if (other.hasBaseResponse()) {
        mergeBaseResponse(other.getBaseResponse());
      }
      // Cards are appended after the builder's own: a builder holding [a] merged with other
      // holding [b, c] gives [a, b, c].
      if (!other.userCards_.isEmpty()) {
        if (userCards_.isEmpty()) {
          // An empty builder adopts the other message's list without copying and clears bit 0x2,
          // so any later add copies it first.
          userCards_ = other.userCards_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureUserCardsIsMutable();
          userCards_.addAll(other.userCards_);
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
      // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), tag 90 is field 11
      // with the same type ((11 << 3) | 2), and 0 means the input ended.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // parseUnknownField returns false on an end-group tag, which ends this message inside
            // an enclosing group; other unknown tags are skipped.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            Base$BaseResponse.Builder subBuilder = Base$BaseResponse.newBuilder();
            // A second occurrence of field 1 is merged into the value already read rather than
            // replacing it.
            if (hasBaseResponse()) {
              subBuilder.mergeFrom(getBaseResponse());
            }
            input.readMessage(subBuilder, extensionRegistry);
            setBaseResponse(subBuilder.buildPartial());
            break;
          }
          case 90: {
            // Each occurrence of field 11 becomes a new card appended to the list; cards are never
            // merged together.
            KxeDbCore$UserCard.Builder subBuilder = KxeDbCore$UserCard.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addUserCards(subBuilder.buildPartial());
            break;
          }
        }
      }
    }

    /**
     * Bit 0x1 marks baseResponse as set; bit 0x2 marks userCards_ as a private ArrayList this
     * builder may modify in place.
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
      // Null is rejected with NullPointerException rather than stored.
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
      // When nothing is set, or only the shared default is held, the value is taken as is and no
      // merged copy is built.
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
      // Resets to the default instance so a later build carries no stale baseResponse.
      baseResponse_ = Base$BaseResponse.getDefaultInstance();
      return this;
    }

    private List<KxeDbCore$UserCard> userCards_ = Collections.emptyList();

    private void ensureUserCardsIsMutable() {
      // Copy-on-write: until bit 0x2 is set the list may be shared with a built message or be the
      // immutable empty list, so it is copied once into a new ArrayList and then changed in place.
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        userCards_ = new ArrayList<KxeDbCore$UserCard>(userCards_);
        bitField0_ |= 0x00000002;
      }
    }

    public List<KxeDbCore$UserCard> getUserCardsList() {
      // The read-only view wraps the current list object; once ensureUserCardsIsMutable replaces
      // that object, an older view no longer sees later additions.
      return Collections.unmodifiableList(userCards_);
    }

    public int getUserCardsCount() {
      return userCards_.size();
    }

    public KxeDbCore$UserCard getUserCards(int index) {
      return userCards_.get(index);
    }

    public Builder addUserCards(KxeDbCore$UserCard value) {
      // Null cards are rejected before the list is touched, so a failed call leaves the list
      // unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUserCardsIsMutable();
      userCards_.add(value);
      return this;
    }

    public Builder clearUserCards() {
      // Drops the list instead of emptying it in place, since it may be shared with a built
      // message; clearing bit 0x2 makes the next add allocate a new one.
      userCards_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
  }
  
  static {
    // The noInit constructor skips the builder path, so initFields must run here to give the
    // default instance a default BaseResponse and an empty card list.
    defaultInstance = new KxeCmCore$QueryCardsResponse(true);
    defaultInstance.initFields();
  }
}
