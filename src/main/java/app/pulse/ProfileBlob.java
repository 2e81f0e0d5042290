/*
 * A protobuf nano message with three optional fields: two byte arrays (fields 1 and 2) and a
 * fixed64 number (field 3). A null field means the field is absent. Size computation, parsing and
 * writing all visit the fields in the same order. Unknown fields are kept by the extendable base
 * class and written after the known ones.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProfileBlob extends ExtendableMessageNano {

    /**
     * Shared zero-length array returned by getEmptyArray. It is volatile so that other threads see
     * the array once the double-checked lazy set below has stored it.
     */
    public static volatile ProfileBlob[] INSTANCES;
    public byte[] payload;
    public byte[] header;
    public Long value;

    public ProfileBlob() {
        this.payload = null;
        this.header = null;
        this.value = null;
        this.unknownFieldData = null;
        // A value of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public static ProfileBlob[] getEmptyArray() {
        if (INSTANCES == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (INSTANCES == null) {
                    INSTANCES = new ProfileBlob[0];
                }
            }
        }
        return INSTANCES;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        byte[] bArr = this.payload;
        if (bArr != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, bArr);
        }
        byte[] bArr2 = this.header;
        if (bArr2 != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, bArr2);
        }
        // Field 3 is fixed64, so it always costs its tag plus eight bytes, whatever the number is.
        return value != null ? size + CodedOutputByteBufferNano.computeFixed64Size(3, value) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag != 0) {
                // Each tag packs the field number and wire type as (field << 3) | type. So 10 is
                // field 1 and 18 is field 2, both length-delimited, and 25 is (3 << 3) | 1, which
                // is field 3 as fixed64.
                if (tag == 10) {
                    this.payload = codedInputByteBufferNano.readBytes();
                } else if (tag == 18) {
                    this.header = codedInputByteBufferNano.readBytes();
                } else if (tag == 25) {
                    this.value = Long.valueOf(codedInputByteBufferNano.readFixed64());
                } else if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        byte[] bArr = this.payload;
        if (bArr != null) {
            codedOutputByteBufferNano.writeBytes(1, bArr);
        }
        byte[] bArr2 = this.header;
        if (bArr2 != null) {
            codedOutputByteBufferNano.writeBytes(2, bArr2);
        }
        Long l = this.value;
        if (l != null) {
            codedOutputByteBufferNano.writeFixed64(3, l.longValue());
        }
        // Unknown fields are written last, after the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }

}
