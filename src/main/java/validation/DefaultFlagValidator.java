/*
 * Checks every entry of a flag map and throws on the first bad one; an empty map passes.
 */
package validation;

import java.util.Map;

import app.flags.FlagValidator;

/**
 * Rejects a flag log with an empty key or no value.
 */
public final class DefaultFlagValidator implements FlagValidator {
    @Override // app.flags.FlagValidator
    public final void validate(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            // A null key fails the same way as an empty key.
            if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("Flag log key is empty");
            }
            // Only null is rejected, so an empty string value passes.
            if (entry.getValue() == null) {
                throw new IllegalArgumentException("Flag log " + key + " has no value");
            }
        }
    }
}
