/*
 * Checks which analytics events the bind screen's card form emits as fields are typed into and
 * focus moves. setUp swaps the static Analytics.logger for a collector that appends to reported,
 * and tearDown puts the previous logger back. The test builds the form controller over the
 * inflated bind layout, types into its fields, and reads the latest matching event through last.
 */
package payment.webview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import app.pelledex.ViewExtensionsKt;
import com.yango.eats.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.PaymentValidationConfig;
import payment2.PaymentMode;

/** The bind screen's card form tells analytics what the payer types and where the focus goes. */
@RunWith(RobolectricTestRunner.class)
public class BindFormAnalyticsTest {
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previousLogger;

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
    public void typedNumberIsReportedByItsLengthOtherFieldsByNameAndFocusMoves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout's Material Components widgets need a Material Components theme to inflate.
        Context context = new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        View view = LayoutInflater.from(context).inflate(R.layout.paymentsdk_fragment_bind, null, false);
        activity.setContentView(view);
        PaymentCardFormController controller = new PaymentCardFormController(view, (valid, paymentInfo) -> Unit.INSTANCE,
                ViewExtensionsKt.toValidationRules(new PaymentValidationConfig()), null, true, PaymentMode.BindOnly, 0x20);

        // A 16-digit number produces a card_entered event that carries the length 16, not the
        // digits, and the payment mode's name as scenario.
        controller.cardNumberView.a.b.getEditText().setText("4111111111111111");
        EventPayload entered = last("EVENTUS_payment_form_card_entered");
        assertEquals(16, ((Number) entered.params.get("card_number_length")).intValue());
        assertEquals("BindOnly", entered.params.get("scenario"));

        // An edit to the CVN is reported as field_edited with the field name "CVN".
        controller.cvnView.layout.getEditText().setText("123");
        EventPayload edited = last("EVENTUS_payment_form_field_edited");
        assertEquals("CVN", edited.params.get("field"));

        controller.cardNumberView.a.b.getEditText().requestFocus();
        // Focus is placed on the card number first and then the list is cleared, so only the
        // events of the next move are collected.
        reported.clear();
        controller.cvnView.layout.getEditText().requestFocus();
        List<Object> moves = new ArrayList<>();
        for (EventPayload payload : reported) {
            if (payload.name.equals("EVENTUS_payment_form_field_focus_changed")) {
                moves.add(payload.params.get("field") + " " + payload.params.get("focused"));
            }
        }
        // One focus move yields two events in this order: the card number losing focus, then the
        // CVN gaining it.
        assertEquals(List.of("CARD_NUMBER false", "CVN true"), moves);
    }

    private EventPayload last(String name) {
        // Scans from the end so the most recent event with that name wins. If none exists, it
        // fails with the name and the number of events seen.
        for (int i = reported.size() - 1; i >= 0; i--) {
            if (reported.get(i).name.equals(name)) {
                return reported.get(i);
            }
        }
        throw new AssertionError("No " + name + " among " + reported.size() + " events");
    }
}
