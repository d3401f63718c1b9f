package com.valvafen.kxe.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * One entry of GetRecentlyEventsResponse.events (field 11): a payment event of the user.
 * Nothing in the app reads a field of it, so it declares none: parsing skips whatever fields the
 * server sends and writing gives an empty message.
 */
public final class KxeDbCore$Event extends GeneratedMessageLite implements KxeDbCore$EventOrBuilder {
    // Use KxeDbCore$Event.newBuilder() to construct.
    private KxeDbCore$Event(KxeDbCore$Event.Builder builder) {
        super(builder);
    }

    private KxeDbCore$Event(boolean noInit) {
    }

    private static final KxeDbCore$Event defaultInstance = new KxeDbCore$Event(true);

    public static KxeDbCore$Event getDefaultInstance() {
        return defaultInstance;
    }

    public KxeDbCore$Event getDefaultInstanceForType() {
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

    public static KxeDbCore$Event.Builder newBuilder() {
        return KxeDbCore$Event.Builder.create();
    }

    public KxeDbCore$Event.Builder newBuilderForType() {
        return newBuilder();
    }

    public static KxeDbCore$Event.Builder newBuilder(KxeDbCore$Event prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public KxeDbCore$Event.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<KxeDbCore$Event, Builder>
            implements KxeDbCore$EventOrBuilder {
        // Construct using KxeDbCore$Event.newBuilder()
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

        public KxeDbCore$Event getDefaultInstanceForType() {
            return KxeDbCore$Event.getDefaultInstance();
        }

        public KxeDbCore$Event build() {
            KxeDbCore$Event result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public KxeDbCore$Event buildPartial() {
            KxeDbCore$Event result = new KxeDbCore$Event(this);
            return result;
        }

        public Builder mergeFrom(KxeDbCore$Event other) {
            if (other == KxeDbCore$Event.getDefaultInstance()) return this;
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
