/*
 * Round-trips ProfileBlob through the nano protobuf encoder and parser. One test checks that set
 * fields survive and an unset header stays null. The other feeds raw bytes holding an unknown
 * field and checks that it is kept and written out again.
 */
package app.pulse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class ProfileBlobTest {
    @Test
    public void writtenBlobReadsBackWithItsFields() throws Exception {
        ProfileBlob blob = new ProfileBlob();
        blob.payload = new byte[] {1, 2, 3};
        blob.value = -5L;

        byte[] bytes = MessageNano.toByteArray(blob);
        ProfileBlob read = new ProfileBlob();
        read.mergeFrom(CodedInputByteBufferNano.newInstance(bytes));

        assertArrayEquals(new byte[] {1, 2, 3}, read.payload);
        // header was never set, so it is not written and reads back as null rather than as an
        // empty array.
        assertNull(read.header);
        assertEquals(Long.valueOf(-5L), read.value);
    }

    @Test
    public void unknownFieldsAreKeptAndWrittenAgain() throws Exception {
        // Field 7 as a varint (tag 56, value 150) followed by field 2 bytes {9}.
        byte[] bytes = {56, (byte) 0x96, 0x01, 18, 1, 9};
        ProfileBlob read = new ProfileBlob();
        read.mergeFrom(CodedInputByteBufferNano.newInstance(bytes));

        assertArrayEquals(new byte[] {9}, read.header);
        // Known field 2 is written first and the kept unknown field 7 after it, so the output
        // order differs from the input order.
        assertArrayEquals(new byte[] {18, 1, 9, 56, (byte) 0x96, 0x01}, MessageNano.toByteArray(read));
    }
}
