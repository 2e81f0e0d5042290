/*
 * Pays with a saved card through PaymentController against the PaymentBackend. Each test first
 * binds a card through a CardRepository that shares this test's PaymentService, PaymentState and
 * Dispatcher. It then builds a controller for a chosen oauth token, so a card bound under one
 * token can be tried from another. Payment goes through initiatePayment, then payWithSavedCard,
 * and the performer records which pages the flow showed.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.m_2;
import app.async.Promise;
import app.async.Promises;
import async.ContentParser;
import async.DefaultCardBinder;
import backendstub.PaymentBackend;
import core.HttpClient;
import java.net.URL;
import java.util.ArrayList;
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

@RunWith(RobolectricTestRunner.class)
public class PaymentControllerTest {
    private final PaymentBackend backend = new PaymentBackend();
    /**
     * Filled by the performer's callbacks and read only after the payment promise has settled.
     */
    private final List<String> events = new ArrayList<>();
    private final MethodPerformer performer = new MethodPerformer() {
        @Override
        public void onRedirect(String url) {
            events.add("redirect " + url);
        }

        @Override
        public void onFinished() {
            events.add("finished");
        }
    };
    /**
     * These three are built once per test in setUp and shared by every controller and repository
     * the test creates, so all of them reach the same backend.
     */
    private PaymentService service;
    private PaymentState state;
    private Dispatcher dispatcher;

    @Before
    public void setUp() throws Exception {
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        service = new PaymentService(apiCaller);
        state = new PaymentState(apiCaller);
        dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void boundCardPaysAndStatusIsPolledToSuccess() throws Exception {
        // Binding and paying under the same token "oauth-1" is the success path.
        String cardId = bind("oauth-1");
        PaymentController controller = controller("oauth-1");
        // The initiation response is kept so it can be compared with what the controller holds
        // after paying.
        PaymentResponse initiated = await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        PaymentResult result = await(controller.payWithSavedCard(cardId, "123", null, performer));

        // The result names the bound card's id as its payment method.
        assertEquals(cardId, result.paymentMethod);
        // Paying leaves the controller's paymentResponse equal to the response initiation
        // returned.
        assertEquals(initiated, controller.paymentResponse);
        // Only "finished" was recorded: status polling reached success with no redirect.
        assertEquals(List.of("finished"), events);
        // cancellation is cleared once polling ends, so a finished payment leaves nothing to
        // cancel.
        assertNull(controller.cancellation);
    }

    @Test
    public void anotherUsersCardIsRefused() throws Exception {
        String cardId = bind("oauth-1");
        // The card was bound under "oauth-1" but is paid with "oauth-2". The backend refuses, the
        // failure is a PaymentHttpError, and no page callback fires.
        PaymentController controller = controller("oauth-2");
        await(controller.initiatePayment(new PaymentParams("100.00", "RUB"), false));

        Throwable error = failure(controller.payWithSavedCard(cardId, "123", null, performer));

        assertTrue(error.getMessage(), error instanceof PaymentHttpError);
        assertTrue(events.isEmpty());
    }

    @Test
    public void payingBeforeThePaymentIsInitiatedFails() throws Exception {
        // initiatePayment was never called, so the payment fails at once with a PaymentException
        // whose kind is 2.
        PaymentException error = (PaymentException) failure(controller("oauth-1").payWithSavedCard("card-x1", "123", null, performer));

        assertEquals(2, error.kind);
    }

    private PaymentController controller(String oauthToken) {
        SettingsHolder settings = new SettingsHolder(oauthToken, "payer@example.test", "merchant-1");
        return new PaymentController(settings, SbpTokensMode.disabled, Promises.resolved(new Token("order-1", null)), service, state, null, dispatcher);
    }

    /**
     * Binds the accepted test card under the given token through a repository sharing this test's
     * service, state and dispatcher. It returns the backend's bind id, which payWithSavedCard then
     * takes as the card id.
     */
    private String bind(String oauthToken) throws Exception {
        SettingsHolder settings = new SettingsHolder(oauthToken, null, null);
        CardRepository repository = new CardRepository(settings, new m_2("service-1"), new DefaultCardBinder(), null, state, service, "RUB", 225, dispatcher);
        BindResponse bound = await(repository.bindNewCard(new NewCard("5555555555554444", "12", "99", "123", false)));
        return bound.bindId;
    }

    /**
     * Same blocking bridge as above: a failure is rethrown from get as ExecutionException with the
     * original cause.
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
     * Returns the cause of a failed promise. A promise that resolves fails the test through
     * AssertionError.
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
