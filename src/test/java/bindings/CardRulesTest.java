/*
 * Checks the single-field card rules directly, with no backend: expiry month and two-digit year,
 * listed number lengths, fixed length and blank text. A null result means the value passed, and
 * RuleResult.INVALID means it failed. CardExpiryValidator is checked the same way, with
 * ValidationResult.INVALID.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class CardRulesTest {
    /**
     * Builds years from the current calendar year, so the assertions hold whenever the test runs.
     * The value wraps at 100 and String.valueOf adds no leading zero, so a year ending in 05 gives
     * "5".
     */
    private static String twoDigitYear(int offset) {
        return String.valueOf((Calendar.getInstance().get(Calendar.YEAR) + offset) % 100);
    }

    @Test
    public void expiryDateAcceptsComingYearsOnly() {
        ExpiryDateRule rule = new ExpiryDateRule();
        assertNull(rule.check(new DateParts("12", twoDigitYear(1))));
        assertEquals(RuleResult.INVALID, rule.check(new DateParts("12", twoDigitYear(-1))));
        assertEquals(RuleResult.INVALID, rule.check(new DateParts("13", twoDigitYear(1))));
        // A year fifty-one ahead is refused even though month 01 is valid, so the rule also limits
        // how far into the future an expiry may lie.
        assertEquals(RuleResult.INVALID, rule.check(new DateParts("01", twoDigitYear(51))));
    }

    @Test
    public void cardNumberLengths() {
        assertNull(new AllowedLengthRule(Arrays.asList(16, 19)).check(new TextRule("4111111111111111")));
        // Seventeen digits falls between the listed 16 and 19, so only exact listed lengths pass.
        assertEquals(RuleResult.INVALID, new AllowedLengthRule(Arrays.asList(16, 19)).check(new TextRule("41111111111111111")));
        assertEquals(RuleResult.INVALID, new LengthRule(3).check(new TextRule("12")));
        // Text of only spaces fails NotNullRule just as missing text would.
        assertEquals(RuleResult.INVALID, new NotNullRule().check(new TextRule("  ")));
    }

    @Test
    public void cardExpiryWantsTwoDigitYear() {
        CardExpiryValidator validator = new CardExpiryValidator();
        // A one-digit month "7" with a two-digit year passes.
        assertNull(validator.apply(new DateParts("7", "30")));
        // "2030" is refused although it names the same year as "30", so the year must have exactly
        // two digits.
        assertEquals(ValidationResult.INVALID, validator.apply(new DateParts("7", "2030")));
        assertEquals(ValidationResult.INVALID, validator.apply(new DateParts("0", "30")));
    }
}
