/*
 * Validates a text value as a phone number by checking its characters first and its digit count
 * second.
 */
package bindings;

import input.Value;

/**
 * Checks the payer's phone number: an international number, an optional '+' and 10 to 15 digits,
 * spaces, dashes and brackets allowed between them. Null when it is valid.
 */
public final class PhoneValidator extends AbstractRule<Value> {
    @Override
    public final ValidationResult apply(Value value) {
        String phone = ((TextValue) value).value;
        // The trimmed text may hold only an optional leading plus, digits, spaces, brackets and
        // dashes. A null value is invalid, and a value that is not a TextValue fails the cast.
        if (phone == null || !phone.trim().matches("\\+?[0-9 ()-]+")) {
            return ValidationResult.INVALID;
        }
        // Only digits count toward the length. "+7 (912) 345-67-89" has 11 digits and passes,
        // while "12-34" has 4 and fails.
        int digits = phone.replaceAll("[^0-9]", "").length();
        return digits >= 10 && digits <= 15 ? null : ValidationResult.INVALID;
    }
}
