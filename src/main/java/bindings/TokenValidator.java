/*
 * Validation rule for a text value: null, empty text, or text that Values.parseOrNull accepts
 * yields null, meaning no error, and any other text yields ValidationResult.INVALID.
 */
package bindings;

import async.Values;
import input.Value;

public final class TokenValidator extends AbstractRule {
    @Override
    public final ValidationResult apply(Value action) {
        TextValue input = (TextValue) action;
        
        String token = input.value;
        return (token == null || token.length() == 0 || Values.parseOrNull(token) != null) ? null : ValidationResult.INVALID;
    }
}
