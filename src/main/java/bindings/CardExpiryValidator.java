/*
 * Checks a month and two-digit year pair held in DateParts, where first is the month and second
 * the year.
 */
package bindings;

import app.async.TimeUtils;
import input.Value;

public final class CardExpiryValidator extends AbstractRule {
    // Returns null when the two-digit year and the month (1..12) are acceptable.
    @Override
    public final ValidationResult apply(Value input) {
        DateParts dateParts = (DateParts) input;
        ValidationResult validationResult = ValidationResult.INVALID;
        // A year string that is not exactly two characters is rejected before any parsing.
        if (dateParts.second.length() == 2) {
            Integer year = TimeUtils.parseIntOrNull(dateParts.second);
            // Unparseable years and years below 12 fail; 11 fails, 25 goes on to the month check.
            if (year == null || year.intValue() < 12) {
                return validationResult;
            }
            Integer month = TimeUtils.parseIntOrNull(dateParts.first);
            // An unparseable month becomes 0, which then fails the range test, as does 13.
            int intValue = month == null ? 0 : month.intValue();
            if (intValue <= 12 && intValue >= 1) {
                return null;
            }
            return validationResult;
        }
        return validationResult;
    }
}
