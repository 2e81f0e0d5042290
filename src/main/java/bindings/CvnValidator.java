/*
 * Picks the required length from the cardType field and accepts only a string of exactly that many
 * digits.
 */
package bindings;

import input.Value;

/**
 * Checks a card's CVN: four digits for American Express cards, three for the others. The CVN field
 * tells it the card type of the number entered beside it.
 */
public final class CvnValidator extends AbstractRule<Value> {
    /**
     * Mutable and starts as UNKNOWN, so three digits are required until a type is set.
     */
    public CardType cardType = CardType.UNKNOWN;

    @Override
    public final ValidationResult apply(Value value) {
        String cvn = ((TextValue) value).value;
        int length = this.cardType.family == PaymentCardScheme.AmericanExpress ? 4 : 3;
        // Example: with AmericanExpress set, 1234 passes and 123 fails; a null CVN always fails.
        return cvn != null && cvn.length() == length && cvn.matches("[0-9]+") ? null : ValidationResult.INVALID;
    }
}
