/*
 * Runs whole payments with a freshly typed card through PaymentController against the
 * PaymentBackend, capturing analytics events and the performer's page callbacks. Each payment
 * needs initiatePayment to settle before payWithNewCard. The card's last flag decides whether the
 * backend stores the payer's oauth token as the owner. Analytics.logger is a static, so setUp
 * swaps in a collector and tearDown puts the previous reporter back.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import app.async.Promise;
import app.async.Promises;
import async.ContentParser;
import backendstub.PaymentBackend;
import core.HttpClient;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsHolder;

/** Paying for an order with a card typed in by the payer, bound to the payer's account only when asked. */
@RunWith(RobolectricTestRunner.class)
public class NewCardPaymentTest {
    private final PaymentBackend backend = new PaymentBackend();
    /**
     * These are synchronized lists because events and callbacks may come from the Dispatcher's
     * executor threads while the test thread reads them. Iterating them still needs the lock held,
     * as done below.
     */
    private final List<EventPayload> reported = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pages = Collections.synchronizedList(new ArrayList<>());
    /**
     * Records each redirect URL, plus "finished" when the flow ends, so a test can assert the
     * exact sequence of pages shown.
     */
    private final MethodPerformer performer = new MethodPerformer() {
        @Override
        public void onRedirect(String url) {
            pages.add(url);
        }

        @Override
        public void onFinished() {
            pages.add("finished");
        }
    };
    private EventReporter previousLogger;
    private PaymentController controller;

    @Before
    public void setUp() throws Exception {
        previousLogger = Analytics.logger;
        // reported::add fits EventReporter, so every event the payment code reports lands in the
        // list.
        Analytics.logger = reported::add;
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        Dispatcher dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
        SettingsHolder settings = new SettingsHolder("oauth-1", "payer@example.test", "merchant-1");
        // The second SettingsHolder argument is the payer email. The order token is wrapped in an
        // already-resolved promise, so initiation never waits for it.
        controller = new PaymentController(settings, SbpTokensMode.disabled, Promises.resolved(new Token("order-1", null)),
                new PaymentService(apiCaller), new PaymentState(apiCaller), null, dispatcher);
    }

    @After
    public void tearDown() {
        // Restoring the previous reporter keeps this test's list from collecting events from later
        // tests.
        Analytics.logger = previousLogger;
        backend.stop();
    }

    @Test
    public void newCardPaysAndIsBoundToThePayerOnlyWhenAsked() throws Exception {
        // Initiation must settle first. PaymentControllerTest shows that paying without it fails.
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));
        PaymentResult kept = await(controller.payWithNewCard(new NewCard("5555555555554444", "12", "99", "123", true), null, performer));

        // With the last NewCard flag true, the backend records "oauth-1" as the owner of the card
        // used.
        assertEquals("oauth-1", backend.card(kept.paymentMethod).owner);
        // Only "finished" appears, so the payment completed without any redirect.
        assertEquals(List.of("finished"), pages);
        // The new-card payment event carries bind_card as a Boolean copied from the NewCard flag.
        assertEquals(Boolean.TRUE, event("EVENTUS_new_card_payment").params.get("bind_card"));

        // A second initiation on the same controller starts a new payment, here for 50.00.
        await(controller.initiatePayment(new PaymentParams("50.00", "RUB"), false));
        PaymentResult oneOff = await(controller.payWithNewCard(new NewCard("4111111111111111", "12", "99", "123", false), null, performer));

        // With the flag false, the stored card has an empty owner string.
        assertEquals("", backend.card(oneOff.paymentMethod).owner);
    }

    @Test
    public void expiredCardIsRefusedBeforeAnyStatusCheck() throws Exception {
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        // An expiry of 01/20 lies in the past, so the payment fails with a message containing
        // expired_card.
        Throwable error = failure(controller.payWithNewCard(new NewCard("5555555555554444", "01", "20", "123", true), null, performer));

        assertTrue(String.valueOf(error), error.getMessage().contains("expired_card"));
        // No poll was started: cancellation stays null and no page or finish callback fired.
        assertNull(controller.cancellation);
        assertTrue(pages.isEmpty());
        // event throws when nothing matches, so this call alone asserts the failure was reported.
        event("EVENTUS_new_card_payment_failure");
        synchronized (reported) {
            for (EventPayload payload : reported) {
                // An expired card is reported as a new-card failure but never as a failed payment.
                assertTrue(payload.name, !payload.name.equals("EVENTUS_failed_payment"));
            }
        }
    }

    /**
     * Returns the first event with the name. It throws an AssertionError with the event count when
     * there is none.
     */
    private EventPayload event(String name) {
        synchronized (reported) {
            for (EventPayload payload : reported) {
                if (payload.name.equals(name)) {
                    return payload;
                }
            }
        }
        throw new AssertionError("No " + name + " among " + reported.size() + " events");
    }

    /**
     * Blocking bridge from Promise to CompletableFuture: a failure comes out of get as
     * ExecutionException, and a promise that never settles times out after 20 seconds.
     */
    private static <T> T await(Promise<T> promise) throws Exception {
        CompletableFuture<T> future = new CompletableFuture<>();
        promise.onSuccess(value -> {
            future.complete(value);
            return Unit.INSTANCE;
        }).onError(error -> {
            future.completeExceptionally(error);
            return Unit.INSTANCE;
        });
        return future.get(20, TimeUnit.SECONDS);
    }

    /**
     * The inverse of await. It returns normally only when the promise fails, handing back the
     * original cause unwrapped from ExecutionException. A resolved promise fails the test.
     */
    private static Throwable failure(Promise<?> promise) throws Exception {
        try {
            await(promise);
            throw new AssertionError("The promise resolved");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }
}
