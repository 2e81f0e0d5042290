/*
 * Checks that PaymentEventListener turns redirect, challenge and cancel events into PaymentAction
 * values for a CallbackWrapper, and that delivery waits for the main looper. The callback collects
 * actions in order and fails the test on any error.
 */
package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bindings.ChallengeData;
import bindings.ChallengeType;
import common.RedirectUri;
import ig.CallbackWrapper;
import payment.kit.ChallengeInfo;
import payment.kit.PaymentError;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentEventListenerTest {
    @Test
    public void paymentEventsBecomeScreenActionsOnTheMainThread() {
        List<PaymentAction> actions = new ArrayList<>();
        PaymentEventListener listener = new PaymentEventListener(new CallbackWrapper() {
            @Override
            public void onSuccess(PaymentAction value) {
                actions.add(value);
            }

            @Override
            public void onError(PaymentError error) {
                throw new AssertionError(error);
            }
        });
        // The events are posted rather than delivered at once, so the list stays empty until the
        // looper is idled.
        listener.onRedirect(new RedirectUri("https://bank.test/3ds"));
        // The challenge's type, id and masked phone must carry over into ChallengeInfo, with
        // smsChallenge becoming SmsChallenge.
        listener.onChallenge(new ChallengeData(ChallengeType.smsChallenge, "v1", "+7***12", null, "Bank", null));
        listener.onCancelled();
        assertTrue(actions.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // Order is kept: the redirect becomes Show3ds with its URL, the challenge becomes
        // ShowChallenge, and cancel becomes the single Done instance.
        assertEquals(3, actions.size());
        assertEquals("https://bank.test/3ds", ((PaymentAction.Show3ds) actions.get(0)).url);
        ChallengeInfo challenge = ((PaymentAction.ShowChallenge) actions.get(1)).challengeInfo;
        assertEquals(ChallengeInfo.Type.SmsChallenge, challenge.type);
        assertEquals("v1", challenge.challengeId);
        assertEquals("+7***12", challenge.maskedPhone);
        assertSame(PaymentAction.Done.INSTANCE, actions.get(2));
    }
}
