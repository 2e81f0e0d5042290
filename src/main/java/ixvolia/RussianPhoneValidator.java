/*
 * Checks the text of a TextValue against a phone pattern by matching the string returned from
 * f_2.a, and signals failure with ValidationResult.INVALID.
 */
package ixvolia;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import bindings.AbstractRule;
import bindings.TextValue;
import bindings.ValidationResult;
import com.facebook.f_2;
import input.Value;

// Phone validator: the regex accepts a `+7`, `7` or `8` prefix followed by
// exactly 10 digits. Returns null when the phone is valid.
public final class RussianPhoneValidator extends AbstractRule {

    @Override
    public final ValidationResult apply(Value value) {
        String phone = ((TextValue) value).value;

        Intrinsics.checkNotNullParameter(phone, "phone");
        String lowerPhone = f_2.a(
                "US",
                Locale.US,
                phone,
                Locale.US,
                "(this as java.lang.String).toLowerCase(locale)"
        );

        // The pattern is compiled again on each call. "81234567890" matches as prefix 8 plus ten
        // digits, while "+7123456789" has only nine digits after +7 and is INVALID.
        Pattern pattern = Pattern.compile("^((\\+7|7|8)+([0-9]){10})$");
        boolean phoneMatchesPattern = pattern
                .matcher(lowerPhone)
                .matches();

        return phoneMatchesPattern ? null : ValidationResult.INVALID;
    }
}
