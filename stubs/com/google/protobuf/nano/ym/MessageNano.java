// Stand-in for the maker's repackaged protobuf-nano runtime (not served): a message that sizes, writes and merges itself.
package com.google.protobuf.nano.ym;

import java.io.IOException;

public abstract class MessageNano {
    protected volatile int cachedSize = -1;

    protected int computeSerializedSize() {
        return 0;
    }

    public int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

    public static byte[] toByteArray(MessageNano message) {
        byte[] result = new byte[message.getSerializedSize()];
        try {
            CodedOutputByteBufferNano output = new CodedOutputByteBufferNano(result);
            message.writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return result;
    }
}
