/*
 * Checks card unbinding end to end against a local PaymentBackend. Each test binds a card over
 * HTTP for one OAuth token, calls UnbindCardInteractor's suspend method, and compares the string
 * form of its Result. The backend starts before each test, supplies the base URL used by both the
 * binding client and PaymentKitFactory, and stops afterwards. The interactor's answer passes
 * through the main looper, so the call runs on a pool thread while the test thread keeps idling
 * the main looper until the call completes.
 */
package payment.unbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backendstub.PaymentBackend;
import bindings.ApiCaller;
import bindings.BindCardRequest;
import bindings.BindingIdParser;
import bindings.BindingIdResult;
import bindings.JsonItems;
import bindings.RetryPolicy;
import bindings.SuccessStatusStrategy;
import async.ContentParser;
import core.HttpClient;
import errors.CardErrors;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kitfactory.PaymentKitFactory;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnbindCardInteractorTest {
    private final PaymentBackend backend = new PaymentBackend();
    private URL baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = new URL(backend.start());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void boundCardIsUnbound() throws Exception {
        String cardId = bind("oauth-1");
        // Unbinding with the owning token succeeds, and afterwards the backend no longer knows the
        // card.
        assertEquals("Success(kotlin.Unit)", unbind("oauth-1", cardId));
        assertNull(backend.card(cardId));
    }

    @Test
    public void anotherUsersCardIsRefused() throws Exception {
        String cardId = bind("oauth-1");
        // Unbinding with a different token fails with a PaymentKitError, and the card stays on the
        // backend.
        assertTrue(unbind("oauth-2", cardId).startsWith("Failure(paymentkit.PaymentKitError"));
        assertEquals(cardId, backend.card(cardId).id);
    }

    @Test
    public void withoutSignedInUserTheCallFailsBeforeSending() throws Exception {
        // A null token fails, and the expected text is built from the same CardUnbindingException
        // instance's toString.
        assertEquals("Failure(" + CardErrors.CardUnbindingException.INSTANCE + ")", unbind(null, "card-x1"));
    }

    private String unbind(String oauthToken, String cardId) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        UnbindCardInteractor interactor = new UnbindCardInteractor(application, new PaymentKitFactory(baseUrl, oauthToken));
        // unbindCard returns a Result, so Kotlin gives its JVM name a suffix that Java can't write.
        Method unbindCard = Arrays.stream(UnbindCardInteractor.class.getMethods()).filter(m -> m.getName().startsWith("unbindCard")).findFirst().get();
        // The card presenter answers on the main thread, which runs while the call waits on another one.
        CompletableFuture<Object> result = CompletableFuture.supplyAsync(() -> {
            try {
                // runBlocking supplies a real Continuation for the reflective call to pass as its
                // last argument.
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                    try {
                        Object answer = unbindCard.invoke(interactor, cardId, "merchant-1", continuation);
                        // A call that doesn't suspend hands back the bare Result, whose failure the coroutine would take as its own.
                        return answer instanceof kotlin.Result.Failure ? answer.toString() : answer;
                    } catch (ReflectiveOperationException e) {
                        // Lambdas can't throw checked exceptions, so reflection failures are
                        // rethrown unchecked and fail the future.
                        throw new IllegalStateException(e);
                    }
                });
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The loop runs up to 1000 rounds of 10 ms, about ten seconds. Each round runs the
        // main-thread work that the call is waiting on.
        for (int i = 0; i < 1000 && !result.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With a zero timeout, get throws TimeoutException at once if the loop ran out, so a stuck
        // call fails instead of hanging the test.
        return result.get(0, TimeUnit.SECONDS).toString();
    }

    private String bind(String oauthToken) throws Exception {
        ApiCaller apiCaller = new ApiCaller(new HttpClient(baseUrl, null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        CompletableFuture<Object> bound = new CompletableFuture<>();
        // With noRetry, a failing bind isn't repeated. Only onSuccess completes the future, so a
        // failed bind shows up as a TimeoutException from the ten-second wait below.
        apiCaller.execute(new BindCardRequest(oauthToken, "merchant-1", "5555555555554444", "12", "99", "123", 225), item -> JsonItems.parse(item, BindingIdParser.INSTANCE), RetryPolicy.noRetry)
                .onSuccess(value -> {
                    bound.complete(value);
                    return Unit.INSTANCE;
                });
        return ((BindingIdResult) bound.get(10, TimeUnit.SECONDS)).bindingId;
    }
}
