/*
 * Covers the ways a payment's status poll ends other than success. Each test builds a controller
 * that shares setUp's PaymentService, PaymentState and Dispatcher with the CardRepository that
 * binds its card. Analytics are captured by swapping the static Analytics.logger, and the
 * performer records pages. The tests check the error, which events were reported with which
 * parameters, and that controller.cancellation is null once the poll has ended.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.Analytics;
import analytics.EventPayload;
import analytics.EventReporter;
import androidx.appcompat.widget.m_2;
import app.async.Promise;
import app.async.Promises;
import async.ContentParser;
import async.DefaultCardBinder;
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

/** The ends of a payment's status poll other than success: a refused check, a cancel, a payment token without an email. */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusPollingTest {
    private final PaymentBackend backend = new PaymentBackend();
    private final List<EventPayload> reported = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pages = Collections.synchronizedList(new ArrayList<>());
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
    private PaymentService service;
    private PaymentState state;
    private Dispatcher dispatcher;

    @Before
    public void setUp() throws Exception {
        previousLogger = Analytics.logger;
        // The static logger is replaced here and restored in tearDown, so this test's list stops
        // receiving events once the test ends.
        Analytics.logger = reported::add;
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        service = new PaymentService(apiCaller);
        state = new PaymentState(apiCaller);
        dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
    }

    @After
    public void tearDown() {
        Analytics.logger = previousLogger;
        backend.stop();
    }

    @Test
    public void checkOfAPaymentNoCardWasSuppliedForFailsAndIsReportedAsFailed() throws Exception {
        PaymentController controller = controller("oauth-1", "order-1", "payer@example.test");
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        // getPaymentResult polls a payment that no card was ever supplied for. The backend answers
        // with an HTTP error, which arrives as a PaymentHttpError.
        Throwable error = failure(controller.getPaymentResult(performer));

        assertTrue(String.valueOf(error), error instanceof PaymentHttpError);
        EventPayload failed = event("EVENTUS_failed_payment");
        // The failed-payment event's reason is the error message unchanged.
        assertEquals(error.getMessage(), failed.params.get("reason"));
        assertNull(controller.cancellation);
        // The poll ended without any redirect or finish callback.
        assertTrue(pages.isEmpty());
    }

    @Test
    public void cancelWhileTheStatusIsPolledEndsThePaymentAsCancelled() throws Exception {
        String cardId = bind("oauth-1");
        PaymentController controller = controller("oauth-1", "order-1", "payer@example.test");
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        // Not awaited yet: the payment is left running so it can be cancelled mid-poll.
        Promise<PaymentResult> payment = controller.payWithSavedCard(cardId, "123", null, performer);
        // Waits up to ten seconds, in 5 ms steps, until the controller sets cancellation. That
        // marks a running poll, so cancelPayment below lands while polling is in progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (controller.cancellation == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        // Stops the running poll, after which the payment promise fails with the message checked
        // below.
        controller.cancelPayment();
        Throwable error = failure(payment);

        assertEquals("Polling was cancelled", error.getMessage());
        // in_progress is true because a poll was running when the cancel came.
        assertEquals(Boolean.TRUE, event("EVENTUS_cancelled_payment").params.get("in_progress"));
        // A cancel also reports a failed payment whose reason is the same message.
        assertEquals("Polling was cancelled", event("EVENTUS_failed_payment").params.get("reason"));
        // Ending the poll clears cancellation, which is why the second cancel below finds nothing
        // to stop.
        assertNull(controller.cancellation);
        assertTrue(pages.isEmpty());
        // A second cancel with no poll running reports nothing more.
        int count = reported.size();
        controller.cancelPayment();
        assertEquals(count, reported.size());
    }

    @Test
    public void paymentTokenWithoutAnEmailIsRefusedBeforeTheCardIsSupplied() throws Exception {
        String cardId = bind("oauth-1");
        // Here the order token starts with "payment:" and the settings carry no email.
        PaymentController controller = controller("oauth-1", "payment:order-1", null);
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        // The call fails with a PaymentException of kind 23.
        PaymentException error = (PaymentException) failure(controller.payWithSavedCard(cardId, "123", null, performer));

        assertEquals(23, error.kind);
        // cancellation stays null, so no poll was started for the refused call.
        assertNull(controller.cancellation);
        // The same order with the payer's email goes on to the backend.
        PaymentResult result = await(controller.payWithSavedCard(cardId, "123", "payer@example.test", performer));
        // An email given with the call is enough even though the settings still hold null.
        assertEquals(cardId, result.paymentMethod);
    }

    /**
     * First event with the given name, or an AssertionError naming how many events were seen.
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
     * The order token and email are parameters so one test can pair a "payment:" token with no
     * email. The email fills SettingsHolder's second slot.
     */
    private PaymentController controller(String oauthToken, String orderToken, String email) {
        SettingsHolder settings = new SettingsHolder(oauthToken, email, "merchant-1");
        return new PaymentController(settings, SbpTokensMode.disabled, Promises.resolved(new Token(orderToken, null)), service, state, null, dispatcher);
    }

    /**
     * Binds the accepted test card under the given token and returns the backend's bind id for use
     * with payWithSavedCard.
     */
    private String bind(String oauthToken) throws Exception {
        SettingsHolder settings = new SettingsHolder(oauthToken, null, null);
        CardRepository repository = new CardRepository(settings, new m_2("service-1"), new DefaultCardBinder(), null, state, service, "RUB", 225, dispatcher);
        return await(repository.bindNewCard(new NewCard("5555555555554444", "12", "99", "123", false))).bindId;
    }

    /**
     * Blocks on the promise for up to 20 seconds. A failure comes out as ExecutionException
     * wrapping the promise's error.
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
     * Hands back a failed promise's original error, or fails the test if the promise resolved.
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
