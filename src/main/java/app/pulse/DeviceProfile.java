/*
 * Reads and writes the report's device description as nested protobuf nano messages. Each message
 * computes its size, parses, and writes its fields in field-number order, passing unknown fields
 * through super so they survive a read and rewrite. The outer message and Hardware write a
 * sub-message only when it is set, while the leaf messages always write every scalar field, even
 * when empty or zero. Sub-messages are written with a length prefix, so each computeSerializedSize
 * must match the bytes its writeTo produces.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano message of what a report runs on: ClientInfo field 1, Hardware field 2, repeated Variation
 * field 3 and Network field 4.
 */
public final class DeviceProfile extends ExtendableMessageNano {
    public ClientInfo client;
    public Hardware hardware;
    /**
     * Starts empty rather than null: the size and write loops iterate it directly, and mergeFrom
     * grows it by one entry per tag 26.
     */
    public Variation[] variations = new Variation[0];
    public Network network;

    public DeviceProfile() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Each set sub-message costs a tag byte, its length as a varint and its body; unset ones
        // cost nothing.
        int size = super.computeSerializedSize();
        if (client != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, client);
        }
        if (hardware != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, hardware);
        }
        for (Variation variation : variations) {
            // A Variation without unknown fields adds 12 bytes: tag, length 10 and two 5-byte
            // fixed32 fields, so three variations add 36.
            size += CodedOutputByteBufferNano.computeMessageSize(3, variation);
        }
        if (network != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, network);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // Tags are field number times 8 plus wire type 2 for length-delimited
                // sub-messages, so 10, 18, 26 and 34 are fields 1 to 4; an existing sub-message is
                // reused, so a second occurrence merges into the first instead of replacing it.
                if (client == null) {
                    client = new ClientInfo();
                }
                input.readMessage(client);
            } else if (tag == 18) {
                if (hardware == null) {
                    hardware = new Hardware();
                }
                input.readMessage(hardware);
            } else if (tag == 26) {
                // Each occurrence of field 3 is read into a new Variation and appended, so entries
                // keep their input order; the array is copied one slot larger every time.
                Variation variation = new Variation();
                input.readMessage(variation);
                variations = Arrays.copyOf(variations, variations.length + 1);
                variations[variations.length - 1] = variation;
            } else if (tag == 34) {
                if (network == null) {
                    network = new Network();
                }
                input.readMessage(network);
            } else if (!super.storeUnknownField(input, tag)) {
                // Unknown tags are kept for super.writeTo; when storeUnknownField returns false,
                // reading stops.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (client != null) {
            output.writeMessage(1, client);
        }
        if (hardware != null) {
            output.writeMessage(2, hardware);
        }
        for (Variation variation : variations) {
            output.writeMessage(3, variation);
        }
        if (network != null) {
            output.writeMessage(4, network);
        }
        // Unknown fields are written last, after the known ones.
        super.writeTo(output);
    }

    /**
     * Nano message: string fields 1 (device id) and 2 (API key), int32 field 3 (screen class).
     */
    public static final class ClientInfo extends ExtendableMessageNano {
        /**
         * Both strings default to empty, and all three fields are written even at their defaults.
         */
        public String deviceId = "";
        public String apiKey = "";
        public int screenClass;

        public ClientInfo() {
            this.cachedSize = -1;
        }

        @Override
        public final int computeSerializedSize() {
            // With empty strings and screenClass 0 the message is 6 bytes: each field takes a tag
            // byte plus one byte for a zero length or zero value. A negative screenClass is
            // written as a 10-byte varint, so -1 costs 11 bytes.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, deviceId)
                    + CodedOutputByteBufferNano.computeStringSize(2, apiKey) + CodedOutputByteBufferNano.computeInt32Size(3, screenClass);
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // 10 and 18 are fields 1 and 2 as length-delimited strings, and 24 is field 3
                    // as a varint.
                    deviceId = input.readString();
                } else if (tag == 18) {
                    apiKey = input.readString();
                } else if (tag == 24) {
                    screenClass = input.readInt32();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, deviceId == null ? "" : deviceId);
            output.writeString(2, apiKey == null ? "" : apiKey);
            output.writeInt32(3, screenClass);
            super.writeTo(output);
        }
    }

    /**
     * Nano message: Processor field 1, int32 fields 2 and 3 (screen width and height in pixels),
     * float field 4 (screen density).
     */
    public static final class Hardware extends ExtendableMessageNano {
        /**
         * The only optional field here; the three screen values are always written.
         */
        public Processor processor;
        public int screenWidth;
        public int screenHeight;
        public float screenDensity;

        public Hardware() {
            this.cachedSize = -1;
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (processor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, processor);
            }
            // Example: no processor, 1080 by 1920 pixels and density 2.75 give 3 + 3 + 5 = 11
            // bytes, since 1080 and 1920 each need two varint bytes and a float always takes four.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, screenWidth)
                    + CodedOutputByteBufferNano.computeInt32Size(3, screenHeight) + CodedOutputByteBufferNano.computeFloatSize(4, screenDensity);
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // As in the outer message, a repeated field 1 merges into the existing
                    // Processor.
                    if (processor == null) {
                        processor = new Processor();
                    }
                    input.readMessage(processor);
                } else if (tag == 16) {
                    screenWidth = input.readInt32();
                } else if (tag == 24) {
                    screenHeight = input.readInt32();
                } else if (tag == 37) {
                    // 37 is field 4 with wire type 5, the fixed 32-bit form a float uses; 16 and
                    // 24 are the varint fields 2 and 3.
                    screenDensity = input.readFloat();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (processor != null) {
                output.writeMessage(1, processor);
            }
            output.writeInt32(2, screenWidth);
            output.writeInt32(3, screenHeight);
            output.writeFloat(4, screenDensity);
            super.writeTo(output);
        }

        /**
         * Nano message: string field 1 (name), int32 fields 2 (code) and 3 (core count).
         */
        public static final class Processor extends ExtendableMessageNano {
            public String name = "";
            public int code;
            public int coreCount;

            public Processor() {
                this.cachedSize = -1;
            }

            @Override
            public final int computeSerializedSize() {
                // All three fields count even at defaults: an empty name, code 0 and eight cores
                // give 2 + 2 + 2 = 6 bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, name)
                        + CodedOutputByteBufferNano.computeInt32Size(2, code) + CodedOutputByteBufferNano.computeInt32Size(3, coreCount);
            }

            @Override
            public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 10) {
                        name = input.readString();
                    } else if (tag == 16) {
                        code = input.readInt32();
                    } else if (tag == 24) {
                        coreCount = input.readInt32();
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            @Override
            public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, name);
                output.writeInt32(2, code);
                output.writeInt32(3, coreCount);
                super.writeTo(output);
            }
        }
    }

    /**
     * Nano message: fixed32 fields 1 (experiment name hash) and 2 (group name hash).
     */
    public static final class Variation extends ExtendableMessageNano {
        /**
         * Written as fixed32, so each value takes exactly four bytes whatever its size, negative
         * values included.
         */
        public int nameId;
        public int groupId;

        public Variation() {
            this.cachedSize = -1;
        }

        @Override
        public final int computeSerializedSize() {
            // Without unknown fields the size is always 10 bytes: a tag byte and four value bytes
            // per field.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeFixed32Size(1, nameId)
                    + CodedOutputByteBufferNano.computeFixed32Size(2, groupId);
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 13) {
                    // 13 and 21 are fields 1 and 2 with wire type 5, the fixed 32-bit form.
                    nameId = input.readFixed32();
                } else if (tag == 21) {
                    groupId = input.readFixed32();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeFixed32(1, nameId);
            output.writeFixed32(2, groupId);
            super.writeTo(output);
        }
    }

    /**
     * Nano message: bool field 1 (the connection type changed during the report), int32 field 2
     * (connection type).
     */
    public static final class Network extends ExtendableMessageNano {
        public boolean typeChanged;
        public int connectionType;

        public Network() {
            this.cachedSize = -1;
        }

        @Override
        public final int computeSerializedSize() {
            // Both fields are always counted; typeChanged false with connectionType 2 gives 2 + 2
            // = 4 bytes, which field 4 of the outer message wraps in 2 more bytes of tag and
            // length.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, typeChanged)
                    + CodedOutputByteBufferNano.computeInt32Size(2, connectionType);
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    // 8 and 16 are fields 1 and 2 as varints.
                    typeChanged = input.readBool();
                } else if (tag == 16) {
                    connectionType = input.readInt32();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBool(1, typeChanged);
            output.writeInt32(2, connectionType);
            super.writeTo(output);
        }
    }
}
