/*
 * Tests SelectFragment's selection actions against a PaymentSelectViewModel filled by hand. The
 * first test attaches the fragment and loads a card and a wallet. DefaultSelectionAction then
 * publishes ContentState, the test marks position 1 in the adapter, and SubmitSelectionAction
 * publishes the wallet as the selected method. The second test never attaches the fragment. Its
 * adapter marks a method the view model's list does not hold, so submitting throws.
 */
package select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.payments.PaymentApi;
import payment.kit.PaymentInfo;
import payment.select.DefaultSelectionAction;
import payment.select.PaymentSelectViewModel;
import payment.select.SubmitSelectionAction;

@RunWith(RobolectricTestRunner.class)
public class SelectFragmentTest {

    @Test
    public void headerAndButtonActionsShowTheMethodsAndSubmitTheMarkedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectFragment fragment = new SelectFragment();
        // commitNow attaches the fragment synchronously, so its binding and adapter exist before
        // they are used.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // No bank app among the methods, so the screen needs no bank list from the payment API.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    // Any call to the payment API fails the test with the method's name.
                    throw new AssertionError(method.getName());
                });
        fragment.viewModel = new PaymentSelectViewModel(activity.getApplication(), api,
                new Handler(Looper.getMainLooper()), null, null);
        PaymentInfo.Wallet wallet = new PaymentInfo.Wallet("w1");
        // Order matters: the card sits at position 0 and the wallet at 1, and 1 is the position
        // marked below.
        fragment.viewModel.methods.add(new PaymentInfo.Card("b1"));
        fragment.viewModel.methods.add(wallet);

        new DefaultSelectionAction(fragment).invoke();
        PaymentSelectViewModel.ViewState.ContentState content =
                (PaymentSelectViewModel.ViewState.ContentState) fragment.viewModel.stateLiveData.getValue();
        // Marks position 1, the wallet, using the select data from the published state.
        fragment.adapter.setMethods(content.selectData, 1, false);
        // Both methods show as rows.
        assertEquals(2, fragment.getBinding().recyclerView.getAdapter().getItemCount());

        new SubmitSelectionAction(fragment).invoke();
        // assertSame requires the exact wallet instance added above, not an equal copy.
        assertSame(wallet, ((PaymentSelectViewModel.ViewState.MethodSelectedState) fragment.viewModel.stateLiveData.getValue()).method);
    }

    @Test
    public void submittingAMethodThatIsNoLongerLoadedFails() {
        SelectFragment fragment = new SelectFragment();
        fragment.viewModel = new PaymentSelectViewModel(org.robolectric.RuntimeEnvironment.getApplication(),
                (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(), new Class<?>[]{PaymentApi.class},
                        (proxy, method, args) -> null), new Handler(Looper.getMainLooper()), null, null);
        // The row click handler does nothing.
        fragment.adapter = new methods.MethodsAdapter(position -> { });
        // The view model's method list stays empty, so the wallet marked at position 0 has no
        // loaded method behind it.
        fragment.adapter.setMethods(methods.MethodsAdapter.Companion.buildSelectData(
                java.util.Collections.singletonList(new PaymentInfo.Wallet("gone")), false, 0), 0, false);
        try {
            new SubmitSelectionAction(fragment).invoke();
            org.junit.Assert.fail();
        } catch (RuntimeException e) {
            // The exception message is compared exactly.
            assertEquals("Invalid state. Selected method is empty.", e.getMessage());
        }
    }
}
