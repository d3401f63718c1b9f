package com.valvafen.kxe.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * One entry of GetCardMetaInfoResponse.supportDetail (field 14): a bank that payment supports.
 * Nothing in the app reads a field of it, so it declares none: parsing skips whatever fields the
 * server sends and writing gives an empty message.
 */
public final class KxeCmBase$SupportDetail extends GeneratedMessageLite implements KxeCmBase$SupportDetailOrBuilder {
    // Use KxeCmBase$SupportDetail.newBuilder() to construct.
    private KxeCmBase$SupportDetail(KxeCmBase$SupportDetail.Builder builder) {
        super(builder);
    }

    private KxeCmBase$SupportDetail(boolean noInit) {
    }

    private static final KxeCmBase$SupportDetail defaultInstance = new KxeCmBase$SupportDetail(true);

    public static KxeCmBase$SupportDetail getDefaultInstance() {
        return defaultInstance;
    }

    public KxeCmBase$SupportDetail getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
    }

    public int getSerializedSize() {
        return 0;
    }

    private static final long serialVersionUID = 0L;

    public static KxeCmBase$SupportDetail.Builder newBuilder() {
        return KxeCmBase$SupportDetail.Builder.create();
    }

    public KxeCmBase$SupportDetail.Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeCmBase$SupportDetail.Builder newBuilder(KxeCmBase$SupportDetail prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public KxeCmBase$SupportDetail.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<KxeCmBase$SupportDetail, Builder>
            implements KxeCmBase$SupportDetailOrBuilder {
        // Construct using KxeCmBase$SupportDetail.newBuilder()
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            return this;
        }

        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public KxeCmBase$SupportDetail getDefaultInstanceForType() {
            return KxeCmBase$SupportDetail.getDefaultInstance();
        }

        public KxeCmBase$SupportDetail build() {
            KxeCmBase$SupportDetail result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public KxeCmBase$SupportDetail buildPartial() {
            KxeCmBase$SupportDetail result = new KxeCmBase$SupportDetail(this);
            return result;
        }

        public Builder mergeFrom(KxeCmBase$SupportDetail other) {
            if (other == KxeCmBase$SupportDetail.getDefaultInstance()) return this;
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
                }
            }
        }
    }
}
