package com.valvafen.kxe.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * One entry of QueryCardsResponse.userCards (field 11): a card bound by the user.
 * Nothing in the app reads a field of it, so it declares none: parsing skips whatever fields the
 * server sends and writing gives an empty message.
 */
public final class KxeDbCore$UserCard extends GeneratedMessageLite implements KxeDbCore$UserCardOrBuilder {
    // Use KxeDbCore$UserCard.newBuilder() to construct.
    private KxeDbCore$UserCard(KxeDbCore$UserCard.Builder builder) {
        super(builder);
    }

    private KxeDbCore$UserCard(boolean noInit) {
    }

    private static final KxeDbCore$UserCard defaultInstance = new KxeDbCore$UserCard(true);

    public static KxeDbCore$UserCard getDefaultInstance() {
        return defaultInstance;
    }

    public KxeDbCore$UserCard getDefaultInstanceForType() {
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

    public static KxeDbCore$UserCard.Builder newBuilder() {
        return KxeDbCore$UserCard.Builder.create();
    }

    public KxeDbCore$UserCard.Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeDbCore$UserCard.Builder newBuilder(KxeDbCore$UserCard prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public KxeDbCore$UserCard.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<KxeDbCore$UserCard, Builder>
            implements KxeDbCore$UserCardOrBuilder {
        // Construct using KxeDbCore$UserCard.newBuilder()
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

        public KxeDbCore$UserCard getDefaultInstanceForType() {
            return KxeDbCore$UserCard.getDefaultInstance();
        }

        public KxeDbCore$UserCard build() {
            KxeDbCore$UserCard result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public KxeDbCore$UserCard buildPartial() {
            KxeDbCore$UserCard result = new KxeDbCore$UserCard(this);
            return result;
        }

        public Builder mergeFrom(KxeDbCore$UserCard other) {
            if (other == KxeDbCore$UserCard.getDefaultInstance()) return this;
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
