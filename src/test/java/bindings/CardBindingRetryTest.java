/*
 * Tests how CardRepository.bindNewCard behaves when PaymentBackend is busy. Each test builds a
 * repository whose HttpClient carries an interceptor ahead of the backend. The interceptor counts
 * every bind_card request in bindCalls and answers the first busyAnswers of them with 429. The
 * counter then shows how many attempts the repository made. The repository works on its own
 * Dispatcher executors, so await blocks on its Promise for up to 15 seconds.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.m_2;
import app.async.NetworkConfig;
import app.async.Promise;
import async.ContentParser;
import async.DefaultCardBinder;
import backendstub.PaymentBackend;
import core.HttpClient;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsHolder;

/** Binding a card polls the backend again while it answers "too many requests", at most three times. */
@RunWith(RobolectricTestRunner.class)
public class CardBindingRetryTest {
    private final PaymentBackend backend = new PaymentBackend();
    private final AtomicInteger bindCalls = new AtomicInteger();

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The repository over the stand-in backend; the first busyAnswers bind calls are answered 429. */
    private CardRepository repository(int busyAnswers) throws Exception {
        Interceptor busy = chain -> {
            // incrementAndGet counts every bind call, including those let through: with
            // busyAnswers 1, call one gets 429, and call two (count 2 > 1) reaches the backend.
            if (chain.request().url().encodedPath().endsWith("/bind_card") && bindCalls.incrementAndGet() <= busyAnswers) {
                // The 429 reply carries an empty body typed as JSON.
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(429).message("Too Many Requests")
                        .body(ResponseBody.create("", MediaType.get("application/json"))).build();
            }
            return chain.proceed(chain.request());
        };
        // The counting interceptor is the only entry in the interceptor list; the other settings
        // are false or null.
        NetworkConfig config = new NetworkConfig(false, null, Collections.singletonList(busy), null);
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(backend.start()), config, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        Dispatcher dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
        return new CardRepository(new SettingsHolder("oauth-1", null, null), new m_2("service-1"), new DefaultCardBinder(), null,
                new PaymentState(apiCaller), new PaymentService(apiCaller), "RUB", 225, dispatcher);
    }

    private static NewCard card() {
        return new NewCard("5555555555554444", "12", "99", "123", true);
    }

    @Test
    public void aBusyBackendIsAskedAgainAndTheCardIsBound() throws Exception {
        BindResponse bound = await(repository(1).bindNewCard(card()));

        // One 429 and one success make two calls, and the bound card belongs to the OAuth token
        // given to SettingsHolder.
        assertEquals(2, bindCalls.get());
        assertEquals("oauth-1", backend.card(bound.bindId).owner);
    }

    @Test
    public void afterThreeBusyAnswersTheBindingFailsWithTheLastOne() throws Exception {
        try {
            // Integer.MAX_VALUE makes every bind call answer 429.
            await(repository(Integer.MAX_VALUE).bindNewCard(card()));
            throw new AssertionError("The card was bound");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ResponseError);
            assertEquals(Integer.valueOf(429), ((ResponseError) e.getCause()).code);
        }
        // Attempts stop at three, and the error carries the 429 from the last one.
        assertEquals(3, bindCalls.get());
    }

    @Test
    public void aRefusedCardIsNotAskedAgain() throws Exception {
        try {
            // Differs from card() only in its last digit; the backend refuses this number.
            await(repository(0).bindNewCard(new NewCard("5555555555554445", "12", "99", "123", true)));
            throw new AssertionError("The card was bound");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ResponseError);
        }
        // With busyAnswers 0 the refusal is not a 429, so only one call is made.
        assertEquals(1, bindCalls.get());
    }

    /**
     * Completes the future from the Promise's callbacks; get wraps a failure in
     * ExecutionException, and the tests then inspect its cause.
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
        return future.get(15, TimeUnit.SECONDS);
    }
}
