/*
 * Runs the payment sheet end to end against a local PaymentBackend, started before and stopped
 * after each test, whose base URL feeds the payment factory. The helper sheet builds a
 * PaymentSheetController through a DiaryProvider factory, and start opens a payment for an order
 * and waits for its AuthResult. The helper bind registers a card through a CardRepository talking
 * straight to the backend, to get a card id. Callbacks complete CompletableFutures and wrap errors
 * in PaymentErrorException, and await idles the main looper while it waits. The tests cover a paid
 * order, an unknown card, a second payment while one runs, a refused order and the Google Pay
 * check.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.m_2;
import app.async.Promise;
import app.payments.PaymentApi;
import async.ContentParser;
import async.DefaultCardBinder;
import backendstub.PaymentBackend;
import bindings.ApiCaller;
import bindings.BindResponse;
import bindings.CardRepository;
import bindings.Dispatcher;
import bindings.NewCard;
import bindings.PaymentService;
import bindings.PaymentState;
import bindings.SuccessStatusStrategy;
import core.HttpClient;
import ixvolia.Callback;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import android.os.Looper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.core.AppInfo;
import app.payment2.CvnCallbackHolder;
import app.payment2.PaymentSession;
import app.payment2.ResultStore;
import ig.CvnCallbackWrapper;
import payment.kit.PaymentEvent;
import payment.kit.PollingResult;
import com.yandex.passport.internal.report.diary.DiaryProvider;
import payment.kit.CardNetworks;
import payment.kit.ConsoleLoggingMode;
import payment.kit.OrderDetails;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment2.LightPaymentTheme;
import paymentfactory.PaymentFactory;
import paymentkit.CardFilter;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentkit.PaymentPayer;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;
import payment.kit.PaymentToken;
import payment.kit.Merchant;
import settings.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class PaymentSheetControllerTest {
    /**
     * Each test instance gets a new backend. setUp starts it and keeps its base URL, and tearDown
     * stops it.
     */
    private final PaymentBackend backend = new PaymentBackend();
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void boundCardPaysForTheOrderThroughAPaymentSession() throws Exception {
        String cardId = bind("oauth-1");
        CvnCallbackHolder holder = new CvnCallbackHolder();
        PaymentSheetController sheet = sheet("oauth-1", holder);
        // The session wraps the sheet and uses the same holder that the sheet's factory received.
        // Its payment field is then set directly from start.
        PaymentSession session = new PaymentSession(new PaymentToken("order-1"), null, sheet, holder, new ResultStore());
        session.payment = start(sheet);

        CompletableFuture<Object> outcome = new CompletableFuture<>();
        // The lambda receives the payment API and enters the CVN into it as PaymentViewCallbacks.
        // The outcome arrives through wrapper as a PaymentEvent.
        session.startPayment(new PaymentInfo.Card(cardId), api -> {
            ((PaymentViewCallbacks) api).onCvnChanged("123");
            return Unit.INSTANCE;
        }, null, wrapper(outcome));
        // The CVN view reports its input done; the session's handler hands the CVN to the sheet.
        holder.onCvnCompleted();

        // A Finished event with SUCCESS shows the backend accepted a payment made with the card
        // bound above.
        PaymentEvent event = (PaymentEvent) await(outcome);
        assertEquals(PollingResult.SUCCESS, ((PaymentEvent.Finished) event).result);
    }

    @Test
    public void unknownCardIsRefusedAndTheSheetTakesANewPayment() throws Exception {
        PaymentSheetController sheet = sheet("oauth-1");
        PaymentApi.AuthResult payment = start(sheet);

        CompletableFuture<Object> outcome = new CompletableFuture<>();
        // This card id was never bound, so the payment is expected to fail through onError.
        payment.startPayment(new PaymentInfo.Card("card-unknown"), null, callback(outcome));
        // Here the CVN is entered directly on the sheet the payment runs on.
        sheet.onCvnChanged("123");

        // await rethrows the error that callback wrapped, as the cause of an ExecutionException.
        try {
            await(outcome);
            throw new AssertionError("The payment went through");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof PaymentErrorException);
        }
        // A new start succeeding shows that the failed payment released the sheet.
        assertNotNull(start(sheet));
    }

    // The payment's outcome is posted to the main thread, which runs while the test waits.
    private static Object await(CompletableFuture<Object> outcome) throws Exception {
        // Runs up to 1000 rounds of 20 ms, about 20 seconds, idling the main looper each round.
        // get with a zero timeout then either returns the outcome or throws TimeoutException if
        // none came.
        for (int i = 0; i < 1000 && !outcome.isDone(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get(0, TimeUnit.SECONDS);
    }

    @Test
    public void secondPaymentWhileOneRunsIsRefused() throws Exception {
        PaymentSheetController sheet = sheet("oauth-1");
        start(sheet);

        CompletableFuture<Object> second = new CompletableFuture<>();
        // The payment opened by start is still running, so this startBinding must answer through
        // onError.
        sheet.startBinding(new PaymentToken("order-2"), new OrderDetails("5.00", "RUB"), false, callback(second));

        try {
            second.get(5, TimeUnit.SECONDS);
            throw new AssertionError("A second payment started");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof PaymentErrorException);
        }
    }

    @Test
    public void orderTheBackendRefusesFailsToStartAndFreesTheSheet() throws Exception {
        PaymentSheetController sheet = sheet("oauth-1");

        CompletableFuture<Object> refused = new CompletableFuture<>();
        // The order token is empty, and the refusal must arrive as a PaymentError through onError.
        sheet.startBinding(new PaymentToken(""), new OrderDetails("100.00", "RUB"), false, callback(refused));

        try {
            refused.get(20, TimeUnit.SECONDS);
            throw new AssertionError("A payment without an order token started");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof PaymentErrorException);
        }
        // The sheet must accept a new payment after the start that failed.
        assertNotNull(start(sheet));
    }

    // The wallet stand-in can't pay: the program's payment client asks it and offers no Google Pay.
    @Test
    @org.robolectric.annotation.Config(shadows = paymentui.PlayServicesInstalled.class)
    public void googlePayIsNotOfferedWhenTheWalletSaysItCannotPay() throws Exception {
        // The payment API URL goes through a system property so the registered graph talks to the
        // local backend. finally clears it so other tests don't inherit it.
        System.setProperty(auth.PassportConfig.PAYMENT_API_URL, baseUrl);
        try {
            // register builds the graph for service-1 with an empty token, and getAuthSdk returns
            // the payment client whose Google Pay launcher is tested.
            PaymentApi client = payment.PaymentGraph.register(RuntimeEnvironment.getApplication(), "service-1", new PaymentToken("")).getAuthSdk();
            CompletableFuture<Object> answer = new CompletableFuture<>();
            // Success and error both complete the same future, so whichever answer comes can be
            // read from it.
            client.getGooglePayLauncher().launch(null, new com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback() {
                @Override
                public void onSuccess(payment.kit.ChildSlab value) {
                    answer.complete(value);
                }

                @Override
                public void onError(PaymentError error) {
                    answer.complete(error);
                }
            });
            // Runs up to 200 rounds of 20 ms, about 4 seconds, idling the main looper until the
            // launcher answers.
            for (int i = 0; i < 200 && !answer.isDone(); i++) {
                Thread.sleep(20);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // A success value would fail the cast to PaymentError, so this line also checks that
            // the launcher took the error path.
            assertEquals("Google Pay is not available", ((PaymentError) answer.get(1, TimeUnit.SECONDS)).message);
        } finally {
            System.clearProperty(auth.PassportConfig.PAYMENT_API_URL);
        }
    }

    // Built the way the app builds it: the account graph's factory for the payment sheet.
    private PaymentSheetController sheet(String oauthToken) {
        return sheet(oauthToken, new CvnCallbackHolder());
    }

    private PaymentSheetController sheet(String oauthToken, CvnCallbackHolder holder) {
        // The settings limit card networks to VISA.
        PaymentSettings settings = new PaymentSettings(new AppInfo("FoodApp", "1.0", "1", "release", null, "maker", "model"), new ArrayList<>(), new CardFilter(), new CardNetworks(List.of("VISA")), new LightPaymentTheme(), false, true, true, false, "label", "hint", "tag", 0);
        // The factory calls these suppliers. The PaymentFactory gets an Environment at the local
        // backend, and the payer carries the given OAuth token, which tests also pass to bind so
        // the bound card belongs to the same payer.
        DiaryProvider factory = new DiaryProvider(new PaymentArguments(settings, new ColorScheme()),
                () -> new PaymentFactory(RuntimeEnvironment.getApplication(), new Environment(baseUrl), ConsoleLoggingMode.DISABLED, 1),
                () -> new PaymentPayer(oauthToken, "uid-1", "payer@example.test"),
                () -> new Merchant("service-1"),
                () -> holder);
        return (PaymentSheetController) factory.get();
    }

    private PaymentApi.AuthResult start(PaymentSheetController sheet) throws Exception {
        CompletableFuture<Object> started = new CompletableFuture<>();
        // Every start pays for order-1 at 100.00 RUB and waits up to 20 seconds for the
        // AuthResult, on which tests then call startPayment.
        sheet.startBinding(new PaymentToken("order-1"), new OrderDetails("100.00", "RUB"), false, callback(started));
        return (PaymentApi.AuthResult) started.get(20, TimeUnit.SECONDS);
    }

    private String bind(String oauthToken) throws Exception {
        // PaymentState and PaymentService share this ApiCaller, which sends its requests to the
        // local backend's base URL.
        ApiCaller apiCaller = new ApiCaller(new HttpClient(new URL(baseUrl), null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        // The Dispatcher gets its own single-thread executors, so binding runs off the test thread
        // while bound.get blocks.
        Dispatcher dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
        CardRepository repository = new CardRepository(new SettingsHolder(oauthToken, null, null), new m_2("service-1"), new DefaultCardBinder(), null, new PaymentState(apiCaller), new PaymentService(apiCaller), "RUB", 225, dispatcher);
        CompletableFuture<BindResponse> bound = new CompletableFuture<>();
        Promise<BindResponse> promise = repository.bindNewCard(new NewCard("5555555555554444", "12", "99", "123", false));
        // Each handler returns Unit to satisfy Kotlin's function type. Either handler completes
        // bound, so get returns the bind response or throws its error.
        promise.onSuccess(value -> {
            bound.complete(value);
            return Unit.INSTANCE;
        }).onError(error -> {
            bound.completeExceptionally(error);
            return Unit.INSTANCE;
        });
        // The bind id becomes the card id that the payment uses.
        return bound.get(20, TimeUnit.SECONDS).bindId;
    }

    /**
     * A PaymentError becomes a PaymentErrorException, so the future can complete exceptionally
     * with an Exception whose message is the error's text.
     */
    private static Callback callback(CompletableFuture<Object> future) {
        return new Callback<Object, PaymentError>() {
            @Override
            public void onSuccess(Object value) {
                future.complete(value);
            }

            @Override
            public void onError(PaymentError error) {
                future.completeExceptionally(new PaymentErrorException(error));
            }
        };
    }

    /**
     * Works like callback, but for the CVN flow, which reports PaymentEvent values.
     */
    private static CvnCallbackWrapper wrapper(CompletableFuture<Object> future) {
        return new CvnCallbackWrapper() {
            @Override
            public void onSuccess(PaymentEvent value) {
                future.complete(value);
            }

            @Override
            public void onError(PaymentError error) {
                future.completeExceptionally(new PaymentErrorException(error));
            }
        };
    }

    /**
     * Carries only String.valueOf(error) as its message. The tests check its type, not its text.
     */
    private static final class PaymentErrorException extends Exception {
        PaymentErrorException(PaymentError error) {
            super(String.valueOf(error));
        }
    }
}
