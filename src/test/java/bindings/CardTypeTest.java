/*
 * Checks that CardType.Companion.fromNumber picks a payment scheme from a number's leading digits.
 * It also checks that the chosen type carries a display mask and its allowed lengths.
 */
package bindings;

import static org.junit.Assert.assertEquals;

import app.pelledex.CollectionUtils;
import org.junit.Test;

public class CardTypeTest {
    @Test
    public void numberPrefixTellsTheSystem() {
        assertEquals(PaymentCardScheme.VISA, CardType.Companion.fromNumber("4111111111111111").family);
        // This number also starts with 4, so the more specific VISA_ELECTRON prefix must win over
        // plain VISA.
        assertEquals(PaymentCardScheme.VISA_ELECTRON, CardType.Companion.fromNumber("4026000000000002").family);
        assertEquals(PaymentCardScheme.MIR, CardType.Companion.fromNumber("2200123412341234").family);
        assertEquals(PaymentCardScheme.MasterCard, CardType.Companion.fromNumber("5500000000000004").family);
        assertEquals(PaymentCardScheme.AmericanExpress, CardType.Companion.fromNumber("371449635398431").family);
        // A prefix that matches no scheme gives UNKNOWN instead of throwing.
        assertEquals(PaymentCardScheme.UNKNOWN, CardType.Companion.fromNumber("1234").family);
    }

    @Test
    public void maskGroupsTheDigits() {
        // Four digits are enough to pick the type. Its mask groups 15 digits as 4, 6 and 5, and
        // its longest listed length is 15.
        CardType amex = CardType.Companion.fromNumber("3714");
        assertEquals("3714 496353 98431", CollectionUtils.applyMask("371449635398431", amex.mask));
        assertEquals(15, (int) amex.lengths.get(amex.lengths.size() - 1));
    }
}
