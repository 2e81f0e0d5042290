/*
 * Exercises the CardValidators that toValidationRules builds from a default
 * PaymentValidationConfig: card number, CVN, expiry, email and phone. Each test instance builds
 * its own set, so state changed in one test does not reach another. The CVN validator does keep
 * state within a test: its cardType field changes the length it wants. A null result means valid,
 * and ValidationResult.INVALID means refused.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pelledex.ViewExtensionsKt;
import payment.kit.PaymentValidationConfig;

@RunWith(RobolectricTestRunner.class)
public class CardValidationRulesTest {
    private final CardValidators validators = ViewExtensionsKt.toValidationRules(new PaymentValidationConfig());

    private ValidationResult number(String number) {
        // Wraps the raw string in TextValue, with no trimming or reformatting.
        return validators.cardNumberValidator.apply(new TextValue(number));
    }

    @Test
    public void cardNumberIsCheckedAndItsNetworkDetected() {
        assertNull(number("4111111111111111"));
        // The number check and scheme detection are separate calls. Detection is asserted here
        // only to show the scheme the validator's length check applies to.
        assertEquals(PaymentCardScheme.VISA, CardType.Companion.fromNumber("4111111111111111").family);
        assertNull(number("5555555555554444"));
        assertEquals(PaymentCardScheme.MasterCard, CardType.Companion.fromNumber("5555555555554444").family);
        // A 15-digit number starting with 37 also passes, so the allowed length follows the
        // detected scheme and is not one fixed length.
        assertNull(number("378282246310005"));
        // A wrong last digit breaks the Luhn sum; a Luhn-valid number of a length the network
        // does not allow fails too.
        assertEquals(ValidationResult.INVALID, number("4111111111111112"));
        assertEquals(ValidationResult.INVALID, number("37828224631000"));
        // Spaces are not stripped, so the grouped form of a valid number fails.
        assertEquals(ValidationResult.INVALID, number("4111 1111 1111 1111"));
        // Empty input gives INVALID, not null.
        assertEquals(ValidationResult.INVALID, number(""));
    }

    @Test
    public void cvnLengthFollowsTheCardTypeAndExpiryMustNotBePast() {
        // The cast exposes cardType, which the cvnValidator field's declared type does not show.
        // With no card type set, the CVN must have three digits.
        CvnValidator cvn = (CvnValidator) validators.cvnValidator;
        assertNull(cvn.apply(new TextValue("123")));
        assertEquals(ValidationResult.INVALID, cvn.apply(new TextValue("1234")));
        // Setting the type detected from a 37-prefixed number switches the wanted length to four,
        // so three digits then fail.
        cvn.cardType = CardType.Companion.fromNumber("378282246310005");
        assertNull(cvn.apply(new TextValue("1234")));
        assertEquals(ValidationResult.INVALID, cvn.apply(new TextValue("123")));

        // Two-digit current year used for the expiry checks below.
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        assertNull(validators.expirationDateValidator.apply(new DateParts("12", String.valueOf(year + 1))));
        // The past year is zero-padded with %02d, for example 7 - 1 = 6 gives "06", matching the
        // two-digit form. The future year uses String.valueOf without padding.
        assertEquals(ValidationResult.INVALID, validators.expirationDateValidator.apply(new DateParts("12", String.format("%02d", year - 1))));
        // Month 13 fails even with a valid future year.
        assertEquals(ValidationResult.INVALID, validators.expirationDateValidator.apply(new DateParts("13", String.valueOf(year + 1))));
    }

    @Test
    public void payerContactsAreChecked() {
        assertNull(validators.emailValidator.apply(new TextRule("payer@example.com")));
        assertEquals(ValidationResult.INVALID, validators.emailValidator.apply(new TextRule("payer@")));
        // A leading plus, spaces, brackets and dashes are accepted in a phone number, but five
        // bare digits are not.
        assertNull(validators.phoneValidator.apply(new TextValue("+7 (912) 345-67-89")));
        assertEquals(ValidationResult.INVALID, validators.phoneValidator.apply(new TextValue("12345")));
    }
}
