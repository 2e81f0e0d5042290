/*
 * Builds a ChallengerViewModel whose payment API returns a real CardBindingPresenter over a
 * BindingService proxy. The proxy records each call's arguments, resolves with the given answer,
 * or rejects when that answer is a PaymentException. An SMS challenge is set before verifySbpToken
 * runs. The view model switches to Processing at once and returns to Idle after the looper
 * processes the settled promise.
 */
package ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.async.Promises;
import app.card.bind.CardBindingPresenter;
import app.payments.PaymentApi;
import bindings.BindingService;
import bindings.ChallengeType;
import bindings.GuessResult;
import bindings.PaymentException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.kit.ChallengeInfo;
import payment.kit.PaymentInfo;
import sbpstate.ChallengerState;

/** What the SBP challenge does with the bank's answer to an SMS code: a wrong code with tries left, a failure on the way. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeVerificationOutcomesTest {
    /**
     * Arguments of every service call, in call order.
     */
    private final List<Object[]> sent = new ArrayList<>();

    private ChallengerViewModel viewModel(Object answer) {
        BindingService service = (BindingService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{BindingService.class}, (proxy, method, args) -> {
            sent.add(args);
            // The same answer is returned for every method the presenter calls on the service.
            return answer instanceof PaymentException ? Promises.rejected((PaymentException) answer) : Promises.resolved(answer);
        });
        CardBindingPresenter presenter = new CardBindingPresenter(null, service, null);
        // Every PaymentApi method returns the same presenter.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PaymentApi.class}, (proxy, method, args) -> presenter);
        ChallengerViewModel viewModel = new ChallengerViewModel(api);
        // The challenge must be set before verification, since it carries the token and
        // verification id.
        viewModel.challenge.setValue(new Pair<>(new PaymentInfo.AmountInfo("token-1", null, null, null, null, null, null),
                new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", null, null, "Bank", null)));
        return viewModel;
    }

    @Test
    public void wrongSmsCodeWithTriesLeftIsPublishedAsIncorrect() {
        ChallengerViewModel viewModel = viewModel(new GuessResult(2, 2));
        List<Object> messages = new ArrayList<>();
        viewModel.messages.observeForever(messages::add);

        viewModel.verifySbpToken("000000");
        // Processing is published synchronously, before any main-looper work runs.
        assertEquals(ChallengerState.Processing.INSTANCE, viewModel.actions.getValue());
        shadowOf(Looper.getMainLooper()).idle();

        // Index 3 carries the challenge type and index 2 the entered code.
        assertEquals(ChallengeType.smsChallenge, sent.get(0)[3]);
        assertEquals("000000", sent.get(0)[2]);
        assertEquals(ChallengeInfo.Status.Incorrect, viewModel.verificationResult.getValue());
        // A wrong code is reported through verificationResult, not through the WrongCode message.
        assertFalse(messages.contains(ChallengerViewModel.Message.WrongCode.INSTANCE));
        assertEquals(ChallengerState.Idle.INSTANCE, viewModel.actions.getValue());
    }

    @Test
    public void verificationLostOnTheNetworkEndsInTheErrorAndNoResult() {
        ChallengerViewModel viewModel = viewModel(new PaymentException(4, 1, null, null, "offline"));
        List<Object> messages = new ArrayList<>();
        viewModel.messages.observeForever(messages::add);

        viewModel.verifySbpToken("123456");
        shadowOf(Looper.getMainLooper()).idle();

        // The error must be the last message, so nothing is published after it.
        Object last = messages.get(messages.size() - 1);
        assertTrue(String.valueOf(messages), last instanceof ChallengerViewModel.Message.ErrorMessage);
        // kind equals the first constructor argument of the rejected exception.
        assertEquals(4, ((ChallengerViewModel.Message.ErrorMessage) last).error.kind);
        // A failed verification publishes no result at all.
        assertEquals(null, viewModel.verificationResult.getValue());
        assertEquals(ChallengerState.Idle.INSTANCE, viewModel.actions.getValue());
    }
}
