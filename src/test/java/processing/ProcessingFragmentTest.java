/*
 * Runs ProcessingFragment inside a real FragmentActivity. Its view model is wired to a payment
 * whose status callback takes answers from a queue, and every Callbacks call is recorded as text.
 * Adding the fragment triggers the first status check, which takes the first queued answer.
 * onActionClick triggers the second check, which takes the next answer. Each looper idle lets the
 * view model publish its state and the fragment redraw before the asserts run.
 */
package processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.payments.PaymentApi;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import ixvolia.Callback;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;
import processingmodel.ProcessingViewModel;

@RunWith(RobolectricTestRunner.class)
public class ProcessingFragmentTest {
    /**
     * Each entry has the form name=SimpleClass:value for the first argument, so assertions can
     * match calls by prefix.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void screenChecksThePaymentOnOpenAndAgainOnTheButtonUntilTheBankHasPaid() {
        // The bank answers "still processing" first, then "paid".
        Deque<PollingResult> answers = new ArrayDeque<>(Arrays.asList(PollingResult.WAIT_FOR_PROCESSING, PollingResult.SUCCESS));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so the fragment's views are inflated under this theme.
        activity.setTheme(com.yango.eats.R.style.PaymentsdkYaTheme_Payments_Light);
        // The test fills this activity-scoped model before adding the fragment and later reads its
        // state, so it relies on the fragment using the same instance.
        ProcessingViewModel model = new ViewModelProvider(activity).get(ProcessingViewModel.class);
        model.paymentInfo = new PaymentInfo.Card("card-1");
        // Each call hands the next queued answer to the callback in the third argument. A third
        // call would pass null, because poll on an empty deque returns null.
        model.payment = (PaymentApi.AuthResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentApi.AuthResult.class}, (proxy, method, args) -> {
                    ((Callback) args[2]).onSuccess(answers.poll());
                    return null;
                });
        ProcessingFragment fragment = new ProcessingFragment();
        fragment.callbacks = (ProcessingFragment.Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProcessingFragment.Callbacks.class}, (proxy, method, args) -> {
                    // args is null for methods with no parameters, and a null first argument is
                    // logged as null instead of by its class.
                    calls.add(method.getName() + "=" + (args == null ? null : args[0] == null ? null : args[0].getClass().getSimpleName() + ":" + args[0]));
                    return null;
                });
        // commitNow attaches the fragment synchronously, so its view and binding exist on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Still processing after the first check: the cover is up, the payer's form is kept.
        assertTrue(model.state.getValue() instanceof ProcessingViewModel.State.Failure);
        assertEquals(View.VISIBLE, fragment.getBinding().progressResultView.getVisibility());
        // The recorded list doubles as the failure message.
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("setPersonalInfo=")));

        fragment.onActionClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The count of 2 covers both checks: the one made on open and the one from the button.
        assertEquals(2, ((ProcessingViewModel.State.Success) model.state.getValue()).awaitTryCount);
        assertEquals(View.GONE, fragment.getBinding().progressResultView.getVisibility());
        // Only the last recorded call counts here, so earlier button states during the retry do
        // not matter.
        assertTrue(calls.get(calls.size() - 1).startsWith("setButtonState=Normal"));
    }
}
