/*
 * Tests the int-based error kind lookups in EnumLookups. Names round-trip to kinds, the value
 * table has 27 entries, unknown names are refused, and only some result values count as
 * recoverable.
 */
package payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnumLookupsTest {
    @Test
    public void errorKindsRoundTrip() {
        for (int kind : EnumLookups.errorKindValues()) {
            // Each kind's name parses back to the same int.
            assertEquals(kind, EnumLookups.parseErrorKind(EnumLookups.getErrorKindName(kind)));
        }
        assertEquals(27, EnumLookups.errorKindValues().length);
        // 28, which is not among the values, yields the four-letter string "null" rather than a
        // null reference.
        assertEquals("null", EnumLookups.getErrorKindNameOrNull(28));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownErrorKindIsRefused() {
        // A name not in the table throws IllegalArgumentException instead of returning a default.
        EnumLookups.parseErrorKind("Network");
    }

    @Test
    public void onlySomeResultsAreRecoverable() {
        assertTrue(EnumLookups.isRecoverable(2));
        assertFalse(EnumLookups.isRecoverable(4));
    }
}
