/*
 * Checks the bind screen's card form controller through its validity listener. Each field change
 * can trigger a report, the test keeps every reported value, and collectCardInfo reads the typed
 * card back. The context carries a Material Components theme so the bind layout inflates without
 * an activity.
 */
package payment.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.pelledex.ViewExtensionsKt;
import com.yango.eats.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.PaymentValidationConfig;
import payment2.PaymentMode;

@RunWith(RobolectricTestRunner.class)
public class PaymentCardFormControllerTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void bindScreenReportsTheCardValidOnceAllFieldsPass() {
        View view = LayoutInflater.from(context).inflate(R.layout.paymentsdk_fragment_bind, null, false);
        List<Boolean> validity = new ArrayList<>();
        PaymentCardFormController controller = new PaymentCardFormController(view, (valid, paymentInfo) -> {
            validity.add((Boolean) valid);
            return Unit.INSTANCE;
        }, ViewExtensionsKt.toValidationRules(new PaymentValidationConfig()), null, true, PaymentMode.BindOnly, 0x20);
        controller.cardNumberView.a.b.getEditText().setText("4111111111111112");
        controller.expirationDateView.a.b.getEditText().setText("12/39");
        controller.cvnView.layout.getEditText().setText("123");
        // With expiry "12/39" and CVN "123" filled in, the number ending in 2 leaves the latest
        // report false.
        assertFalse(validity.get(validity.size() - 1));
        controller.cardNumberView.a.b.getEditText().setText("4111111111111111");
        // Changing only the last digit to 1 turns the latest report true, and collectCardInfo
        // returns that number.
        assertTrue(validity.get(validity.size() - 1));
        assertEquals("4111111111111111", controller.collectCardInfo().cardNumber);
    }
}
