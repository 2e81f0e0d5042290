/*
 * Runs the format rule, then the date rule, and returns at the first one that fails.
 */
package bindings;

import input.Value;

/**
 * Checks a card's expiry date: a month and a two-digit year (CardExpiryValidator) that is not in
 * the past (ExpiryDateRule).
 */
public final class ExpirationDateValidator extends AbstractRule<Value> {
    public final CardExpiryValidator format = new CardExpiryValidator();
    public final ExpiryDateRule date = new ExpiryDateRule();

    @Override
    public final ValidationResult apply(Value value) {
        // Format goes first so the date rule only ever sees a well-formed month and year; a format
        // failure is returned as that rule gave it.
        ValidationResult result = this.format.apply(value);
        if (result != null) {
            return result;
        }
        // Any non-null result from the date rule becomes INVALID.
        return this.date.check(value) == null ? null : ValidationResult.INVALID;
    }
}
