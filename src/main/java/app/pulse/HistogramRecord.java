/*
 * Serializes and parses one histogram record in protobuf nano form. The field list is mirrored in
 * computeSerializedSize, writeTo and mergeFrom, so a new field must go into all three with the
 * same number and wire type, or the cached size and the bytes written will disagree. Optional
 * fields are boxed, and null means the field is skipped on write. Buckets are nested messages kept
 * in array order. Unknown fields read by mergeFrom stay with the superclass and are written after
 * the known ones.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Nano message of one histogram's new samples: fixed64 field 1 (name hash), int64 field 2 (sum)
 * and repeated Bucket field 3 (min, max and count of each bucket that has samples).
 */
public final class HistogramRecord extends ExtendableMessageNano {
    public Long nameHash;
    public Long sum;
    /**
     * Starts as an empty array, not null; if a caller sets it to null, every method here throws
     * NullPointerException when it iterates.
     */
    public Bucket[] buckets = new Bucket[0];

    public HistogramRecord() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nameHash != null) {
            // A fixed64 always costs one tag byte plus eight, so a set name hash adds exactly 9
            // bytes whatever its value.
            size += CodedOutputByteBufferNano.computeFixed64Size(1, nameHash);
        }
        if (sum != null) {
            // Negative values are sign-extended to ten varint bytes, so a sum of -1 adds 11 bytes
            // where a sum of 1 adds 2.
            size += CodedOutputByteBufferNano.computeInt64Size(2, sum);
        }
        for (Bucket bucket : buckets) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, bucket);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is field number * 8 + wire type: 9 is field 1 as fixed64, 16 is field 2 as a
            // varint and 26 is field 3 length-delimited; 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            } else if (tag == 9) {
                nameHash = input.readFixed64();
            } else if (tag == 16) {
                sum = input.readInt64();
            } else if (tag == 26) {
                // Each bucket arrives as its own tagged message and the array is copied one
                // larger, so buckets already present, including ones from before this merge, keep
                // their order.
                Bucket bucket = new Bucket();
                input.readMessage(bucket);
                Bucket[] grown = java.util.Arrays.copyOf(buckets, buckets.length + 1);
                grown[buckets.length] = bucket;
                buckets = grown;
            } else if (!super.storeUnknownField(input, tag)) {
                // When storeUnknownField declines the tag, parsing stops and returns the fields
                // read so far instead of throwing.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nameHash != null) {
            output.writeFixed64(1, nameHash);
        }
        if (sum != null) {
            output.writeInt64(2, sum);
        }
        for (Bucket bucket : buckets) {
            output.writeMessage(3, bucket);
        }
        super.writeTo(output);
    }

    /**
     * Nano message: int64 fields 1 (min), 2 (max) and 3 (count).
     */
    public static final class Bucket extends ExtendableMessageNano {
        /**
         * Primitive fields have no unset state, so zero is written like any other value and every
         * bucket always carries all three fields.
         */
        public long min;
        public long max;
        public long count;

        public Bucket() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, min)
                    + CodedOutputByteBufferNano.computeInt64Size(2, max) + CodedOutputByteBufferNano.computeInt64Size(3, count);
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; a repeated tag overwrites
                // the earlier value.
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    min = input.readInt64();
                } else if (tag == 16) {
                    max = input.readInt64();
                } else if (tag == 24) {
                    count = input.readInt64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, min);
            output.writeInt64(2, max);
            output.writeInt64(3, count);
            super.writeTo(output);
        }
    }
}
