// Stand-in for the maker's repackaged protobuf-nano runtime (not served): a message that keeps the fields it does not know.
package com.google.protobuf.nano.ym;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ExtendableMessageNano extends MessageNano {
    protected ByteArrayOutputStream unknownFieldData;

    @Override
    protected int computeSerializedSize() {
        return unknownFieldData == null ? 0 : unknownFieldData.size();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (unknownFieldData != null) {
            output.writeRawBytes(unknownFieldData.toByteArray());
        }
    }

    protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFieldData == null) {
            unknownFieldData = new ByteArrayOutputStream();
        }
        byte[] tagBytes = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(tag)];
        new CodedOutputByteBufferNano(tagBytes).writeRawVarint32(tag);
        unknownFieldData.write(tagBytes);
        unknownFieldData.write(input.getData(start, input.getPosition() - start));
        return true;
    }
}
