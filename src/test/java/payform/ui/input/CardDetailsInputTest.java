/*
 * Tests the expiry date and CVN fields of the card form. Both views are created in a Material
 * Components themed context and driven by setting text on their inner EditText. The expiry field
 * gets the card expiry validator and reports through an error callback, where null means valid.
 * The CVN field gets a rule that accepts exactly three characters, and its layout shows the error
 * only after b(true) is called.
 */
package payform.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import bindings.AbstractRule;
import bindings.CardExpiryValidator;
import bindings.TextValue;
import bindings.ValidationResult;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;
import input.Value;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardDetailsInputTest {
    /**
     * Material text input layouts need a Material Components theme to inflate, so the application
     * context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void singleDigitMonthIsPaddedAndTheDateChecked() {
        ExpirationDateInput input = new ExpirationDateInput(context, null);
        input.setValidator(new CardExpiryValidator());
        List<String> errors = new ArrayList<>();
        input.setOnError(error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        // A single digit 4 is shown as 04, and no error is raised while the date is incomplete.
        input.layout.getEditText().setText("4");
        assertEquals("04", input.getText());
        assertTrue(errors.isEmpty());
        // Appending 30 completes the date after the padded month; the last callback value is null,
        // meaning valid.
        input.layout.getEditText().append("30");
        assertTrue(input.isValid());
        assertNull(errors.get(errors.size() - 1));
        // With 13 in the month place the date fails, and the callback's last value is an error.
        input.layout.getEditText().setText("1330");
        assertFalse(input.isValid());
        assertNotNull(errors.get(errors.size() - 1));
    }

    @Test
    public void cvnErrorWaitsForTheFieldToBeLeft() {
        CvnInput input = new CvnInput(context, null);
        input.setValidator(new AbstractRule() {
            @Override
            public ValidationResult apply(Value value) {
                // The rule passes exactly three characters and returns INVALID otherwise; null
                // means valid.
                return ((TextValue) value).value.length() == 3 ? null : ValidationResult.INVALID;
            }
        });
        input.layout.getEditText().setText("12");
        // Two digits already give a validation error, yet the layout shows none.
        assertNotNull(input.getValidationError());
        assertNull(input.layout.getError());
        input.b(true);
        // After b(true) the same error appears on the layout.
        assertNotNull(input.layout.getError());
        input.layout.getEditText().setText("123");
        // A valid three-digit value clears the shown error at once.
        assertNull(input.layout.getError());
    }
}
