/*
 * Runs three checks in order and stops at the first failure: the characters, then the length for
 * the type that CardType.Companion.fromNumber finds, then the Luhn checksum.
 */
package bindings;

import input.Value;

/**
 * Checks a card number: digits only, a length that its payment system allows, and the Luhn
 * checksum. Null when the number is valid.
 */
public final class CardNumberValidator extends AbstractRule<Value> {
    @Override
    public final ValidationResult apply(Value value) {
        String number = ((TextValue) value).value;
        if (number == null || number.isEmpty() || !number.matches("[0-9]+")) {
            return ValidationResult.INVALID;
        }
        // The check above ensures a non-null digit string, which fromNumber needs; an unknown
        // prefix still allows 12 to 19 digits.
        if (!CardType.Companion.fromNumber(number).lengths.contains(number.length())) {
            return ValidationResult.INVALID;
        }
        // Luhn: from the right, every second digit is doubled (less 9 when over 9); the sum must
        // end in 0.
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        // Example: 4111111111111111 is VISA with length 16; eight undoubled 1s give 8, seven
        // doubled 1s give 14 and the doubled leading 4 gives 8, so 30 ends in 0.
        return sum % 10 == 0 ? null : ValidationResult.INVALID;
    }
}
