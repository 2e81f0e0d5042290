/*
 * Binds new cards through a CardRepository and reads back what the PaymentBackend stored for each
 * one. setUp starts the backend and builds one ApiCaller from its URL, which PaymentState and
 * PaymentService share, so every request reaches the same backend; tearDown stops it. bindNewCard
 * returns a Promise, and await blocks on it for up to 20 seconds, so failures surface as
 * ExecutionException.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.m_2;
import app.async.Promise;
import async.ContentParser;
import async.DefaultCardBinder;
import backendstub.PaymentBackend;
import core.HttpClient;
import java.net.URL;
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
public class CardRepositoryTest {
    private final PaymentBackend backend = new PaymentBackend();
    private CardRepository repository;

    @Before
    public void setUp() throws Exception {
        // The base URL exists only once backend.start() has run. JUnit makes a new instance per
        // test method, so each test gets its own backend with no cards from earlier tests.
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        Dispatcher dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
        // The "oauth-1" token given to SettingsHolder is the identity the backend records as the
        // card's owner, which the first test reads back.
        repository = new CardRepository(new SettingsHolder("oauth-1", null, null), new m_2("service-1"), new DefaultCardBinder(), null, new PaymentState(apiCaller), new PaymentService(apiCaller), "RUB", 225, dispatcher);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newCardIsBoundToItsOwner() throws Exception {
        // The last NewCard flag is true here, and the owner check below expects the token from
        // settings.
        BindResponse bound = await(repository.bindNewCard(new NewCard("5555555555554444", "12", "99", "123", true)));

        assertEquals("oauth-1", backend.card(bound.bindId).owner);
        // The stored mask keeps the first six and last four digits, so 5555555555554444 becomes
        // 555555****4444.
        assertEquals("555555****4444", backend.card(bound.bindId).maskedNumber);
    }

    @Test
    public void cardWithBadNumberIsRefused() throws Exception {
        try {
            // This number differs from the accepted one only in its last digit. The promise fails
            // with a ResponseError instead of resolving to a BindResponse.
            await(repository.bindNewCard(new NewCard("5555555555554445", "12", "99", "123", true)));
            // Reached only if the promise resolved. An AssertionError is not an
            // ExecutionException, so it passes the catch below and fails the test.
            throw new AssertionError("The card was bound");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ResponseError);
        }
    }

    /**
     * Turns callbacks into a blocking call. onSuccess completes the future and onError completes
     * it exceptionally, so get rethrows a failure wrapped in ExecutionException with the original
     * as its cause. A promise that never settles ends in TimeoutException after 20 seconds. The
     * lambdas return Unit.INSTANCE because the callbacks are Kotlin functions returning Unit.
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
}
