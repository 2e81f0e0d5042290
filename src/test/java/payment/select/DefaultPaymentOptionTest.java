/*
 * Replaces the static Analytics logger with a list so that every event sent while the select
 * screen opens can be read back, and restores the old logger after each test. open() builds a
 * select view model with the given default option and an API proxy that fails on any call. It adds
 * a card b1 and a wallet w1, publishes the select state and returns the content state. The tests
 * check the selected row and the default-option events.
 */
package payment.select;

import static org.junit.Assert.assertEquals;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import android.os.Handler;
import android.os.Looper;
import app.payments.PaymentApi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.PaymentInfo;

/** The host's default payment option on the select screen: preselected when the payer has it, else the first row, and reported either way. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPaymentOptionTest {
    private final List<EventPayload> reported = new ArrayList<>();
    private EventReporter previous;

    @Before
    public void setUp() {
        // Keeping the previous logger lets tearDown put it back, so the static swap does not leak
        // into other tests.
        previous = Analytics.logger;
        // Every payload is added to reported instead of going to the former logger.
        Analytics.logger = reported::add;
    }

    @After
    public void tearDown() {
        Analytics.logger = previous;
    }

    private PaymentSelectViewModel.ViewState.ContentState open(String defaultOption) {
        // No bank app among the methods, so the rows need no bank list from the payment API.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        PaymentSelectViewModel viewModel = new PaymentSelectViewModel(RuntimeEnvironment.getApplication(), api,
                new Handler(Looper.getMainLooper()), defaultOption, null);
        viewModel.methods.add(new PaymentInfo.Card("b1"));
        // Rows follow insertion order: the card is row 0 and the wallet row 1.
        viewModel.methods.add(new PaymentInfo.Wallet("w1"));
        // Publishing the select state is what picks the row and sends the default-option event.
        viewModel.publishSelectState();
        return (PaymentSelectViewModel.ViewState.ContentState) viewModel.stateLiveData.getValue();
    }

    @Test
    public void defaultOptionThePayerHasIsPreselected() {
        // w1 is the wallet in row 1, and the selected event names it.
        assertEquals(Integer.valueOf(1), open("w1").selectedIndex);
        assertEquals(List.of("EVENTUS_default_payment_option_selected w1"), defaultOptionEvents());
    }

    @Test
    public void missingDefaultOptionFallsBackToTheFirstRowAndIsReportedAsFailed() {
        // No method has the id card-gone, so row 0 is selected; the failed event still carries the
        // requested id.
        assertEquals(Integer.valueOf(0), open("card-gone").selectedIndex);
        assertEquals(List.of("EVENTUS_default_payment_option_selection_failed card-gone"), defaultOptionEvents());
    }

    private List<String> defaultOptionEvents() {
        List<String> events = new ArrayList<>();
        for (EventPayload payload : reported) {
            // Only default-option events count; other events sent while opening are ignored.
            if (payload.name.startsWith("EVENTUS_default_payment_option")) {
                // Each event becomes its name plus its value parameter, for example the selected
                // name followed by w1.
                events.add(payload.name + " " + payload.params.get("value"));
            }
        }
        return events;
    }
}
