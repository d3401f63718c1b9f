/*
 * Holds an immutable message with an optional nested BaseRequest (field 1) and an optional string
 * card number (field 11), together with a mutable Builder that makes it. Presence is kept in
 * bitField0_: bit 0x1 for baseRequest and bit 0x2 for cardNo. writeTo and getSerializedSize emit
 * only fields whose bit is set. Every static parse method runs the same chain: newBuilder, then a
 * mergeFrom that reads the input, then buildParsed, then buildPartial, which copies the builder's
 * fields and bits into a new message. The shared default instance is made once in the static
 * initializer through the no-init constructor and initFields.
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

/**
 * Protobuf type {@code GetCardMetaInfoRequest}
 */
public final class KxeCmCore$GetCardMetaInfoRequest extends GeneratedMessageLite
		implements KxeCmCore$GetCardMetaInfoRequestOrBuilder {
	// Use KxeCmCore$GetCardMetaInfoRequest.newBuilder() to construct.

	private KxeCmCore$GetCardMetaInfoRequest(
			KxeCmCore$GetCardMetaInfoRequest.Builder builder) {
		// Leaves the fields unset; buildPartial assigns baseRequest_, cardNo_ and bitField0_ right
		// after this constructor returns.
		super(builder);
	}

	/**
	 * Used only by the static initializer to make the default instance, whose fields initFields
	 * fills afterwards.
	 */
	private KxeCmCore$GetCardMetaInfoRequest(boolean noInit) {
	}

	/**
	 * Shared empty message with no presence bits set; mergeFrom compares against it by identity to
	 * skip merging.
	 */
	private static final KxeCmCore$GetCardMetaInfoRequest defaultInstance;

	public static KxeCmCore$GetCardMetaInfoRequest getDefaultInstance() {
		return defaultInstance;
	}

	public KxeCmCore$GetCardMetaInfoRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Presence bits for the message, written by Builder.buildPartial: 0x1 means baseRequest was
	 * set and 0x2 means cardNo was set.
	 */
	int bitField0_;
	// optional BaseRequest baseRequest = 1;
	public static final int BASEREQUEST_FIELD_NUMBER = 1;
	/**
	 * Holds BaseRequest's default instance when the builder never set it, so getBaseRequest
	 * returns that instead of null in that case.
	 */
	Base$BaseRequest baseRequest_;

	/**
	 * <code>optional BaseRequest baseRequest = 1;</code>
	 */
	public boolean hasBaseRequest() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>optional BaseRequest baseRequest = 1;</code>
	 */
	public Base$BaseRequest getBaseRequest() {
		return baseRequest_;
	}

	// optional string cardNo = 11;
	public static final int CARDNO_FIELD_NUMBER = 11;
	/**
	 * Holds either a String or the raw ByteString read from the wire; getCardNo and getCardNoBytes
	 * convert between the two and cache the result here.
	 */
	Object cardNo_;

	/**
	 * <code>optional string cardNo = 11;</code>
	 */
	public boolean hasCardNo() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * <code>optional string cardNo = 11;</code>
	 */
	public String getCardNo() {
		Object ref = cardNo_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			// Bytes kept from parsing are decoded on the first read. The String replaces the bytes
			// only if they are valid UTF-8, so invalid input keeps its original bytes for
			// serialization and is decoded again on every call.
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				cardNo_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>optional string cardNo = 11;</code>
	 */
	private ByteString getCardNoBytes() {
		Object ref = cardNo_;
		if (ref instanceof String) {
			// Encodes once and keeps the bytes, so writeTo and getSerializedSize reuse them; a
			// later getCardNo converts back to a String.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			cardNo_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * Called only from the static initializer, on the default instance.
	 */
	private void initFields() {
		baseRequest_ = Base$BaseRequest.getDefaultInstance();
		cardNo_ = "";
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
		// Fills memoizedSerializedSize, and the nested size through computeMessageSize, before any
		// bytes are written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, baseRequest_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(11, getCardNoBytes());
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
			size += CodedOutputStream.computeMessageSize(1, baseRequest_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			// Tag byte plus length varint plus the UTF-8 bytes; for example a six-character ASCII
			// card number costs 1 + 1 + 6 = 8 bytes, since tag 90 fits in one byte.
			size += CodedOutputStream
					.computeBytesSize(11, getCardNoBytes());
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

	/**
	 * Each parse method follows the same path: a fresh builder merges the input, then buildParsed
	 * turns it into a message.
	 */
	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			ByteString data) throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			byte[] data) throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			InputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder().mergeFrom(
				input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder().mergeFrom(
				input, extensionRegistry)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseDelimitedFrom(
			InputStream input) throws java.io.IOException {
		KxeCmCore$GetCardMetaInfoRequest.Builder builder = newBuilder();
		// mergeDelimitedFrom returns false when the stream is already at its end, which this turns
		// into a null result instead of an exception.
		if (builder.mergeDelimitedFrom(input)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		KxeCmCore$GetCardMetaInfoRequest.Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		} else {
			return null;
		}
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			CodedInputStream input) throws java.io.IOException {
		return ((KxeCmCore$GetCardMetaInfoRequest.Builder) newBuilder().mergeFrom(
				input)).buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
		// No cast is needed here because this two-argument mergeFrom is declared on Builder and
		// returns Builder.
		return newBuilder().mergeFrom(input, extensionRegistry)
				.buildParsed();
	}

	public static KxeCmCore$GetCardMetaInfoRequest.Builder newBuilder() {
		return KxeCmCore$GetCardMetaInfoRequest.Builder.create();
	}

	public KxeCmCore$GetCardMetaInfoRequest.Builder newBuilderForType() {
		return newBuilder();
	}

	public static KxeCmCore$GetCardMetaInfoRequest.Builder newBuilder(
			KxeCmCore$GetCardMetaInfoRequest prototype) {
		// Copies only the fields whose presence bits are set in prototype.
		return newBuilder().mergeFrom(prototype);
	}

	public KxeCmCore$GetCardMetaInfoRequest.Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Mutable counterpart with its own bitField0_, baseRequest_ and cardNo_; buildPartial copies
	 * them into a new message.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<KxeCmCore$GetCardMetaInfoRequest, Builder>
			implements KxeCmCore$GetCardMetaInfoRequestOrBuilder {
		// Construct using KxeCmCore$GetCardMetaInfoRequest.newBuilder()
		private Builder() {
		}

		private static Builder create() {
			return new Builder();
		}

		/**
		 * Resets each field to its default and clears its presence bit, so a later build reports
		 * neither field as set.
		 */
		public Builder clear() {
			super.clear();
			baseRequest_ = Base$BaseRequest.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x00000001);
			cardNo_ = "";
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		public Builder clone() {
			// Copies by building a partial message and merging it into a new builder, so only
			// fields that are set carry over.
			return create().mergeFrom(buildPartial());
		}

		public KxeCmCore$GetCardMetaInfoRequest getDefaultInstanceForType() {
			return KxeCmCore$GetCardMetaInfoRequest.getDefaultInstance();
		}

		public KxeCmCore$GetCardMetaInfoRequest build() {
			KxeCmCore$GetCardMetaInfoRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
		 * reported as unreadable input rather than as a programming error.
		 */
		private KxeCmCore$GetCardMetaInfoRequest buildParsed()
				throws InvalidProtocolBufferException {
			KxeCmCore$GetCardMetaInfoRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(
						result).asInvalidProtocolBufferException();
			}
			return result;
		}

		/**
		 * Builder bits map one to one onto message bits. The setters assign new references instead
		 * of changing objects in place, so later builder changes do not reach a message built
		 * earlier.
		 */
		public KxeCmCore$GetCardMetaInfoRequest buildPartial() {
			KxeCmCore$GetCardMetaInfoRequest result = new KxeCmCore$GetCardMetaInfoRequest(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			// Copied even when unset, so the message holds the builder's default value rather than
			// null.
			result.baseRequest_ = baseRequest_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.cardNo_ = cardNo_;
			result.bitField0_ = to_bitField0_;
			return result;
		}

		public Builder mergeFrom(KxeCmCore$GetCardMetaInfoRequest other) {
			// Only the set fields of other are applied: baseRequest is merged field by field,
			// while cardNo overwrites this builder's value.
			if (other == KxeCmCore$GetCardMetaInfoRequest.getDefaultInstance()) return this;
			if (other.hasBaseRequest()) {
				mergeBaseRequest(other.getBaseRequest());
			}
			if (other.hasCardNo()) {
				setCardNo(other.getCardNo());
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
			// A tag is the field number shifted left by 3, ORed with the wire type: 10 is field 1
			// and 90 is field 11, both length-delimited. readTag returns 0 at the end of the
			// input.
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
						Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
						// A repeated occurrence of field 1 merges into the value read so far
						// instead of replacing it.
						if (hasBaseRequest()) {
							subBuilder.mergeFrom(getBaseRequest());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setBaseRequest(subBuilder.buildPartial());
						break;
					}
					case 90: {
						// Keeps the raw bytes; UTF-8 decoding waits until getCardNo is called.
						bitField0_ |= 0x00000002;
						cardNo_ = input.readBytes();
						break;
					}
				}
			}
		}

		private int bitField0_;

		private Base$BaseRequest baseRequest_ = Base$BaseRequest.getDefaultInstance();

		public boolean hasBaseRequest() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public Base$BaseRequest getBaseRequest() {
			return baseRequest_;
		}

		public Builder setBaseRequest(Base$BaseRequest value) {
			// Null is rejected up front, so build never copies a null baseRequest from this
			// setter.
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
			// A current value that is the shared default instance is replaced outright, because
			// merging into it gives the same result without building a copy.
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

		private Object cardNo_ = "";

		public boolean hasCardNo() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Unlike the message getter, this caches the decoded String whether or not the bytes are
		 * valid UTF-8.
		 */
		public String getCardNo() {
			Object ref = cardNo_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				cardNo_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		public Builder setCardNo(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			cardNo_ = value;
			return this;
		}

		public Builder clearCardNo() {
			bitField0_ = (bitField0_ & ~0x00000002);
			// Restores the default instance's value and clears the presence bit, so the field is
			// no longer written.
			cardNo_ = KxeCmCore$GetCardMetaInfoRequest.getDefaultInstance().getCardNo();
			return this;
		}
	}

	static {
		// Runs once at class load; getDefaultInstance and every identity check against it depend
		// on this block.
		defaultInstance = new KxeCmCore$GetCardMetaInfoRequest(true);
		defaultInstance.initFields();
	}
}
