/*
 * Checks PaymentState when no card is waiting to be verified. It starts Idle with the button
 * Disabled, and turns what its CvnCallbackHolder receives into event states. The PaymentApi is a
 * dynamic proxy whose every method throws AssertionError, so any call to the API fails the test.
 */
package bindcard3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.payment2.CvnCallbackHolder;
import app.payments.PaymentApi;

@RunWith(RobolectricTestRunner.class)
public class PaymentStateTest {

    @Test
    public void withoutACardToVerifyTheScreenWaitsAndPassesOnThePagesToShow() {
        // No card id to verify, so the payment API is not asked for anything.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        CvnCallbackHolder holder = new CvnCallbackHolder();
        // An empty SavedStateHandle holds no card id, which is why the API stays untouched.
        PaymentState state = new PaymentState(api, holder, new SavedStateHandle());
        // The states are singletons, compared by identity with assertSame.
        assertSame(PaymentState.ScreenState.Idle.instance, state.screenState.getValue());
        assertSame(PaymentState.ButtonState.Disabled.instance, state.buttonState.getValue());

        // A received URL becomes a ShowUrl event carrying the same string.
        holder.onUrlReceived(Uri.parse("https://bank.test/3ds"));
        assertEquals("https://bank.test/3ds", ((PaymentState.EventState.ShowUrl) state.eventState.getValue()).url);
        // Being told no CVN is needed resets the event to the Clear singleton.
        holder.onCvnNotRequired();
        assertSame(PaymentState.EventState.Clear.instance, state.eventState.getValue());
    }
}
