/*
 * Round-trips a PulseRequest holding a label, one nested ProfileBlob and an AppStatus through the
 * nano protobuf encoder and parser.
 */
package app.pulse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class PulseRequestTest {
    @Test
    public void savedStateReadsBackWithItsRunStatus() throws Exception {
        PulseRequest state = new PulseRequest();
        state.label = "session";
        ProfileBlob blob = new ProfileBlob();
        blob.payload = new byte[] {4, 2};
        state.items = new ProfileBlob[] {blob};
        state.appStatus = new AppStatus();
        // finished is set to a boxed FALSE, and it reads back as FALSE rather than null.
        state.appStatus.finished = Boolean.FALSE;
        state.appStatus.statusZeroCount = 3;

        PulseRequest read = new PulseRequest();
        read.mergeFrom(CodedInputByteBufferNano.newInstance(MessageNano.toByteArray(state)));

        assertEquals("session", read.label);
        assertArrayEquals(new byte[] {4, 2}, read.items[0].payload);
        assertEquals(Boolean.FALSE, read.appStatus.finished);
        assertEquals(Integer.valueOf(3), read.appStatus.statusZeroCount);
        // statusOneCount was never set, so it reads back as null, not 0: the boxed fields tell an
        // unset value apart from zero.
        assertEquals(null, read.appStatus.statusOneCount);
    }
}
