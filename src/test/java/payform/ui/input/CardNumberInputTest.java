/*
 * Tests the card number field. Typed digits are grouped with spaces, and the number is read back
 * without them. The detected card type goes to a listener and is shown as a start drawable. A
 * finish callback reports whether the number is complete and valid. The view is created in the
 * payment theme, and text is set directly on its inner EditText.
 */
package payform.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import bindings.CardNumberValidator;
import bindings.CardType;
import bindings.PaymentCardScheme;
import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yango.eats.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardNumberInputTest {
    @Test
    public void typedNumberIsMaskedAndItsSchemeShown() {
        CardNumberInput input = new CardNumberInput(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.PaymentsdkYaTheme_Payments_Light), null);
        List<Object> types = new ArrayList<>();
        List<Boolean> finished = new ArrayList<>();
        input.setOnCardTypeChangedListener(type -> {
            types.add(type);
            return Unit.INSTANCE;
        });
        input.setOnFinish(valid -> {
            finished.add(valid);
            return Unit.INSTANCE;
        });

        // Twelve digits are grouped as 4, 4 and 4, and the last finish value is false for this
        // partial number.
        input.binding.cardNumberText.setText("411111111111");
        assertEquals("4111 1111 1111", input.binding.cardNumberText.getText().toString());
        assertFalse(finished.get(finished.size() - 1));

        // Sixteen digits are grouped as four blocks of four.
        input.binding.cardNumberText.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", input.binding.cardNumberText.getText().toString());
        // getCardNumber returns the digits with the spaces stripped.
        assertEquals("4111111111111111", input.getCardNumber());
        // The first type change already names the VISA family for this number starting with 4.
        assertEquals(PaymentCardScheme.VISA, ((CardType) types.get(0)).family);
        // Index 0 of the relative compound drawables is the start side, where the card type icon
        // is set.
        assertNotNull(input.binding.cardNumberText.getCompoundDrawablesRelative()[0]);
        // The full sixteen-digit number finishes as valid even though this test sets no validator.
        assertTrue(finished.get(finished.size() - 1));
    }

    @Test
    public void fifteenDigitAmericanExpressNumberFinishesValid() {
        CardNumberInput input = new CardNumberInput(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.PaymentsdkYaTheme_Payments_Light), null);
        // This test sets the number validator, so the finish value also reflects its check.
        input.setValidator(new CardNumberValidator());
        List<Boolean> finished = new ArrayList<>();
        input.setOnFinish(valid -> {
            finished.add(valid);
            return Unit.INSTANCE;
        });

        input.binding.cardNumberText.setText("378282246310005");

        // This fifteen-digit number starting with 37 is grouped as 4, 6 and 5 digits instead of
        // fours.
        assertEquals("3782 822463 10005", input.binding.cardNumberText.getText().toString());
        // Fifteen digits are enough for this number to finish as valid.
        assertTrue(finished.get(finished.size() - 1));
    }
}
