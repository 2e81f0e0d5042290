/*
 * Runs ApiCaller against PaymentBackend over HTTP. Each call is sent through HttpClient, and the
 * given mapper or parser turns the reply into a result or an error delivered to a Promise. setUp
 * starts the backend and registers an order with init_payment, keeping its purchaseToken for the
 * later payment calls. await and awaitError block on a Promise, so each step finishes before the
 * next begins.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.async.EventParamsBuilder;
import app.async.Promise;
import app.async.RequestSpec;
import async.ContentParser;
import backendstub.PaymentBackend;
import core.Encoding;
import core.HttpClient;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallerTest {
    private final PaymentBackend backend = new PaymentBackend();
    private ApiCaller apiCaller;
    private String purchaseToken;

    @Before
    public void setUp() throws Exception {
        String baseUrl = backend.start();
        apiCaller = new ApiCaller(new HttpClient(new URL(baseUrl), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        EventParamsBuilder order = new EventParamsBuilder(null).putString("token", "order-1");
        // StatusResultMapper turns the init_payment reply into a PaymentResponse, whose purchase
        // token every later payment call repeats.
        purchaseToken = ((PaymentResponse) await(apiCaller.execute(call("init_payment", order), StatusResultMapper.INSTANCE, RetryPolicy.noRetry))).purchaseToken;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bindsCardThenPaysWithIt() throws Exception {
        BindCardRequest bind = new BindCardRequest("oauth-1", "service-1", "4111111111111111", "12", "99", "123", 225);
        BindingIdResult bound = (BindingIdResult) await(apiCaller.execute(bind, item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.noRetry));
        // The backend keeps the card masked: the first six and last four digits with asterisks
        // between.
        assertEquals("411111****1111", backend.card(bound.bindingId).maskedNumber);

        await(apiCaller.execute(call("supply_payment", payment("oauth-1", bound.bindingId)), item -> JsonItems.parse(item, StatusParser.INSTANCE), RetryPolicy.noRetry));
        // The same check_payment is sent twice; the backend answers wait_for_notification first
        // and success on the second check. StatusParser yields an ErrorResponse in both cases, and
        // only the status tells them apart.
        ErrorResponse first = (ErrorResponse) await(apiCaller.execute(call("check_payment", payment("oauth-1", bound.bindingId)), item -> JsonItems.parse(item, StatusParser.INSTANCE), RetryPolicy.noRetry));
        ErrorResponse second = (ErrorResponse) await(apiCaller.execute(call("check_payment", payment("oauth-1", bound.bindingId)), item -> JsonItems.parse(item, StatusParser.INSTANCE), RetryPolicy.noRetry));
        assertEquals("wait_for_notification", first.status);
        assertEquals("success", second.status);
    }

    @Test
    public void unknownCardIsRefused() throws Exception {
        // Even with RetryPolicy.retryOnce, the call ends in a PaymentHttpError with code 400 whose
        // message carries the backend's status_code.
        Throwable error = awaitError(apiCaller.execute(call("supply_payment", payment("oauth-1", "card-x0")), item -> JsonItems.parse(item, StatusParser.INSTANCE), RetryPolicy.retryOnce));
        assertTrue(error instanceof PaymentHttpError);
        PaymentHttpError httpError = (PaymentHttpError) error;
        assertEquals(Integer.valueOf(400), httpError.code);
        assertTrue(httpError.getMessage().contains("status_code - card_not_found"));
    }

    @Test
    public void successReplyWithoutExpectedFieldsFailsParsing() throws Exception {
        BindCardRequest bind = new BindCardRequest("oauth-1", "service-1", "4111111111111111", "12", "99", "123", 225);
        BindingIdResult bound = (BindingIdResult) await(apiCaller.execute(bind, item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.noRetry));
        // The supply_payment reply succeeds but has none of the fields BindingIdParser needs, so
        // parsing fails with a ResponseError that has no HTTP code.
        Throwable error = awaitError(apiCaller.execute(call("supply_payment", payment("oauth-1", bound.bindingId)), item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.noRetry));
        assertTrue(error instanceof ResponseError);
        assertNull(((ResponseError) error).code);
        assertTrue(error.getMessage().startsWith("Unable to parse JSON object"));
    }

    private static RequestSpec call(String method, EventParamsBuilder params) {
        // Every call goes to a path under v1/ with JSON encoding; the two further builders are
        // left empty.
        return new RequestSpec(1, "v1/" + method, params, new EventParamsBuilder(null), new EventParamsBuilder(null), Encoding.JSON);
    }

    private EventParamsBuilder payment(String token, String cardId) {
        // Every payment call carries the OAuth token, the order's purchase token from setUp and
        // the card id.
        return new EventParamsBuilder(null).putString("token", token).putString("purchase_token", purchaseToken).putString("card_id", cardId);
    }

    private static Object await(Promise<?> promise) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // Promise takes Kotlin lambdas that return Unit, hence Unit.INSTANCE.
        promise.onSuccess(value -> {
            result.complete(value);
            return Unit.INSTANCE;
        }).onError(error -> {
            result.completeExceptionally(error);
            return Unit.INSTANCE;
        });
        // A failed promise surfaces here as an ExecutionException; after 10 seconds without an
        // answer, get throws a TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    private static Throwable awaitError(Promise<?> promise) throws Exception {
        CompletableFuture<Throwable> result = new CompletableFuture<>();
        promise.onSuccess(value -> {
            // A success completes with null, which assertNotNull below turns into a failure, so a
            // call expected to fail cannot pass by succeeding.
            result.complete(null);
            return Unit.INSTANCE;
        }).onError(error -> {
            result.complete(error);
            return Unit.INSTANCE;
        });
        Throwable error = result.get(10, TimeUnit.SECONDS);
        assertNotNull(error);
        return error;
    }
}
