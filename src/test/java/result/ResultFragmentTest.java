/*
 * Drives ResultFragment's action button against a payment that answers at once, either paid or
 * refused, and records every Callbacks call as its method name and first argument. open builds the
 * activity, fills the activity-scoped ResultViewModel, and commits the fragment. Each test then
 * clicks and idles the looper. find returns the first recorded call with a given name and last
 * returns the latest one. A test can therefore check both the state set when a retry starts and
 * the state it ends in.
 */
package result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.payment.PaymentViewCallbacks;
import app.payments.PaymentApi;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import ixvolia.Callback;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import paymentkit.PersonalInfo;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {
    /**
     * Index 0 holds the method name and index 1 the first argument, or null when there is none.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Test
    public void refusedPaymentKeepsThePayersFormAndGivesTheButtonBackForARetry() {
        ResultFragment fragment = open(false);
        // A name typed before the click is used to check that the form survives a refusal.
        fragment.delegate.personalInfoView.firstName.getEditText().setText("Ann");

        fragment.onActionClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first setButtonEnabled call turns the button off while the payment runs.
        assertEquals(false, find("setButtonEnabled")[1]);
        // The form handed back after the refusal still holds what the payer typed.
        PersonalInfo kept = (PersonalInfo) find("setPersonalInfo")[1];
        assertEquals("Ann", kept.firstName);
        // The latest setButtonEnabled call gives the button back for a retry.
        assertEquals(true, last("setButtonEnabled")[1]);
        // After a refusal the latest button state is still Progress, even though the button is
        // enabled again.
        assertTrue(last("setButtonState")[1] instanceof PaymentButtonView.ButtonState.Progress);
    }

    @Test
    public void paidPaymentSetsTheButtonBackToNormal() {
        ResultFragment fragment = open(true);

        fragment.onActionClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, last("setButtonEnabled")[1]);
        // Normal is a singleton, so comparing with INSTANCE checks that exact object.
        assertEquals(PaymentButtonView.ButtonState.Normal.INSTANCE, last("setButtonState")[1]);
    }

    private ResultFragment open(boolean paid) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so its views inflate under this theme.
        activity.setTheme(com.yango.eats.R.style.PaymentsdkYaTheme_Payments_Light);
        ResultViewModel model = new ViewModelProvider(activity).get(ResultViewModel.class);
        model.paymentInfo = new PaymentInfo.Card("card-1");
        model.payment = payment(paid);
        // The view callbacks answer null to every call.
        model.viewCallbacks = (PaymentViewCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PaymentViewCallbacks.class}, (proxy, method, args) -> null);
        ResultFragment fragment = new ResultFragment();
        fragment.callbacks = (ResultFragment.Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ResultFragment.Callbacks.class}, (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
        // commitNow attaches synchronously, so the fragment's views exist when it is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    // The started payment answers at once: paid, or refused by the bank.
    static PaymentApi.AuthResult payment(boolean paid) {
        return (PaymentApi.AuthResult) Proxy.newProxyInstance(PaymentApi.AuthResult.class.getClassLoader(),
                new Class<?>[]{PaymentApi.AuthResult.class}, (proxy, method, args) -> {
                    // The callback is the third argument of whichever method is called.
                    Callback callback = (Callback) args[2];
                    if (paid) {
                        callback.onSuccess(payment.kit.PollingResult.SUCCESS);
                    } else {
                        // A refusal reaches the fragment as an error built from a plain message.
                        callback.onError(PaymentError.Factory.fromMessage("refused"));
                    }
                    return null;
                });
    }

    /**
     * Throws an AssertionError naming the method if it was never called.
     */
    private Object[] find(String name) {
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                return call;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Scans the whole list and keeps the last match.
     */
    private Object[] last(String name) {
        Object[] found = null;
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                found = call;
            }
        }
        if (found == null) {
            throw new AssertionError(name);
        }
        return found;
    }
}
