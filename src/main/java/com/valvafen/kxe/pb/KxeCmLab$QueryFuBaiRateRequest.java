/*
 * An immutable protocol buffer message with three optional fields: a nested Base$BaseRequest
 * (field 1), an int32 amount (field 2) and a string userId (field 3). Instances come from the
 * nested Builder, whose buildPartial copies the builder's values and presence bits into a new
 * message. Each parseFrom and parseDelimitedFrom overload feeds bytes through a fresh Builder's
 * mergeFrom and then calls buildParsed. Presence is tracked in bitField0_, one bit per field, and
 * writeTo and getSerializedSize handle only fields whose bit is set. The serialized size and
 * initialization result are memoized per instance.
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
import java.io.ObjectStreamException;

public final
	class KxeCmLab$QueryFuBaiRateRequest
	extends GeneratedMessageLite
	implements KxeCmLab$QueryFuBaiRateRequestOrBuilder
{
	private KxeCmLab$QueryFuBaiRateRequest(KxeCmLab$QueryFuBaiRateRequest.Builder builder)
	{
		super(builder);
	}

	/**
	 * Used for the shared default instance; the static block then runs initFields on it, and
	 * bitField0_ stays zero, so every has method on it returns false.
	 */
	private KxeCmLab$QueryFuBaiRateRequest(boolean noInit)
	{
	}

	public static KxeCmLab$QueryFuBaiRateRequest getDefaultInstance()
	{
		return defaultInstance;
	}

	public KxeCmLab$QueryFuBaiRateRequest getDefaultInstanceForType()
	{
		return defaultInstance;
	}

	public boolean hasBaseRequest()
	{
		return (((bitField0_ & BIT_POS0) == BIT_POS0));
	}

	public Base$BaseRequest getBaseRequest()
	{
		return baseRequest_;
	}

	public boolean hasAmount()
	{
		return (((bitField0_ & BIT_POS1) == BIT_POS1));
	}

	public int getAmount()
	{
		return amount_;
	}

	public boolean hasUserId()
	{
		return (((bitField0_ & BIT_POS2) == BIT_POS2));
	}

	public String getUserId()
	{
		// userId_ holds either a String or the raw ByteString read from the wire; a ByteString is
		// decoded here and cached back as a String only when its bytes are valid UTF-8, so invalid
		// bytes are decoded again on every call.
		Object ref = userId_;
		if ((ref instanceof String))
		{
			return (String)ref;
		}
		else
		{
			ByteString bs = (ByteString)ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				userId_ = s;
			return s;
		}
	}

	private ByteString getUserIdBytes()
	{
		// Encodes a cached String to UTF-8 once and stores the ByteString back, so repeated size
		// and write calls reuse the same bytes.
		Object ref = userId_;
		if ((ref instanceof String))
		{
			ByteString b = ByteString.copyFromUtf8((String)ref);
			userId_ = b;
			return b;
		}
		else
		{
			return (ByteString)ref;
		}
	}

	private void initFields()
	{
		baseRequest_ = Base$BaseRequest.getDefaultInstance();
		amount_ = 0;
		userId_ = "";
	}

	/**
	 * Caches isInitialized: -1 means not yet computed, 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the check always succeeds; the first call stores 1 and later calls
	 * return the cached value.
	 */
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
		{
			return (isInitialized == 1);
		}
		else
		{
			memoizedIsInitialized = 1;
			return true;
		}
	}

	public void writeTo(CodedOutputStream output)
			throws IOException
	{
		// Runs the size computation first, so memoizedSerializedSize and the userId byte cache are
		// filled before any bytes are written.
		getSerializedSize();
		if ((((bitField0_ & BIT_POS0) == BIT_POS0)))
		{
			// Fields go out in field-number order and only when their presence bit is set, so an
			// unset amount of 0 adds no bytes.
			output.writeMessage(1, baseRequest_);
		}
		if ((((bitField0_ & BIT_POS1) == BIT_POS1)))
		{
			output.writeInt32(2, amount_);
		}
		if ((((bitField0_ & BIT_POS2) == BIT_POS2)))
		{
			output.writeBytes(3, getUserIdBytes());
		}
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// Each present field adds its tag plus value bytes; with only amount set to 5, the field 2
		// tag takes one byte and the varint 5 one byte, giving 2, while a negative amount is
		// encoded as a ten-byte varint, giving 11.
		size = 0;
		if ((((bitField0_ & BIT_POS0) == BIT_POS0)))
		{
			size += CodedOutputStream.computeMessageSize(1, baseRequest_);
		}
		if ((((bitField0_ & BIT_POS1) == BIT_POS1)))
		{
			size += CodedOutputStream.computeInt32Size(2, amount_);
		}
		if ((((bitField0_ & BIT_POS2) == BIT_POS2)))
		{
			size += CodedOutputStream.computeBytesSize(3, getUserIdBytes());
		}
		// Computed once per instance; field values changed afterwards would not be reflected in
		// the returned size.
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	protected Object writeReplace()
			throws ObjectStreamException
	{
		return super.writeReplace();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(ByteString data)
			throws InvalidProtocolBufferException
	{
		// A failed initialization check surfaces here as InvalidProtocolBufferException, via
		// buildParsed.
		return newBuilder().mergeFrom(data).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(byte[] data)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(InputStream input)
			throws IOException
	{
		return newBuilder().mergeFrom(input).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseDelimitedFrom(InputStream input)
			throws IOException
	{
		KxeCmLab$QueryFuBaiRateRequest.Builder builder = newBuilder();
		// mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns
		// false when the stream is already at its end, and null is returned instead of an empty
		// message.
		if (builder.mergeDelimitedFrom(input))
		{
			return builder.buildParsed();
		}
		else
		{
			return null;
		}
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		KxeCmLab$QueryFuBaiRateRequest.Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry))
		{
			return builder.buildParsed();
		}
		else
		{
			return null;
		}
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(CodedInputStream input)
			throws IOException
	{
		return newBuilder().mergeFrom(input).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateRequest.Builder newBuilder()
	{
		return KxeCmLab$QueryFuBaiRateRequest.Builder.create();
	}

	public KxeCmLab$QueryFuBaiRateRequest.Builder newBuilderForType()
	{
		return newBuilder();
	}

	public static KxeCmLab$QueryFuBaiRateRequest.Builder newBuilder(KxeCmLab$QueryFuBaiRateRequest prototype)
	{
		// When prototype is the default instance, mergeFrom returns at once and the builder stays
		// empty.
		return newBuilder().mergeFrom(prototype);
	}

	public KxeCmLab$QueryFuBaiRateRequest.Builder toBuilder()
	{
		return newBuilder(this);
	}

	/**
	 * Mutable counterpart with its own bitField0_ and field copies: setters set the presence bit,
	 * clear methods unset it and restore the default, and buildPartial snapshots the current
	 * state, so the builder can keep changing afterwards.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<KxeCmLab$QueryFuBaiRateRequest, Builder>
			implements KxeCmLab$QueryFuBaiRateRequestOrBuilder
			{
		// Construct using KxeCmLab$QueryFuBaiRateRequest.newBuilder()
		private Builder()
		{
		}

		private static Builder create()
		{
			return new Builder();
		}

		public Builder clear()
		{
			super.clear();
			baseRequest_ = Base$BaseRequest.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x00000001);
			amount_ = 0;
			bitField0_ = (bitField0_ & ~0x00000002);
			userId_ = "";
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		public Builder clone()
		{
			// Only fields whose presence bit is set carry over into the copy, because the new
			// builder is filled through mergeFrom.
			return create().mergeFrom(buildPartial());
		}

		public KxeCmLab$QueryFuBaiRateRequest getDefaultInstanceForType()
		{
			return KxeCmLab$QueryFuBaiRateRequest.getDefaultInstance();
		}

		public KxeCmLab$QueryFuBaiRateRequest build()
		{
			// isInitialized on the message always returns true, so this throw is never reached.
			KxeCmLab$QueryFuBaiRateRequest result = buildPartial();
			if (!result.isInitialized())
			{
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Used by parseFrom and parseDelimitedFrom: a message that fails isInitialized is
		 * reported as unreadable input rather than as a programming error.
		 */
		private KxeCmLab$QueryFuBaiRateRequest buildParsed()
				throws InvalidProtocolBufferException
		{
			KxeCmLab$QueryFuBaiRateRequest result = buildPartial();
			if (!result.isInitialized())
			{
				throw newUninitializedMessageException(
						result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public KxeCmLab$QueryFuBaiRateRequest buildPartial()
		{
			KxeCmLab$QueryFuBaiRateRequest result = new KxeCmLab$QueryFuBaiRateRequest(this);
			// Values are copied whether or not their bit is set, while to_bitField0_ keeps only
			// the set bits; an unset field holds its builder default, such as 0 for amount after
			// clearAmount.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001))
			{
				to_bitField0_ |= 0x00000001;
			}
			result.baseRequest_ = baseRequest_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002))
			{
				to_bitField0_ |= 0x00000002;
			}
			result.amount_ = amount_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004))
			{
				to_bitField0_ |= 0x00000004;
			}
			result.userId_ = userId_;
			result.bitField0_ = to_bitField0_;
			return result;
		}

		public Builder mergeFrom(KxeCmLab$QueryFuBaiRateRequest other)
		{
			// The identity check against the default instance skips the merge, since that instance
			// has no fields set.
			if (other == KxeCmLab$QueryFuBaiRateRequest.getDefaultInstance()) return this;
			if (other.hasBaseRequest())
			{
				// The nested request is merged field by field, while amount and userId are
				// overwritten by other's values.
				mergeBaseRequest(other.getBaseRequest());
			}
			if (other.hasAmount())
			{
				setAmount(other.getAmount());
			}
			if (other.hasUserId())
			{
				setUserId(other.getUserId());
			}
			return this;
		}

		public final boolean isInitialized()
		{
			return true;
		}

		/**
		 * Reads fields until the end of the input or an end-group tag. Unknown fields are
		 * skipped.
		 */
		public Builder mergeFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			// Each tag is the field number shifted left by three, ORed with the wire type: 10 is
			// field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0) and 26 is field 3
			// length-delimited (3<<3|2).
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
						// A tag of 0 signals the end of the input.
						return this;
					default:
					{
						// parseUnknownField skips a field with any other tag and returns false on
						// an end-group tag, which ends this message.
						if (!parseUnknownField(input, extensionRegistry, tag))
						{
							return this;
						}
						break;
					}
					case 10:
					{
						Base$BaseRequest.Builder subBuilder = Base$BaseRequest.newBuilder();
						// A repeated occurrence of field 1 is merged into the nested request
						// already read rather than replacing it.
						if (hasBaseRequest())
						{
							subBuilder.mergeFrom(getBaseRequest());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setBaseRequest(subBuilder.buildPartial());
						break;
					}
					case 16:
					{
						bitField0_ |= 0x00000002;
						amount_ = input.readInt32();
						break;
					}
					case 26:
					{
						bitField0_ |= 0x00000004;
						// Raw bytes are kept; UTF-8 decoding is deferred to getUserId.
						userId_ = input.readBytes();
						break;
					}
				}
			}
		}

		/**
		 * Bit 0x1 marks baseRequest, 0x2 amount and 0x4 userId, matching BIT_POS0 to BIT_POS2 in
		 * the message.
		 */
		private int bitField0_;

		private Base$BaseRequest baseRequest_ = Base$BaseRequest.getDefaultInstance();

		public boolean hasBaseRequest()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public Base$BaseRequest getBaseRequest()
		{
			return baseRequest_;
		}

		public Builder setBaseRequest(Base$BaseRequest value)
		{
			// Null is rejected, so a present field is never null.
			if (value == null)
			{
				throw new NullPointerException();
			}
			baseRequest_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		/**
		 * Merges value field by field into the baseRequest already set, or sets it when none is.
		 */
		public Builder mergeBaseRequest(Base$BaseRequest value)
		{
			// Merges only when a non-default value is already present; otherwise value replaces
			// the field directly.
			if (((bitField0_ & 0x00000001) == 0x00000001) &&
					baseRequest_ != Base$BaseRequest.getDefaultInstance())
			{
				baseRequest_ =
						Base$BaseRequest.newBuilder(baseRequest_).mergeFrom(value).buildPartial();
			}
			else
			{
				baseRequest_ = value;
			}
			bitField0_ |= 0x00000001;
			return this;
		}

		public Builder clearBaseRequest()
		{
			bitField0_ = (bitField0_ & ~0x00000001);
			baseRequest_ = Base$BaseRequest.getDefaultInstance();
			return this;
		}

		private int amount_ = 0;

		public boolean hasAmount()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getAmount()
		{
			return amount_;
		}

		public Builder setAmount(int value)
		{
			bitField0_ |= 0x00000002;
			amount_ = value;
			return this;
		}

		public Builder clearAmount()
		{
			bitField0_ = (bitField0_ & ~0x00000002);
			amount_ = 0;
			return this;
		}

		/**
		 * Holds a String from setUserId or a ByteString from parsing.
		 */
		private Object userId_ = "";

		public boolean hasUserId()
		{
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getUserId()
		{
			Object ref = userId_;
			// Unlike the message getter, this decodes and caches the String even when the bytes
			// are not valid UTF-8.
			if (!(ref instanceof String))
			{
				String s = ((ByteString) ref).toStringUtf8();
				userId_ = s;
				return s;
			}
			else
			{
				return (String) ref;
			}
		}

		public Builder setUserId(String value)
		{
			if (value == null)
			{
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			userId_ = value;
			return this;
		}

		public Builder clearUserId()
		{
			bitField0_ = (bitField0_ & ~0x00000004);
			// Resets to the default instance's userId, which initFields sets to the empty string.
			userId_ = KxeCmLab$QueryFuBaiRateRequest.getDefaultInstance().getUserId();
			return this;
		}
	}

	/**
	 * The static block below must run initFields on this instance before getDefaultInstance hands
	 * it out.
	 */
	private static final KxeCmLab$QueryFuBaiRateRequest defaultInstance = new KxeCmLab$QueryFuBaiRateRequest(true);

	static
	{
		defaultInstance.initFields();
	}
	private static final int BIT_POS0 = 1 << 0;
	private static final int BIT_POS1 = 1 << 1;
	private static final int BIT_POS2 = 1 << 2;
	int bitField0_;
	public static final int BASEREQUEST_FIELD_NUMBER = 1;
	Base$BaseRequest baseRequest_;
	public static final int AMOUNT_FIELD_NUMBER = 2;
	int amount_;
	public static final int USERID_FIELD_NUMBER = 3;
	/**
	 * Either a String or a ByteString; getUserId and getUserIdBytes convert between the two and
	 * cache the result.
	 */
	Object userId_;
}
