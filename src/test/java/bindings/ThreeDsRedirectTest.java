/*
 * Drives one PaymentResultHandler through JSON replies of a payment status check and asserts two
 * things: the poll decision, and what the handler asked a recording MethodPerformer to show. Each
 * reply goes from text through ContentParser and ParseItemFunction into a CheckPaymentResponse.
 * checkResponse then gives retry or done, and handleResponse gives the final promise. The shared
 * state is the shown list, where the performer appends each redirect URL and a "finished" marker,
 * so its order records the calls. Promises are read through callbacks that must fire before
 * registration returns, or the helpers see nothing.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.async.Outcome;
import app.async.PollStatus;
import app.async.Promise;
import async.ContentParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A status check's reply as the payment poll reads it: 3-D Secure pages shown once each, then the bank's verdict. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDsRedirectTest {
    /**
     * JUnit builds a new test instance per test method, so this record of performer calls starts
     * empty in each test.
     */
    private final List<String> shown = new ArrayList<>();
    private final MethodPerformer performer = new MethodPerformer() {
        @Override
        public void onRedirect(String url) {
            shown.add(url);
        }

        @Override
        public void onFinished() {
            shown.add("finished");
        }
    };
    // As PaymentController.retryCheck builds it around one caller.
    private final PaymentResultHandler handler = new PaymentResultHandler(new ResultPoller(performer), new StatusHandler(performer), new ErrorHandler(performer));

    @Test
    public void eachNew3dsPageIsShownOnceWhileThePaymentWaitsAndSuccessEndsThePoll() throws Exception {
        String page = "https://bank.example/3ds?md=1";
        // The first reply with a redirect page while the payment waits keeps the poll going with
        // retry.
        assertEquals(PollStatus.retry, handler.checkResponse(reply("{\"status\":\"wait_for_notification\",\"status_3ds\":\"required\",\"payment_method_full\":\"card-x1\",\"redirect_3ds_url\":\"" + page + "\"}")).requireValue());
        // An identical reply still gives retry, yet the assertion below expects the page recorded
        // only once.
        assertEquals(PollStatus.retry, handler.checkResponse(reply("{\"status\":\"wait_for_notification\",\"status_3ds\":\"required\",\"payment_method_full\":\"card-x1\",\"redirect_3ds_url\":\"" + page + "\"}")).requireValue());
        assertEquals(List.of(page), shown);
        // A different redirect URL while still waiting is recorded as a second page.
        assertEquals(PollStatus.retry, handler.checkResponse(reply("{\"status\":\"wait_for_notification\",\"status_3ds\":\"required\",\"payment_method_full\":\"card-x1\",\"redirect_3ds_url\":\"https://bank.example/3ds?md=2\"}")).requireValue());

        CheckPaymentResponse paid = reply("{\"status\":\"success\",\"status_3ds\":\"passed\",\"payment_method_full\":\"card-x1\",\"rrn\":\"rrn-7\"}");
        // A success reply ends the poll with done; handleResponse then resolves the promise with a
        // PaymentResult built from the same reply.
        assertEquals(PollStatus.done, handler.checkResponse(paid).requireValue());
        PaymentResult result = (PaymentResult) resolved(handler.handleResponse(paid));

        assertEquals("card-x1", result.paymentMethod);
        assertEquals("rrn-7", result.rrn);
        // The finish comes after both pages, so the list holds the two URLs in arrival order and
        // then the marker.
        assertEquals(List.of(page, "https://bank.example/3ds?md=2", "finished"), shown);
    }

    @Test
    public void paymentThe3dsCheckFailsIsRefusedWithTheBanksStatus() throws Exception {
        CheckPaymentResponse failed = reply("{\"status\":\"fail\",\"status_code\":\"3ds_fail\",\"status_desc\":\"Authentication failed\",\"status_3ds\":\"failed\",\"payment_method_full\":\"card-x1\"}");
        // The 3-D Secure status is parsed from status_3ds even though the refusal below is judged
        // on status.
        assertEquals("failed", failed.status3ds);

        Object error = rejected(handler.handleResponse(failed));

        // The message argument prints the error, so a wrong type shows what arrived instead.
        assertTrue(String.valueOf(error), error instanceof StatusError);
        assertEquals("fail", ((StatusError) error).status);
        // A failed check never redirects and never finishes.
        assertTrue(shown.isEmpty());
    }

    @Test
    public void replyWithoutThePaymentMethodIsNotAStatus() {
        // Without payment_method_full the reply does not parse into a response; the parse yields a
        // failed outcome instead.
        assertTrue(parse("{\"status\":\"success\",\"status_3ds\":\"passed\"}").isFailure());
    }

    private static CheckPaymentResponse reply(String json) {
        // The cast makes a reply that parses to any other type fail the test.
        return (CheckPaymentResponse) parse(json).requireValue();
    }

    private static Outcome<?> parse(String json) {
        // The text is first parsed into the parser's tree and unwrapped, then ParseItemFunction
        // maps that tree to an Outcome holding a response or a failure.
        return (Outcome<?>) ParseItemFunction.INSTANCE.invoke(new ContentParser().parse(json).requireValue());
    }

    private static Object resolved(Promise<?> promise) {
        // The reference is only a holder the lambda may write; it is read right after
        // registration, so a promise that completes later gives null.
        AtomicReference<Object> value = new AtomicReference<>();
        promise.onSuccess(v -> {
            value.set(v);
            return Unit.INSTANCE;
        });
        return value.get();
    }

    private static Object rejected(Promise<?> promise) {
        AtomicReference<Object> value = new AtomicReference<>();
        // Same as resolved, but captures the rejection value instead.
        promise.onError(e -> {
            value.set(e);
            return Unit.INSTANCE;
        });
        return value.get();
    }
}
