/*
 * Attaches PaymentResultFragment to a real FragmentActivity. The view model's payment is a dynamic
 * proxy that answers every call through the callback passed to it. The fragment's Callbacks are a
 * second proxy that records each call as its method name followed by its arguments. Each test sets
 * answer, clicks the action, idles the main looper and compares the recorded calls in order.
 */
package paymentresult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.payments.PaymentApi;
import com.yango.eats.R;
import ixvolia.Callback;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;

@RunWith(RobolectricTestRunner.class)
public class PaymentResultFragmentTest {
    /**
     * Each entry is one Callbacks call, for example ["setButtonEnabled", false]. A call with no
     * arguments gives a list holding only the name, such as ["onClose"].
     */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * The payment proxy reads this when it is called, so changing it between clicks changes only
     * the outcome of the next click.
     */
    private Object answer;

    @Test
    public void refusedPaymentIsShownAsADialogToRetryAndThePaidOneClosesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentResultFragment fragment = open(activity);
        ((CompoundButton) fragment.requireView().findViewById(R.id.save_card_switch)).setChecked(true);

        answer = PaymentError.Factory.fromMessage("refused");
        fragment.onActionClick();
        // Idling runs the work posted to the main looper, so the callbacks are recorded before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected order is: the switch's checked value is passed on, then the button is
        // disabled, and the refusal dialog comes last with its title and retry and close labels.
        assertEquals(Arrays.asList("setSaveCardOnPayment", true), calls.get(0));
        assertEquals(Arrays.asList("setButtonEnabled", false), calls.get(1));
        assertEquals(Arrays.asList("showDialog", activity.getString(R.string.paymentsdk_error_title),
                activity.getString(R.string.paymentsdk_retry_button), activity.getString(R.string.paymentsdk_close_button)),
                calls.get(calls.size() - 1));

        answer = PollingResult.SUCCESS;
        fragment.onActionClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("onClose"), calls.get(calls.size() - 1));
    }

    @Test
    public void paymentTheBankStillProcessesIsAWarningThatOnlyCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentResultFragment fragment = open(activity);

        answer = PollingResult.WAIT_FOR_PROCESSING;
        fragment.onActionClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is expected with the processing warning, the close label and null in place of
        // a second button, so it offers only closing.
        assertEquals(Arrays.asList("showDialog", activity.getString(R.string.paymentsdk_processing_warning),
                activity.getString(R.string.paymentsdk_close_button), null), calls.get(calls.size() - 1));
    }

    private PaymentResultFragment open(FragmentActivity activity) {
        PaymentResultViewModel model = new ViewModelProvider(activity).get(PaymentResultViewModel.class);
        model.paymentInfo = new PaymentInfo.Card("card-1");
        // The proxy ignores which method was called and always takes args[2] as the Callback.
        // Every call on AuthResult must therefore pass its callback third. A PaymentError goes to
        // onError and any other answer goes to onSuccess.
        model.payment = (PaymentApi.AuthResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentApi.AuthResult.class}, (proxy, method, args) -> {
                    Callback callback = (Callback) args[2];
                    if (answer instanceof PaymentError) {
                        callback.onError(answer);
                    } else {
                        callback.onSuccess(answer);
                    }
                    return null;
                });
        PaymentResultFragment fragment = new PaymentResultFragment();
        fragment.callbacks = (PaymentResultFragment.Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentResultFragment.Callbacks.class}, (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    if (args != null) {
                        call.addAll(Arrays.asList(args));
                    }
                    calls.add(call);
                    return null;
                });
        // commitNow attaches the fragment synchronously, so its view exists when the test looks up
        // the switch by id.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
