/*
 * Binds a Google Pay token through GooglePayBinder and checks the record the PaymentBackend keeps
 * for it. setUp starts the backend and points a PaymentService at its URL, and tearDown stops it
 * again. bindGooglePay returns a Promise, which await blocks on for up to 20 seconds, so a refusal
 * arrives as an ExecutionException.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.m_2;
import app.async.Promise;
import async.ContentParser;
import backendstub.PaymentBackend;
import core.HttpClient;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class GooglePayBinderTest {
    private final PaymentBackend backend = new PaymentBackend();
    private GooglePayBinder binder;

    @Before
    public void setUp() throws Exception {
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        // Here the third SettingsHolder argument carries "merchant-1". The settings also hold
        // "oauth-1", yet the owner asserted below is the order tag, not that token.
        binder = new GooglePayBinder(new SettingsHolder("oauth-1", null, "merchant-1"), new m_2("service-1"), new PaymentService(apiCaller), 300);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void googlePayTokenIsBoundUnderTheOrderTag() throws Exception {
        // The second argument "order-7" is the tag the backend stores as the owner.
        BindingInfo info = await(binder.bindGooglePay("gpay-token-1", "order-7"));

        // info.token is the key under which the backend stored the binding.
        assertEquals("order-7", backend.card(info.token).owner);
        // The hint is the fixed label "Google Pay", not digits taken from a card.
        assertEquals("Google Pay", info.tokenHint);
    }

    @Test
    public void emptyGooglePayTokenIsRefused() throws Exception {
        try {
            // An empty token string gives no binding: the promise fails with a ResponseError.
            await(binder.bindGooglePay("", "order-7"));
            throw new AssertionError("The token was bound");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ResponseError);
        }
    }

    /**
     * Same blocking bridge as the other binding tests. Success completes the future, and an error
     * completes it exceptionally, so get throws ExecutionException carrying the cause.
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
