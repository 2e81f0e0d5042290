/*
 * Tests two pieces that need no backend. MethodChain applies its added steps in order, each taking
 * the PaymentMethods the previous step produced. ChallengeParser turns a JSON challenge into a
 * ChallengeInfo. Promises are read by reaching into PromiseImpl's result future rather than
 * through callbacks.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.async.ExceptionEvent;
import app.async.Promise;
import app.async.PromiseImpl;
import app.async.Promises;
import app.async.Result;
import async.ContentParser;

@RunWith(RobolectricTestRunner.class)
public class MethodChainTest {
    /**
     * Assumes the promise is a PromiseImpl whose resultFuture holds a Result.Value. get blocks
     * until the result is set, and any other Result makes the cast throw ClassCastException.
     */
    private static Object value(Object promise) throws Exception {
        return ((Result.Value<?>) ((PromiseImpl<?>) promise).resultFuture.get()).value;
    }

    @Test
    public void stepsRunInOrderOnThePreviousOutput() throws Exception {
        List<String> seen = new ArrayList<>();
        MethodChain chain = new MethodChain();
        chain.addMethod(methods -> {
            seen.add("google pay");
            // Copies every field except googlePay, which becomes true. The constructor order is
            // methods, yandex, googlePay, sbp, sbpToken, tinkoff.
            return (Promise) Promises.success(new PaymentMethods(methods.methods, methods.yandex, true, methods.sbp, methods.sbpToken, methods.tinkoff));
        });
        chain.addMethod(methods -> {
            // Records the googlePay flag it was handed. "true" proves this step saw the first
            // step's output and not the chain's input, which was all false.
            seen.add("sbp after " + methods.googlePay);
            return (Promise) Promises.success(new PaymentMethods(methods.methods, methods.yandex, methods.googlePay, true, methods.sbpToken, methods.tinkoff));
        });
        PaymentMethods result = (PaymentMethods) value(chain.apply(new PaymentMethods(Collections.emptyList(), false, false, false, false, false)));

        assertEquals(2, seen.size());
        assertEquals("sbp after true", seen.get(1));
        // Both flags are set, so the second step's output is the chain's result.
        assertTrue(result.googlePay && result.sbp);
        PaymentMethods input = new PaymentMethods(Collections.emptyList(), false, false, false, false, false);
        // A chain with no steps hands back the very input object, not a copy.
        assertSame(input, value(new MethodChain().apply(input)));
    }

    @Test
    public void challengeIsReadAndUnknownMethodRefused() throws Exception {
        // The JSON uses snake_case keys: verification_id is read into verificationId and
        // masked_phone_for_sms into maskedPhone.
        JSONObject json = new JSONObject().put("method", "sms_challenge").put("status", "wait").put("authorize_currency", "RUB").put("verification_id", "v1").put("masked_phone_for_sms", "+7***12");
        ChallengeInfo info = (ChallengeInfo) ChallengeParser.INSTANCE.invoke(ContentParser.toEventValue(json));
        assertEquals(ChallengeType.smsChallenge, info.method);
        assertEquals("v1", info.verificationId);
        assertEquals("+7***12", info.maskedPhone);
        try {
            // json.put changes the same object, so only the method value differs from the accepted
            // case. A method the parser does not know makes it throw ExceptionEvent.
            ChallengeParser.INSTANCE.invoke(ContentParser.toEventValue(json.put("method", "3ds")));
            throw new AssertionError("accepted");
        } catch (ExceptionEvent e) {
            assertEquals("Unsupported challenge method", e.getMessage());
        }
    }
}
