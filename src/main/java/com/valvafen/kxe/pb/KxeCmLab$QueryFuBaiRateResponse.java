/*
 * An immutable protocol buffer message with five optional fields: a nested Base$BaseResponse
 * (field 1) and four int32 values moreThan, lessThan, theMost and theLeast (fields 2 to 5). The
 * nested Builder collects values and presence bits, and buildPartial copies both into a new
 * message. Every parseFrom and parseDelimitedFrom overload merges bytes into a fresh Builder and
 * finishes with buildParsed. Presence lives in bitField0_, one bit per field, and serialization
 * writes only fields whose bit is set. The serialized size and initialization result are memoized
 * on the instance.
 */
package com.valvafen.kxe.pb;

import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final
	class KxeCmLab$QueryFuBaiRateResponse
	extends GeneratedMessageLite
	implements KxeCmLab$QueryFuBaiRateResponseOrBuilder
{
	private KxeCmLab$QueryFuBaiRateResponse(KxeCmLab$QueryFuBaiRateResponse.Builder builder)
	{
		super(builder);
	}

	/**
	 * Used for the shared default instance; bitField0_ stays zero, so every has method on it
	 * returns false.
	 */
	private KxeCmLab$QueryFuBaiRateResponse(boolean noInit)
	{
	}

	public static KxeCmLab$QueryFuBaiRateResponse getDefaultInstance()
	{
		return defaultInstance;
	}

	public KxeCmLab$QueryFuBaiRateResponse getDefaultInstanceForType()
	{
		return defaultInstance;
	}

	public boolean hasBaseResponse()
	{
		return (((bitField0_ & BIT_POS0) == BIT_POS0));
	}

	public Base$BaseResponse getBaseResponse()
	{
		return baseResponse_;
	}

	public boolean hasMoreThan()
	{
		return (((bitField0_ & BIT_POS1) == BIT_POS1));
	}

	public int getMoreThan()
	{
		return moreThan_;
	}

	public boolean hasLessThan()
	{
		return (((bitField0_ & BIT_POS2) == BIT_POS2));
	}

	public int getLessThan()
	{
		return lessThan_;
	}

	public boolean hasTheMost()
	{
		return (((bitField0_ & BIT_POS3) == BIT_POS3));
	}

	public int getTheMost()
	{
		return theMost_;
	}

	public boolean hasTheLeast()
	{
		return (((bitField0_ & BIT_POS4) == BIT_POS4));
	}

	public int getTheLeast()
	{
		return theLeast_;
	}

	/**
	 * Applied only to the default instance from the static block: the default nested response and
	 * zero for each int field.
	 */
	private void initFields()
	{
		baseResponse_ = Base$BaseResponse.getDefaultInstance();
		moreThan_ = 0;
		lessThan_ = 0;
		theMost_ = 0;
		theLeast_ = 0;
	}

	/**
	 * Caches isInitialized: -1 means not yet computed, 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the first call stores 1 and every call returns true.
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
		// Fills memoizedSerializedSize before writing any bytes.
		getSerializedSize();
		// Fields go out in field-number order, each only when its presence bit is set, so an unset
		// field adds nothing even if its value is zero.
		if ((((bitField0_ & BIT_POS0) == BIT_POS0)))
		{
			output.writeMessage(1, baseResponse_);
		}
		if ((((bitField0_ & BIT_POS1) == BIT_POS1)))
		{
			output.writeInt32(2, moreThan_);
		}
		if ((((bitField0_ & BIT_POS2) == BIT_POS2)))
		{
			output.writeInt32(3, lessThan_);
		}
		if ((((bitField0_ & BIT_POS3) == BIT_POS3)))
		{
			output.writeInt32(4, theMost_);
		}
		if ((((bitField0_ & BIT_POS4) == BIT_POS4)))
		{
			output.writeInt32(5, theLeast_);
		}
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// Each present int field adds a one-byte tag plus its varint; for example theLeast set to
		// 300 adds 1 + 2 = 3 bytes, and a negative moreThan such as -1 adds 1 + 10 = 11 bytes.
		size = 0;
		if ((((bitField0_ & BIT_POS0) == BIT_POS0)))
		{
			size += CodedOutputStream.computeMessageSize(1, baseResponse_);
		}
		if ((((bitField0_ & BIT_POS1) == BIT_POS1)))
		{
			size += CodedOutputStream.computeInt32Size(2, moreThan_);
		}
		if ((((bitField0_ & BIT_POS2) == BIT_POS2)))
		{
			size += CodedOutputStream.computeInt32Size(3, lessThan_);
		}
		if ((((bitField0_ & BIT_POS3) == BIT_POS3)))
		{
			size += CodedOutputStream.computeInt32Size(4, theMost_);
		}
		if ((((bitField0_ & BIT_POS4) == BIT_POS4)))
		{
			size += CodedOutputStream.computeInt32Size(5, theLeast_);
		}
		// Computed once per instance; field values changed afterwards would not be reflected.
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	/**
	 * Delegates to the superclass for the object written in place of this one during Java
	 * serialization.
	 */
	protected Object writeReplace()
			throws ObjectStreamException
	{
		return super.writeReplace();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(ByteString data)
			throws InvalidProtocolBufferException
	{
		// Every parseFrom overload ends in buildParsed, so a failed initialization check is
		// reported as InvalidProtocolBufferException.
		return newBuilder().mergeFrom(data).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(byte[] data)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(InputStream input)
			throws IOException
	{
		return newBuilder().mergeFrom(input).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseDelimitedFrom(InputStream input)
			throws IOException
	{
		KxeCmLab$QueryFuBaiRateResponse.Builder builder = newBuilder();
		// mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns
		// false when the stream is already at its end, and the method then returns null.
		if (builder.mergeDelimitedFrom(input))
		{
			return builder.buildParsed();
		}
		else
		{
			return null;
		}
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		KxeCmLab$QueryFuBaiRateResponse.Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry))
		{
			return builder.buildParsed();
		}
		else
		{
			return null;
		}
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(CodedInputStream input)
			throws IOException
	{
		return newBuilder().mergeFrom(input).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static KxeCmLab$QueryFuBaiRateResponse.Builder newBuilder()
	{
		return KxeCmLab$QueryFuBaiRateResponse.Builder.create();
	}

	public KxeCmLab$QueryFuBaiRateResponse.Builder newBuilderForType()
	{
		return newBuilder();
	}

	public static KxeCmLab$QueryFuBaiRateResponse.Builder newBuilder(KxeCmLab$QueryFuBaiRateResponse prototype)
	{
		// When prototype is the default instance, mergeFrom returns at once, leaving an empty
		// builder.
		return newBuilder().mergeFrom(prototype);
	}

	public KxeCmLab$QueryFuBaiRateResponse.Builder toBuilder()
	{
		return newBuilder(this);
	}

	/**
	 * Mutable counterpart holding its own bitField0_ and field copies: setters set the presence
	 * bit, clear methods unset it and restore the default, and buildPartial snapshots the state
	 * into a new message, leaving the builder usable afterwards.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<KxeCmLab$QueryFuBaiRateResponse, Builder>
			implements KxeCmLab$QueryFuBaiRateResponseOrBuilder
			{
		// Construct using KxeCmLab$QueryFuBaiRateResponse.newBuilder()
		private Builder()
		{
		}

		private static Builder create()
		{
			return new Builder();
		}

		/**
		 * Each field returns to its default with its presence bit cleared, after the base class
		 * clear.
		 */
		public Builder clear()
		{
			super.clear();
			baseResponse_ = Base$BaseResponse.getDefaultInstance();
			bitField0_ = (bitField0_ & ~0x00000001);
			moreThan_ = 0;
			bitField0_ = (bitField0_ & ~0x00000002);
			lessThan_ = 0;
			bitField0_ = (bitField0_ & ~0x00000004);
			theMost_ = 0;
			bitField0_ = (bitField0_ & ~0x00000008);
			theLeast_ = 0;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		public Builder clone()
		{
			// The copy goes through mergeFrom, so only fields whose presence bit is set carry
			// over.
			return create().mergeFrom(buildPartial());
		}

		public KxeCmLab$QueryFuBaiRateResponse getDefaultInstanceForType()
		{
			return KxeCmLab$QueryFuBaiRateResponse.getDefaultInstance();
		}

		public KxeCmLab$QueryFuBaiRateResponse build()
		{
			// isInitialized on the message always returns true, so this throw is never reached.
			KxeCmLab$QueryFuBaiRateResponse result = buildPartial();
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
		private KxeCmLab$QueryFuBaiRateResponse buildParsed()
				throws InvalidProtocolBufferException
		{
			KxeCmLab$QueryFuBaiRateResponse result = buildPartial();
			if (!result.isInitialized())
			{
				throw newUninitializedMessageException(
						result).asInvalidProtocolBufferException();
			}
			return result;
		}

		public KxeCmLab$QueryFuBaiRateResponse buildPartial()
		{
			KxeCmLab$QueryFuBaiRateResponse result = new KxeCmLab$QueryFuBaiRateResponse(this);
			// Values are copied regardless of their bit, while to_bitField0_ keeps only the set
			// bits among 0x1 to 0x10; an unset field therefore carries its builder default of zero
			// or the default nested response.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001))
			{
				to_bitField0_ |= 0x00000001;
			}
			result.baseResponse_ = baseResponse_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002))
			{
				to_bitField0_ |= 0x00000002;
			}
			result.moreThan_ = moreThan_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004))
			{
				to_bitField0_ |= 0x00000004;
			}
			result.lessThan_ = lessThan_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008))
			{
				to_bitField0_ |= 0x00000008;
			}
			result.theMost_ = theMost_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010))
			{
				to_bitField0_ |= 0x00000010;
			}
			result.theLeast_ = theLeast_;
			result.bitField0_ = to_bitField0_;
			return result;
		}

		public Builder mergeFrom(KxeCmLab$QueryFuBaiRateResponse other)
		{
			// Merging the default instance is skipped by identity, since it has no fields set.
			if (other == KxeCmLab$QueryFuBaiRateResponse.getDefaultInstance()) return this;
			if (other.hasBaseResponse())
			{
				// The nested response is merged field by field; the four int fields are
				// overwritten by other's values when present.
				mergeBaseResponse(other.getBaseResponse());
			}
			if (other.hasMoreThan())
			{
				setMoreThan(other.getMoreThan());
			}
			if (other.hasLessThan())
			{
				setLessThan(other.getLessThan());
			}
			if (other.hasTheMost())
			{
				setTheMost(other.getTheMost());
			}
			if (other.hasTheLeast())
			{
				setTheLeast(other.getTheLeast());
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
			// field 1 length-delimited (1<<3|2), while 16, 24, 32 and 40 are fields 2 to 5 as
			// varints (for example 4<<3|0 = 32).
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
						// Fields with other tags are skipped; parseUnknownField returns false on
						// an end-group tag, which ends this message.
						if (!parseUnknownField(input, extensionRegistry, tag))
						{
							return this;
						}
						break;
					}
					case 10:
					{
						Base$BaseResponse.Builder subBuilder = Base$BaseResponse.newBuilder();
						// A repeated occurrence of field 1 is merged into the nested response
						// already read rather than replacing it.
						if (hasBaseResponse())
						{
							subBuilder.mergeFrom(getBaseResponse());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setBaseResponse(subBuilder.buildPartial());
						break;
					}
					case 16:
					{
						// A later occurrence of the same int field overwrites the earlier value.
						bitField0_ |= 0x00000002;
						moreThan_ = input.readInt32();
						break;
					}
					case 24:
					{
						bitField0_ |= 0x00000004;
						lessThan_ = input.readInt32();
						break;
					}
					case 32:
					{
						bitField0_ |= 0x00000008;
						theMost_ = input.readInt32();
						break;
					}
					case 40:
					{
						bitField0_ |= 0x00000010;
						theLeast_ = input.readInt32();
						break;
					}
				}
			}
		}

		/**
		 * Bit 0x1 marks baseResponse, 0x2 moreThan, 0x4 lessThan, 0x8 theMost and 0x10 theLeast,
		 * matching BIT_POS0 to BIT_POS4 in the message.
		 */
		private int bitField0_;

		private Base$BaseResponse baseResponse_ = Base$BaseResponse.getDefaultInstance();

		public boolean hasBaseResponse()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public Base$BaseResponse getBaseResponse()
		{
			return baseResponse_;
		}

		public Builder setBaseResponse(Base$BaseResponse value)
		{
			// Null is rejected, so a present nested response is never null.
			if (value == null)
			{
				throw new NullPointerException();
			}
			baseResponse_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		/**
		 * Merges value field by field into the baseResponse already set, or sets it when none is.
		 */
		public Builder mergeBaseResponse(Base$BaseResponse value)
		{
			// Merges only when a non-default value is already present; otherwise value replaces
			// the field directly.
			if (((bitField0_ & 0x00000001) == 0x00000001) &&
					baseResponse_ != Base$BaseResponse.getDefaultInstance())
			{
				baseResponse_ =
						Base$BaseResponse.newBuilder(baseResponse_).mergeFrom(value).buildPartial();
			}
			else
			{
				baseResponse_ = value;
			}
			bitField0_ |= 0x00000001;
			return this;
		}

		public Builder clearBaseResponse()
		{
			// Clearing the bit alone would leave the old value to be copied by buildPartial, so
			// the default is restored as well.
			bitField0_ = (bitField0_ & ~0x00000001);
			baseResponse_ = Base$BaseResponse.getDefaultInstance();
			return this;
		}

		private int moreThan_ = 0;

		public boolean hasMoreThan()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getMoreThan()
		{
			return moreThan_;
		}

		public Builder setMoreThan(int value)
		{
			// Sets the presence bit even for 0, so an explicit zero is still serialized.
			bitField0_ |= 0x00000002;
			moreThan_ = value;
			return this;
		}

		public Builder clearMoreThan()
		{
			bitField0_ = (bitField0_ & ~0x00000002);
			moreThan_ = 0;
			return this;
		}

		private int lessThan_ = 0;

		public boolean hasLessThan()
		{
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getLessThan()
		{
			return lessThan_;
		}

		/**
		 * Marks lessThan present and stores value; a later setLessThan or a parsed field 3
		 * overwrites it.
		 */
		public Builder setLessThan(int value)
		{
			bitField0_ |= 0x00000004;
			lessThan_ = value;
			return this;
		}

		public Builder clearLessThan()
		{
			bitField0_ = (bitField0_ & ~0x00000004);
			lessThan_ = 0;
			return this;
		}

		private int theMost_ = 0;

		public boolean hasTheMost()
		{
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getTheMost()
		{
			return theMost_;
		}

		/**
		 * Marks theMost present and stores value; a later setTheMost or a parsed field 4
		 * overwrites it.
		 */
		public Builder setTheMost(int value)
		{
			bitField0_ |= 0x00000008;
			theMost_ = value;
			return this;
		}

		public Builder clearTheMost()
		{
			bitField0_ = (bitField0_ & ~0x00000008);
			theMost_ = 0;
			return this;
		}

		private int theLeast_ = 0;

		public boolean hasTheLeast()
		{
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getTheLeast()
		{
			return theLeast_;
		}

		/**
		 * Marks theLeast present and stores value; a later setTheLeast or a parsed field 5
		 * overwrites it.
		 */
		public Builder setTheLeast(int value)
		{
			bitField0_ |= 0x00000010;
			theLeast_ = value;
			return this;
		}

		public Builder clearTheLeast()
		{
			bitField0_ = (bitField0_ & ~0x00000010);
			theLeast_ = 0;
			return this;
		}
	}

	/**
	 * The static block below must run initFields on this instance before getDefaultInstance hands
	 * it out.
	 */
	private static final KxeCmLab$QueryFuBaiRateResponse defaultInstance = new KxeCmLab$QueryFuBaiRateResponse(true);

	static
	{
		defaultInstance.initFields();
	}
	private static final int BIT_POS0 = 1 << 0;
	private static final int BIT_POS1 = 1 << 1;
	private static final int BIT_POS2 = 1 << 2;
	private static final int BIT_POS3 = 1 << 3;
	private static final int BIT_POS4 = 1 << 4;
	/**
	 * Presence bits of the built message, filled only by Builder.buildPartial.
	 */
	int bitField0_;
	public static final int BASERESPONSE_FIELD_NUMBER = 1;
	Base$BaseResponse baseResponse_;
	public static final int MORETHAN_FIELD_NUMBER = 2;
	int moreThan_;
	public static final int LESSTHAN_FIELD_NUMBER = 3;
	int lessThan_;
	public static final int THEMOST_FIELD_NUMBER = 4;
	int theMost_;
	public static final int THELEAST_FIELD_NUMBER = 5;
	int theLeast_;
}
