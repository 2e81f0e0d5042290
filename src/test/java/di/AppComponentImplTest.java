/*
 * Builds the payment dependency graph against a local payment backend that is started for each
 * test. A session from its subcomponent must share the graph's payment service and callback
 * holder, and that service must be able to start an order binding on the backend. setUp takes the
 * base URL from start(), so component() works only after setUp has run. tearDown stops the
 * backend. The second test shows that getPayerRequest needs a non-null payer.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.core.AppInfo;
import app.payment2.PaymentSession;
import app.payments.PaymentApi;
import backendstub.PaymentBackend;
import ixvolia.Callback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.CardNetworks;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.OrderDetails;
import payment.kit.Payer;
import payment.kit.PaymentError;
import payment.kit.PaymentToken;
import payment2.LightPaymentTheme;
import paymentkit.CardFilter;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;
import runnables.RunnableModule;

@RunWith(RobolectricTestRunner.class)
public class AppComponentImplTest {
    private final PaymentBackend backend = new PaymentBackend();
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // start() returns the base URL that the Environment points the whole graph at.
        baseUrl = backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private AppComponentImpl component(Payer payer) {
        // The settings are the same in every test, so the only thing that varies between calls is
        // the payer.
        PaymentSettings settings = new PaymentSettings(new AppInfo("FoodApp", "1.0", "1", "release", null, "maker", "model"), new ArrayList<>(), new CardFilter(), new CardNetworks(List.of("VISA")), new LightPaymentTheme(), false, true, true, false, "label", "hint", "tag", 0);
        return new AppComponentImpl(new PaymentArguments(settings, new ColorScheme(), RuntimeEnvironment.getApplication(),
                payer, new Merchant("service-1"), new Environment(baseUrl), ConsoleLoggingMode.DISABLED, "FoodApp/1.0", null, null));
    }

    @Test
    public void loginSessionRunsOnTheGraphsPaymentSheetWhichStartsAnOrderOnTheBackend() throws Exception {
        AppComponentImpl component = component(new Payer("oauth-1", "uid-1"));
        // The login properties take their uid from the payer's second constructor argument.
        assertEquals("uid-1", component.getLoginProperties().uid);

        PaymentSession session = component.createSubcomponent(new RunnableModule(new PaymentToken("order-1"), null)).getSession();
        // assertSame proves that the subcomponent reuses the graph's instances rather than
        // building its own.
        assertSame(component.getAuthSdk(), session.paymentService);
        assertSame(component.getCvnCallbackHolder(), session.callbacksHolder);

        CompletableFuture<PaymentApi.AuthResult> started = new CompletableFuture<>();
        // The callback turns the asynchronous answer into the future. On success the future
        // completes. On error it fails with an AssertionError carrying the error's text, and get
        // then rethrows that wrapped in an ExecutionException.
        component.getAuthSdk().startBinding(session.paymentToken, new OrderDetails("100.00", "RUB"), false, new Callback<PaymentApi.AuthResult, PaymentError>() {
            @Override
            public void onSuccess(PaymentApi.AuthResult value) {
                started.complete(value);
            }

            @Override
            public void onError(PaymentError error) {
                started.completeExceptionally(new AssertionError(String.valueOf(error)));
            }
        });
        // Waits at most 20 seconds; if no answer comes, get throws TimeoutException and the test
        // fails.
        assertNotNull(started.get(20, TimeUnit.SECONDS));
    }

    @Test
    public void payerRequestNeedsThePayer() {
        assertNotNull(component(new Payer(null, null)).getPayerRequest());
        // A payer whose fields are null is enough, but a null payer makes getPayerRequest throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> component(null).getPayerRequest());
    }
}
