/*
 * Reads and writes a protobuf nano message of three optional fields; boxed fields stay null until
 * set, so computeSerializedSize and writeTo skip unset ones and mergeFrom fills only those present
 * in the input. computeSerializedSize must count exactly the bytes writeTo emits.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Nano message of the app's run state: bool field 1 (the last session finished), int32 fields 2 and
 * 3 (resume counts by status 0 and 1 not yet reported).
 */
public final class AppStatus extends ExtendableMessageNano {
    public Boolean finished;
    public Integer statusZeroCount;
    public Integer statusOneCount;

    public AppStatus() {
        this.finished = null;
        this.statusZeroCount = null;
        this.statusOneCount = null;
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed; null unknownFieldData means no unknown fields are
        // held.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (finished != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, finished);
        }
        if (statusZeroCount != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, statusZeroCount);
        }
        // Example: finished true and statusZeroCount 3 with statusOneCount null give 2 + 2 = 4
        // bytes, a tag byte and a value byte each.
        return statusOneCount != null ? size + CodedOutputByteBufferNano.computeInt32Size(3, statusOneCount) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // A tag is the field number times 8 plus wire type 0 for varints, so 8, 16 and 24
                // are fields 1, 2 and 3; a field read twice keeps the later value.
                this.finished = input.readBool();
            } else if (tag == 16) {
                this.statusZeroCount = input.readInt32();
            } else if (tag == 24) {
                this.statusOneCount = input.readInt32();
            } else if (!super.storeUnknownField(input, tag)) {
                // Unknown tags are kept by storeUnknownField for super.writeTo to emit again; when
                // it returns false, reading ends.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (finished != null) {
            output.writeBool(1, finished);
        }
        if (statusZeroCount != null) {
            output.writeInt32(2, statusZeroCount);
        }
        if (statusOneCount != null) {
            output.writeInt32(3, statusOneCount);
        }
        super.writeTo(output);
    }
}
