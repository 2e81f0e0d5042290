// Stand-in for the maker's repackaged protobuf-nano runtime (not served): reads protobuf wire format from a byte array.
package com.google.protobuf.nano.ym;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CodedInputByteBufferNano {
    private final byte[] buffer;
    private int position;
    private int limit;

    public CodedInputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public int readTag() throws IOException {
        return position >= limit ? 0 : readRawVarint32();
    }

    public int readInt32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readFixed64() throws IOException {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (readRawByte() & 0xFFL) << (8 * i);
        }
        return value;
    }

    public byte[] readBytes() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        byte[] result = Arrays.copyOfRange(buffer, position, position + size);
        position += size;
        return result;
    }

    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void readMessage(MessageNano message) throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        int oldLimit = limit;
        limit = position + size;
        message.mergeFrom(this);
        position = limit;
        limit = oldLimit;
    }

    // Skips one field; false for an end-group tag.
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                int inner;
                while ((inner = readTag()) != 0 && skipField(inner)) {
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IOException("Protocol message tag had invalid wire type.");
        }
    }

    int getPosition() {
        return position;
    }

    void rewindToPosition(int newPosition) {
        position = newPosition;
    }

    byte[] getData(int offset, int length) {
        return Arrays.copyOfRange(buffer, offset, offset + length);
    }

    private void skip(int size) throws IOException {
        checkAvailable(size);
        position += size;
    }

    private void checkAvailable(int size) throws IOException {
        if (size < 0 || size > limit - position) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }

    private int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("CodedInputStream encountered a malformed varint.");
    }

    private byte readRawByte() throws IOException {
        if (position >= limit) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[position++];
    }
}
