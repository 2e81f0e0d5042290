/*
 * Formats a card number through Masks.format, using the mask of the CardType that is picked from
 * the same number.
 */
package formatting;

import bindings.CardType;
import text.Masks;

/**
 * A card number as it is shown: its digits laid into the mask of the card type they start.
 */
public final class CardNumberFormatter {
    private CardNumberFormatter() {
    }

    public static String format(String cardNumber) {
        return Masks.format(cardNumber, CardType.Companion.fromNumber(cardNumber).mask);
    }
}
