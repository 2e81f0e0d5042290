/*
 * Tests how PaymentError is built from exceptions by its Factory and how it survives a Parcel
 * round trip. A backend exception keeps its message and sets a kind and a trigger. A status
 * failure's status becomes the detail. Any other exception gets kind 1. All five fields come back
 * from a parcel unchanged.
 */
package payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bindings.BadRequestException;
import bindings.StatusFailure;

@RunWith(RobolectricTestRunner.class)
public class PaymentErrorTest {
    @Test
    public void backendExceptionKeepsKindTriggerAndMessage() {
        PaymentError error = PaymentError.Factory.fromException(new BadRequestException("card number is empty"));
        assertEquals(19, error.kind);
        assertEquals(1, error.trigger);
        // Nothing in this exception sets a code, so the boxed code stays null.
        assertNull(error.code);
        assertEquals("card number is empty", error.message);
    }

    @Test
    public void failureStatusBecomesDetail() {
        // The first StatusFailure argument ends up as detail, the second as message.
        PaymentError error = PaymentError.Factory.fromException(new StatusFailure("fail", "unbind failed", null));
        assertEquals("fail", error.detail);
        assertEquals("unbind failed", error.message);
    }

    @Test
    public void foreignExceptionIsUnknownKind() {
        PaymentError error = PaymentError.Factory.fromException(new IllegalStateException("boom"));
        assertEquals(1, error.kind);
        assertEquals("boom", error.message);
    }

    @Test
    public void survivesParcel() {
        // Constructor order is kind, trigger, code, detail, message, as the reads below confirm.
        PaymentError error = new PaymentError(23, 4, 404, "no banks", "Bank applications not found");
        Parcel parcel = Parcel.obtain();
        error.writeToParcel(parcel, 0);
        // Reading must start from position 0; after writing, the position sits past the data.
        parcel.setDataPosition(0);
        PaymentError read = PaymentError.CREATOR.createFromParcel(parcel);
        assertEquals(23, read.kind);
        assertEquals(4, read.trigger);
        // code is a boxed Integer, hence the comparison with Integer.valueOf.
        assertEquals(Integer.valueOf(404), read.code);
        assertEquals("no banks", read.detail);
        assertEquals("Bank applications not found", read.message);
    }
}
