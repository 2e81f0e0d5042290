/*
 * Checks the random-amount challenge path from typed text to a published result. A
 * ChallengerInputView in dotted mode is set up with a FormatCodeRef on the view model. Typing an
 * amount leads to exactly one BindingService call, whose promise resolves with a guess result. The
 * test polls the looper until verificationResult is set, then checks the arguments sent and that
 * Correct was published.
 */
package ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.async.Promises;
import app.card.bind.CardBindingPresenter;
import app.payments.PaymentApi;
import bindings.BindingService;
import bindings.GuessResult;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;
import kotlin.Pair;
import payment.kit.ChallengeInfo;
import payment.kit.PaymentInfo;

@RunWith(RobolectricTestRunner.class)
public class ChallengerViewModelTest {
    @Test
    public void enteredAmountIsVerifiedAndACorrectGuessIsPublished() throws Exception {
        List<Object[]> sent = new ArrayList<>();
        // Every service call is recorded and resolves at once with the same guess result.
        BindingService service = (BindingService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{BindingService.class}, (proxy, method, args) -> {
            sent.add(args);
            return Promises.resolved(new GuessResult(1, 2));
        });
        CardBindingPresenter presenter = new CardBindingPresenter(null, service, null);
        // Every PaymentApi method returns the presenter above.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PaymentApi.class}, (proxy, method, args) -> presenter);
        ChallengerViewModel viewModel = new ChallengerViewModel(api);
        viewModel.challenge.setValue(new Pair<>(new PaymentInfo.AmountInfo("token-1", null, null, null, null, null, null),
                new ChallengeInfo(ChallengeInfo.Type.RandomAmount, "verification-1", null, "1.23", "Bank", null)));
        ChallengerInputView input = new ChallengerInputView(RuntimeEnvironment.getApplication(), null);
        input.setup(ChallengerInputView.InputType.Dotted, new FormatCodeRef(viewModel));

        input.binding.input.setText("123");
        // Up to 100 rounds of idling and a 20 ms sleep, about two seconds in all. The loop ends
        // early once a result appears, and if none arrives the asserts below fail.
        for (int i = 0; i < 100 && viewModel.verificationResult.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Typing the code must lead to exactly one verification call.
        assertEquals(1, sent.size());
        assertEquals("token-1", sent.get(0)[0]);
        assertEquals("verification-1", sent.get(0)[1]);
        // The typed digits 123 reach the service as 1.23.
        assertEquals("1.23", sent.get(0)[2]);
        assertEquals(ChallengeInfo.Status.Correct, viewModel.verificationResult.getValue());
    }
}
