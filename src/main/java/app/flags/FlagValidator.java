/*
 * FlagsState calls validate with all stored log values, collected after an update added something
 * new.
 */
package app.flags;

import java.util.Map;

/**
 * Checks a map of flag log values before the flag state is published.
 */
public interface FlagValidator {
    void validate(Map<String, String> map);
}
