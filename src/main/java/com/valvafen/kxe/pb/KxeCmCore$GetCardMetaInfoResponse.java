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

/**
 * Protobuf type {@code GetCardMetaInfoResponse}
 */
public final class KxeCmCore$GetCardMetaInfoResponse extends GeneratedMessageLite
		implements KxeCmCore$GetCardMetaInfoResponseOrBuilder {
	// Use KxeCmCore$GetCardMetaInfoResponse.newBuilder() to construct.
	private KxeCmCore$GetCardMetaInfoResponse(KxeCmCore$GetCardMetaInfoResponse$Builder builder) {
		super(builder);
	}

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
	 * Only bit 0x1 is used, for baseResponse. Repeated fields have no presence bit and are written
	 * whenever non-empty.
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
	 * Elements may be held as String or as bytes; writeTo reads each one through getByteString as
	 * UTF-8.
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
		// Returns the backing list itself, not a copy.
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
		// Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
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
	 * Raw List; every element must be a KxeDbBase$CardType, because getCardType and writeTo cast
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
	public KxeDbBase$CardType getCardType(int index) {
		return (KxeDbBase$CardType) cardType_.get(index);
	}

	// repeated SupportDetail supportDetail = 14;
	public static final int SUPPORTDETAIL_FIELD_NUMBER = 14;
	/**
	 * Raw List; writeTo casts elements to MessageLite and the getters cast them to
	 * KxeCmBase$SupportDetail.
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
	 * Non-null defaults let counts and loops work on an unset response. The empty lists are shared
	 * constants, not per-instance.
	 */
	private void initFields() {
		baseResponse_ = Base$BaseResponse.getDefaultInstance();
		cardName_ = LazyStringArrayList.EMPTY;
		bankName_ = LazyStringArrayList.EMPTY;
		cardType_ = Collections.emptyList();
		supportDetail_ = Collections.emptyList();
	}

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
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, baseResponse_);
		}
		// Each string element gets its own tag, written in list order.
		for (int i = 0; i < cardName_.size(); i++) {
			output.writeBytes(11, cardName_.getByteString(i));
		}
		for (int i = 0; i < bankName_.size(); i++) {
			output.writeBytes(12, bankName_.getByteString(i));
		}
		// Enums are written unpacked: one tag plus the varint of getNumber() per element.
		for (int i = 0; i < cardType_.size(); i++) {
			output.writeEnum(13, ((KxeDbBase$CardType) cardType_.get(i))
					.getNumber());
		}
		for (int i = 0; i < supportDetail_.size(); i++) {
			output.writeMessage(14, (MessageLite) supportDetail_.get(i));
		}
	}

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
				// For cardName ["ab", "c"], the data is (1+2)+(1+1) = 5 bytes; with 2 tag bytes
				// the total is 7.
				dataSize += CodedOutputStream
						.computeBytesSizeNoTag(cardName_.getByteString(i));
			}
			size += dataSize;
			// Field numbers 11 and 12 are below 16, so each element's tag is one byte, hence 1
			// times count. Renumbering to 16 or higher makes tags two bytes, so this term and
			// writeTo must change together.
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
		int dataSize = 0;
		for (int i = 0; i < cardType_.size(); i++) {
			// An enum number costs 1 byte below 128, 2 bytes up to 16383, and 10 bytes when
			// negative. For example, numbers 1 and 200 give 1+2 = 3 bytes, plus 2 tag bytes = 5.
			dataSize += CodedOutputStream
					.computeEnumSizeNoTag(((KxeDbBase$CardType) cardType_.get(i))
							.getNumber());
		}
		size += dataSize;
		size += 1 * cardType_.size();
		// computeMessageSize already includes the tag and the length prefix, so no separate tag
		// term is added.
		for (int i = 0; i < supportDetail_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(14,
					(MessageLite) supportDetail_.get(i));
		}
		// Cached once; writeTo calls this first so the cache is filled before any output.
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
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			byte[] data) throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			InputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(input, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseDelimitedFrom(
			InputStream input) throws java.io.IOException {
		KxeCmCore$GetCardMetaInfoResponse$Builder builder = newBuilder();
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
		KxeCmCore$GetCardMetaInfoResponse$Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			CodedInputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoResponse$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		return newBuilder().mergeFrom(input, extensionRegistry)
				.buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoResponse$Builder newBuilder() {
		return KxeCmCore$GetCardMetaInfoResponse$Builder.create();
	}

	public KxeCmCore$GetCardMetaInfoResponse$Builder newBuilderForType() {
		return newBuilder();
	}

	public static KxeCmCore$GetCardMetaInfoResponse$Builder newBuilder(
			KxeCmCore$GetCardMetaInfoResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public KxeCmCore$GetCardMetaInfoResponse$Builder toBuilder() {
		return newBuilder(this);
	}

	static {
		defaultInstance = new KxeCmCore$GetCardMetaInfoResponse(true);
		defaultInstance.initFields();
	}
}
