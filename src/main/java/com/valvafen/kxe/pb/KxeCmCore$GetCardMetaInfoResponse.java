/*
 * Holds an immutable response with an optional BaseResponse (field 1), repeated strings cardName
 * (11) and bankName (12), repeated CardType enums (13) and repeated SupportDetail messages (14),
 * together with a mutable Builder. Only baseResponse has a presence bit in the message; a repeated
 * field counts as present when it is non-empty. In the Builder, bits 0x2 to 0x10 mark a list as
 * the builder's own mutable copy. ensure*IsMutable copies a list before the first write, and
 * buildPartial wraps owned lists as unmodifiable and clears their bits, so built messages and
 * builders can share lists. Parsing runs newBuilder, then mergeFrom, then buildParsed.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.io.IOException;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * Protobuf type {@code GetCardMetaInfoResponse}
 */
public final class KxeCmCore$GetCardMetaInfoResponse extends GeneratedMessageLite
		implements KxeCmCore$GetCardMetaInfoResponseOrBuilder {
	// Use KxeCmCore$GetCardMetaInfoResponse.newBuilder() to construct.
	private KxeCmCore$GetCardMetaInfoResponse(KxeCmCore$GetCardMetaInfoResponse.Builder builder) {
		// Leaves the fields unset; buildPartial assigns every list, baseResponse_ and bitField0_
		// right after construction.
		super(builder);
	}

	/**
	 * Used only by the static initializer to make the default instance, which initFields fills
	 * afterwards.
	 */
	private KxeCmCore$GetCardMetaInfoResponse(boolean noInit) {
	}

	private static final KxeCmCore$GetCardMetaInfoResponse defaultInstance;

	public static KxeCmCore$GetCardMetaInfoResponse getDefaultInstance() {
		return defaultInstance;
	}

	public KxeCmCore$GetCardMetaInfoResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Only bit 0x1, for baseResponse, is ever set on the message; repeated fields carry no
	 * presence bit.
	 */
	int bitField0_;
	// optional BaseResponse baseResponse = 1;
	public static final int BASERESPONSE_FIELD_NUMBER = 1;
	Base$BaseResponse baseResponse_;

	/**
	 * <code>optional BaseResponse baseResponse = 1;</code>
	 */
	public boolean hasBaseResponse() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>optional BaseResponse baseResponse = 1;</code>
	 */
	public Base$BaseResponse getBaseResponse() {
		return baseResponse_;
	}

	// repeated string cardName = 11;
	public static final int CARDNAME_FIELD_NUMBER = 11;
	/**
	 * Each element is kept as a String or a ByteString; get decodes to String and getByteString
	 * supplies bytes for writeTo.
	 */
	LazyStringList cardName_;

	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	public List getCardNameList() {
		// Returns the stored list itself, not a copy, as handed over by buildPartial.
		return cardName_;
	}

	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	public int getCardNameCount() {
		return cardName_.size();
	}

	/**
	 * <code>repeated string cardName = 11;</code>
	 * 
	 * <pre>
	 * 卡名称
	 * </pre>
	 */
	public String getCardName(int index) {
		return cardName_.get(index);
	}

	// repeated string bankName = 12;
	public static final int BANKNAME_FIELD_NUMBER = 12;
	LazyStringList bankName_;

	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	public List getBankNameList() {
		return bankName_;
	}

	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	public int getBankNameCount() {
		return bankName_.size();
	}

	/**
	 * <code>repeated string bankName = 12;</code>
	 * 
	 * <pre>
	 * 银行名称
	 * </pre>
	 */
	public String getBankName(int index) {
		return bankName_.get(index);
	}

	// repeated CardType cardType = 13;
	public static final int CARDTYPE_FIELD_NUMBER = 13;
	/**
	 * Raw List; every element must be a KxeDbBase.CardType, because getCardType and writeTo cast
	 * to it.
	 */
	List cardType_;

	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	public List getCardTypeList() {
		return cardType_;
	}

	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	public int getCardTypeCount() {
		return cardType_.size();
	}

	/**
	 * <code>repeated CardType cardType = 13;</code>
	 * 
	 * <pre>
	 * 卡类型
	 * </pre>
	 */
	public KxeDbBase.CardType getCardType(int index) {
		return (KxeDbBase.CardType) cardType_.get(index);
	}

	// repeated SupportDetail supportDetail = 14;
	public static final int SUPPORTDETAIL_FIELD_NUMBER = 14;
	/**
	 * Raw List whose elements getSupportDetail casts to KxeCmBase$SupportDetail, and writeTo and
	 * getSerializedSize cast to MessageLite.
	 */
	List supportDetail_;

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	public List getSupportDetailList() {
		return supportDetail_;
	}

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	public List
			getSupportDetailOrBuilderList() {
		// Returns the same list as getSupportDetailList.
		return supportDetail_;
	}

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	public int getSupportDetailCount() {
		return supportDetail_.size();
	}

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	public KxeCmBase$SupportDetail getSupportDetail(int index) {
		return (KxeCmBase$SupportDetail) supportDetail_.get(index);
	}

	/**
	 * <code>repeated SupportDetail supportDetail = 14;</code>
	 * 
	 * <pre>
	 * 支付支持的银行信息
	 * </pre>
	 */
	public KxeCmBase$SupportDetailOrBuilder getSupportDetailOrBuilder(
			int index) {
		return (KxeCmBase$SupportDetailOrBuilder) supportDetail_.get(index);
	}

	/**
	 * Called only from the static initializer, so the default instance has empty lists rather than
	 * null ones.
	 */
	private void initFields() {
		baseResponse_ = Base$BaseResponse.getDefaultInstance();
		cardName_ = LazyStringArrayList.EMPTY;
		bankName_ = LazyStringArrayList.EMPTY;
		cardType_ = Collections.emptyList();
		supportDetail_ = Collections.emptyList();
	}

	/**
	 * -1 means not yet checked and 1 means initialized; no field is required, so the check always
	 * ends true.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output)
			throws java.io.IOException {
		// Fills memoizedSerializedSize, and the nested sizes through computeMessageSize, before
		// any bytes are written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, baseResponse_);
		}
		// Each element is written as its own tag-11 field; an empty list writes nothing.
		for (int i = 0; i < cardName_.size(); i++) {
			output.writeBytes(11, cardName_.getByteString(i));
		}
		for (int i = 0; i < bankName_.size(); i++) {
			output.writeBytes(12, bankName_.getByteString(i));
		}
		// Card types are written unpacked, one tag-13 varint per element, though mergeFrom also
		// accepts the packed form.
		for (int i = 0; i < cardType_.size(); i++) {
			output.writeEnum(13, ((KxeDbBase.CardType) cardType_.get(i))
					.getNumber());
		}
		for (int i = 0; i < supportDetail_.size(); i++) {
			output.writeMessage(14, (MessageLite) supportDetail_.get(i));
		}
	}

	/**
	 * -1 means not yet computed; field values do not change after buildPartial, so the first
	 * result stays valid.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, baseResponse_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < cardName_.size(); i++) {
				dataSize += CodedOutputStream
						.computeBytesSizeNoTag(cardName_.getByteString(i));
			}
			size += dataSize;
			// Adds one tag byte per element, since the tags 90, 98 and 104 are each below 128.
			// Example: cardName ["ab", "xyz"] costs (1+2) + (1+3) of data plus 2 tag bytes, 9 in
			// all.
			size += 1 * getCardNameList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < bankName_.size(); i++) {
				dataSize += CodedOutputStream
						.computeBytesSizeNoTag(bankName_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getBankNameList().size();
		}
		// Example: two card types with numbers 1 and 2 take one varint byte each plus one tag byte
		// each, 4 bytes in total.
		int dataSize = 0;
		for (int i = 0; i < cardType_.size(); i++) {
			dataSize += CodedOutputStream
					.computeEnumSizeNoTag(((KxeDbBase.CardType) cardType_.get(i))
							.getNumber());
		}
		size += dataSize;
		size += 1 * cardType_.size();
		for (int i = 0; i < supportDetail_.size(); i++) {
			// computeMessageSize counts the tag, the length varint and the nested body for each
			// detail.
			size += CodedOutputStream.computeMessageSize(14,
					(MessageLite) supportDetail_.get(i));
		}
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	protected Object writeReplace()
			throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			ByteString data) throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			byte[] data) throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			InputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(input, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseDelimitedFrom(
			InputStream input) throws java.io.IOException {
		KxeCmCore$GetCardMetaInfoResponse.Builder builder = newBuilder();
		// mergeDelimitedFrom returns false when the stream is already at its end, which this turns
		// into a null result instead of an exception.
		if (builder.mergeDelimitedFrom(input)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		KxeCmCore$GetCardMetaInfoResponse.Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			CodedInputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse.Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		// No cast is needed here because this two-argument mergeFrom is declared on Builder and
		// returns Builder.
		return newBuilder().mergeFrom(input, extensionRegistry)
				.buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse.Builder newBuilder() {
		return KxeCmCore$GetCardMetaInfoResponse.Builder.create();
	}

	public KxeCmCore$GetCardMetaInfoResponse.Builder newBuilderForType() {
		return newBuilder();
	}

	public static KxeCmCore$GetCardMetaInfoResponse.Builder newBuilder(
			KxeCmCore$GetCardMetaInfoResponse prototype) {
		// Copies baseResponse only if set, and appends every non-empty list of prototype.
		return newBuilder().mergeFrom(prototype);
	}

	public KxeCmCore$GetCardMetaInfoResponse.Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Mutable counterpart; bit 0x1 of its bitField0_ marks baseResponse as set, and bits 0x2, 0x4,
	 * 0x8 and 0x10 mark the cardName, bankName, cardType and supportDetail lists as owned by this
	 * builder.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<KxeCmCore$GetCardMetaInfoResponse, Builder>
			implements KxeCmCore$GetCardMetaInfoResponseOrBuilder {
		// Construct using KxeCmCore$GetCardMetaInfoResponse.newBuilder()
		private Builder() {
		}

		private static Builder create() {
			return new Builder();
		}

		/**
		 * Also drops the ownership bits, so the next add copies into a new list instead of writing
		 * to the shared empty one.
		 */
		public Builder clear() {
			super.clear();
			baseResponse_ = Base$BaseResponse.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x00000001);
			cardName_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000002);
			bankName_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000004);
			cardType_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000008);
			supportDetail_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		public Builder clone() {
			// buildPartial makes this builder's lists unmodifiable and shares them with the new
			// builder through mergeFrom, with every ownership bit cleared, so each builder copies
			// before its next add.
			return create().mergeFrom(buildPartial());
		}

		public KxeCmCore$GetCardMetaInfoResponse getDefaultInstanceForType() {
			return KxeCmCore$GetCardMetaInfoResponse.getDefaultInstance();
		}

		public KxeCmCore$GetCardMetaInfoResponse build() {
			KxeCmCore$GetCardMetaInfoResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
		 * reported as unreadable input rather than as a programming error.
		 */
		private KxeCmCore$GetCardMetaInfoResponse buildParsed()
				throws InvalidProtocolBufferException {
			KxeCmCore$GetCardMetaInfoResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(
						result).asInvalidProtocolBufferException();
			}
			return result;
		}

		/**
		 * Hands each list to the message. A list the builder owns is first wrapped as unmodifiable
		 * and its bit is cleared, so a later add on this builder copies into a new list instead of
		 * altering the built message.
		 */
		public KxeCmCore$GetCardMetaInfoResponse buildPartial() {
			KxeCmCore$GetCardMetaInfoResponse result = new KxeCmCore$GetCardMetaInfoResponse(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.baseResponse_ = baseResponse_;
			// The list bits are read from the live bitField0_, not from from_bitField0_, because
			// this method clears them as it goes.
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				cardName_ = new UnmodifiableLazyStringList(cardName_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.cardName_ = cardName_;
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				bankName_ = new UnmodifiableLazyStringList(bankName_);
				bitField0_ = (bitField0_ & ~0x00000004);
			}
			result.bankName_ = bankName_;
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				cardType_ = Collections.unmodifiableList(cardType_);
				bitField0_ = (bitField0_ & ~0x00000008);
			}
			result.cardType_ = cardType_;
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				supportDetail_ = Collections.unmodifiableList(supportDetail_);
				bitField0_ = (bitField0_ & ~0x00000010);
			}
			result.supportDetail_ = supportDetail_;
			// Only bit 0x1 reaches the message; the ownership bits stay with the builder.
			result.bitField0_ = to_bitField0_;
			return result;
		}

		public Builder mergeFrom(KxeCmCore$GetCardMetaInfoResponse other) {
			if (other == KxeCmCore$GetCardMetaInfoResponse.getDefaultInstance()) return this;
			if (other.hasBaseResponse()) {
				mergeBaseResponse(other.getBaseResponse());
			}
			// An empty list here adopts other's list by reference and drops ownership, so it is
			// copied before any later add; otherwise other's elements are appended to an owned
			// copy. Example: ["a"] merged with ["b", "c"] gives ["a", "b", "c"].
			if (!other.cardName_.isEmpty()) {
				if (cardName_.isEmpty()) {
					cardName_ = other.cardName_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureCardNameIsMutable();
					cardName_.addAll(other.cardName_);
				}
			}
			if (!other.bankName_.isEmpty()) {
				if (bankName_.isEmpty()) {
					bankName_ = other.bankName_;
					bitField0_ = (bitField0_ & ~0x00000004);
				} else {
					ensureBankNameIsMutable();
					bankName_.addAll(other.bankName_);
				}
			}
			if (!other.cardType_.isEmpty()) {
				if (cardType_.isEmpty()) {
					cardType_ = other.cardType_;
					bitField0_ = (bitField0_ & ~0x00000008);
				} else {
					ensureCardTypeIsMutable();
					cardType_.addAll(other.cardType_);
				}
			}
			if (!other.supportDetail_.isEmpty()) {
				if (supportDetail_.isEmpty()) {
					supportDetail_ = other.supportDetail_;
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					ensureSupportDetailIsMutable();
					supportDetail_.addAll(other.supportDetail_);
				}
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
			// Tags: 10 is field 1, 90 is field 11, 98 is field 12 and 114 is field 14, all
			// length-delimited; 104 is field 13 as a single varint and 106 is field 13 packed.
			// readTag returns 0 at the end of the input.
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
						Base$BaseResponse.Builder subBuilder = Base$BaseResponse.newBuilder();
						// A repeated occurrence of field 1 merges into the value read so far
						// instead of replacing it.
						if (hasBaseResponse()) {
							subBuilder.mergeFrom(getBaseResponse());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setBaseResponse(subBuilder.buildPartial());
						break;
					}
					case 90: {
						ensureCardNameIsMutable();
						cardName_.add(input.readBytes());
						break;
					}
					case 98: {
						ensureBankNameIsMutable();
						bankName_.add(input.readBytes());
						break;
					}
					case 104: {
						int rawValue = input.readEnum();
						KxeDbBase.CardType value = KxeDbBase.CardType.valueOf(rawValue);
						if (value != null) {
							addCardType(value);
						}
						break;
					}
					case 106: {
						// Reads a length, limits the stream to it and decodes enums until the
						// limit is reached; popLimit restores the outer limit so parsing resumes
						// after the block. Example: bytes 106, 2, 1, 3 give raw values 1 and 3.
						int length = input.readRawVarint32();
						int oldLimit = input.pushLimit(length);
						while (input.getBytesUntilLimit() > 0) {
							int rawValue = input.readEnum();
							KxeDbBase.CardType value = KxeDbBase.CardType.valueOf(rawValue);
							if (value != null) {
								addCardType(value);
							}
						}
						input.popLimit(oldLimit);
						break;
					}
					case 114: {
						// Every occurrence of field 14 adds a new element; nothing is merged into
						// an existing one.
						KxeCmBase$SupportDetail.Builder subBuilder = KxeCmBase$SupportDetail.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addSupportDetail(subBuilder.buildPartial());
						break;
					}
				}
			}
		}

		private int bitField0_;

		private Base$BaseResponse baseResponse_ = Base$BaseResponse.getDefaultInstance();

		public boolean hasBaseResponse() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public Base$BaseResponse getBaseResponse() {
			return baseResponse_;
		}

		public Builder setBaseResponse(Base$BaseResponse value) {
			// Null is rejected up front, so build never copies a null baseResponse from this
			// setter.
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
			// A current value that is the shared default instance is replaced outright, because
			// merging into it gives the same result without building a copy.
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
			baseResponse_ = Base$BaseResponse.getDefaultInstance();
			return this;
		}

		/**
		 * Starts as the shared empty list; bit 0x2 tells whether this list is a private copy that
		 * can be added to.
		 */
		private LazyStringList cardName_ = LazyStringArrayList.EMPTY;

		/**
		 * Copies the current list, which may be shared with a built message or be the empty
		 * constant, before the first write, then marks it owned.
		 */
		private void ensureCardNameIsMutable() {
			if (!((bitField0_ & 0x00000002) == 0x00000002)) {
				cardName_ = new LazyStringArrayList(cardName_);
				bitField0_ |= 0x00000002;
			}
		}

		public List<String> getCardNameList() {
			// Gives a read-only view of the current list; once ensureCardNameIsMutable swaps in a
			// copy, an earlier view stops seeing new adds.
			return Collections.unmodifiableList(cardName_);
		}

		public int getCardNameCount() {
			return cardName_.size();
		}

		public String getCardName(int index) {
			return cardName_.get(index);
		}

		public Builder addCardName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureCardNameIsMutable();
			cardName_.add(value);
			return this;
		}

		/**
		 * Reverts to the shared empty list and drops ownership, so the next add copies again.
		 */
		public Builder clearCardName() {
			cardName_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		private LazyStringList bankName_ = LazyStringArrayList.EMPTY;

		/**
		 * Same copy-on-first-write rule as cardName, using bit 0x4.
		 */
		private void ensureBankNameIsMutable() {
			if (!((bitField0_ & 0x00000004) == 0x00000004)) {
				bankName_ = new LazyStringArrayList(bankName_);
				bitField0_ |= 0x00000004;
			}
		}

		public List<String> getBankNameList() {
			return Collections.unmodifiableList(bankName_);
		}

		public int getBankNameCount() {
			return bankName_.size();
		}

		public String getBankName(int index) {
			return bankName_.get(index);
		}

		public Builder addBankName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureBankNameIsMutable();
			bankName_.add(value);
			return this;
		}

		public Builder clearBankName() {
			bankName_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		private List<KxeDbBase.CardType> cardType_ = Collections.emptyList();

		/**
		 * Same copy-on-first-write rule, using bit 0x8; the typed list avoids casts inside the
		 * builder.
		 */
		private void ensureCardTypeIsMutable() {
			if (!((bitField0_ & 0x00000008) == 0x00000008)) {
				cardType_ = new ArrayList<KxeDbBase.CardType>(cardType_);
				bitField0_ |= 0x00000008;
			}
		}

		public List<KxeDbBase.CardType> getCardTypeList() {
			return Collections.unmodifiableList(cardType_);
		}

		public int getCardTypeCount() {
			return cardType_.size();
		}

		public KxeDbBase.CardType getCardType(int index) {
			return cardType_.get(index);
		}

		public Builder addCardType(KxeDbBase.CardType value) {
			// Null is rejected because writeTo and getSerializedSize call getNumber on every
			// element.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureCardTypeIsMutable();
			cardType_.add(value);
			return this;
		}

		public Builder clearCardType() {
			cardType_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		private List<KxeCmBase$SupportDetail> supportDetail_ = Collections.emptyList();

		/**
		 * Same copy-on-first-write rule, using bit 0x10.
		 */
		private void ensureSupportDetailIsMutable() {
			if (!((bitField0_ & 0x00000010) == 0x00000010)) {
				supportDetail_ = new ArrayList<KxeCmBase$SupportDetail>(supportDetail_);
				bitField0_ |= 0x00000010;
			}
		}

		public List<KxeCmBase$SupportDetail> getSupportDetailList() {
			return Collections.unmodifiableList(supportDetail_);
		}

		public int getSupportDetailCount() {
			return supportDetail_.size();
		}

		public KxeCmBase$SupportDetail getSupportDetail(int index) {
			return supportDetail_.get(index);
		}

		public Builder addSupportDetail(KxeCmBase$SupportDetail value) {
			// Null is rejected because writeTo and getSerializedSize serialize every element.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureSupportDetailIsMutable();
			supportDetail_.add(value);
			return this;
		}

		public Builder clearSupportDetail() {
			supportDetail_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}
	}

	static {
		// Runs once at class load; getDefaultInstance and every identity check against it depend
		// on this block.
		defaultInstance = new KxeCmCore$GetCardMetaInfoResponse(true);
		defaultInstance.initFields();
	}
}
