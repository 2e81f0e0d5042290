/*
 * Replaces the static Analytics.logger with a collector that appends to a list. It then builds the
 * BindOnly card form and types a valid number, then an invalid one. last() looks up the newest
 * event of each expected name, and the test checks that event's params for the field name, the
 * payment mode under "scenario", or a non-empty error value.
 */
package payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payform.ui.input.CardInputForm;
import payment.kit.PaymentValidationConfig;

/** The configured card form tells analytics what the payer does in it, tagged with the payment mode. */
@RunWith(RobolectricTestRunner.class)
public class FormEventAnalyticsTest {
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previousLogger;

    /**
     * Analytics.logger is static and shared by every test in the same process. The previous
     * reporter is saved here and restored in tearDown, so the collector does not leak into later
     * tests.
     */
    @Before
    public void setUp() {
        previousLogger = Analytics.logger;
        Analytics.logger = reported::add;
    }

    @After
    public void tearDown() {
        Analytics.logger = previousLogger;
    }

    @Test
    public void typedNumberIsReportedAsEditedAndThenValidOrInError() {
        CardInputForm form = new DefaultPaymentViewFactory(com.google.android.material.R.style.Theme_MaterialComponents_Light)
                .createConfiguredView(RuntimeEnvironment.getApplication(), PaymentMode.BindOnly, new PaymentValidationConfig());

        form.layout.cardNumberInput.binding.cardNumberText.setText("4111111111111111");

        EventPayload edited = last("EVENTUS_payment_form_field_edited");
        assertEquals("CARD_NUMBER", edited.params.get("field"));
        assertEquals("BindOnly", edited.params.get("scenario"));
        assertEquals("BindOnly", last("EVENTUS_payment_form_card_validation_completed").params.get("scenario"));

        // Clearing removes the valid number's events, so the validation error found next can only
        // come from the second number.
        reported.clear();
        form.layout.cardNumberInput.binding.cardNumberText.setText("4111111111111112");

        EventPayload error = last("EVENTUS_payment_form_validation_error");
        // The message argument prints the actual value if the check fails. Null, a non-String
        // value and an empty string all fail.
        assertTrue(String.valueOf(error.params.get("value")), error.params.get("value") instanceof String && !((String) error.params.get("value")).isEmpty());
    }

    /**
     * Searches from the end, so the newest event of a repeated name wins. If no event matches, it
     * fails and lists every reported name in the order reported.
     */
    private EventPayload last(String name) {
        for (int i = reported.size() - 1; i >= 0; i--) {
            if (reported.get(i).name.equals(name)) {
                return reported.get(i);
            }
        }
        throw new AssertionError("No " + name + " in " + names());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (EventPayload payload : reported) {
            names.add(payload.name);
        }
        return names;
    }
}
