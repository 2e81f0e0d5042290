// Stand-in for the maker's repackaged protobuf-nano runtime (not served): writes protobuf wire format into a byte array.
package com.google.protobuf.nano.ym;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {
    private final byte[] buffer;
    private int position;

    CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        return (value & (~0 << 28)) == 0 ? 4 : 5;
    }

    private static int computeTagSize(int field) {
        return computeRawVarint32Size(field << 3);
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeFixed64Size(int field, long value) {
        return computeTagSize(field) + 8;
    }

    public static int computeBytesSize(int field, byte[] value) {
        return computeTagSize(field) + computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeStringSize(int field, String value) {
        return computeBytesSize(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSize(int field, MessageNano value) {
        int size = value.getSerializedSize();
        return computeTagSize(field) + computeRawVarint32Size(size) + size;
    }

    public void writeInt32(int field, int value) throws IOException {
        writeRawVarint32((field << 3) | 0);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeFixed64(int field, long value) throws IOException {
        writeRawVarint32((field << 3) | 1);
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >> (8 * i)));
        }
    }

    public void writeBytes(int field, byte[] value) throws IOException {
        writeRawVarint32((field << 3) | 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void writeString(int field, String value) throws IOException {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeMessage(int field, MessageNano value) throws IOException {
        writeRawVarint32((field << 3) | 2);
        writeRawVarint32(value.cachedSize < 0 ? value.getSerializedSize() : value.cachedSize);
        value.writeTo(this);
    }

    void writeRawVarint32(int value) throws IOException {
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws IOException {
        if (position == buffer.length) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    void writeRawBytes(byte[] value) throws IOException {
        if (buffer.length - position < value.length) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    void checkNoSpaceLeft() {
        if (position != buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
