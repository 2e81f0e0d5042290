/*
 * Matches the trimmed text against Android's Patterns.EMAIL_ADDRESS.
 */
package bindings;

import android.util.Patterns;

import input.Value;

/**
 * Checks the payer's e-mail address for the receipt. Null when it is a valid address.
 */
public final class EmailValidator extends AbstractRule<Value> {
    @Override
    public final ValidationResult apply(Value value) {
        String email = ((TextRule) value).text;
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null : ValidationResult.INVALID;
    }
}
