/*
 * Checks the confirm-exit panel that BaseConfirmExitFragment sets up over the payment activity's
 * layout. ExitScreen inflates that layout, wires a recording Host as callbacks, creates a
 * ResultViewModel, and then calls setUpConfirmExitViews. Tests drive the panel through the model
 * and button clicks, then read visibility, titles and the Host's call list. The night-mode setting
 * is global, so tearDown restores the system-following default after each test.
 */
package payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yango.eats.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import paymentcallbacks.ScreenCallbacks;
import viewmodel.ResultViewModel;

/** The confirm-exit panel over a payment screen: asked for by the exit data, its buttons reach the host. */
@RunWith(RobolectricTestRunner.class)
public class BaseConfirmExitFragmentTest {

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void exitDataShowsThePanelWhoseConfirmClosesAndHideReachesTheHost() {
        ExitScreen screen = Robolectric.buildActivity(ExitScreen.class).setup().get();
        View panel = screen.findViewById(R.id.confirmExitContainer);
        // The panel stays hidden until the model asks for it.
        assertEquals(View.GONE, panel.getVisibility());

        // A screen's close tap, as the payment and card screens ask for it.
        screen.model.showConfirmDialog();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.exitButtonsContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.exitButtonsContainerInverse).getVisibility());
        assertEquals(screen.getString(R.string.paymentsdk_exit_title),
                ((TextView) screen.findViewById(R.id.titleConfirmExitTextView)).getText().toString());

        // Confirm reaches onCloseClick and hide reaches onExitConfirmed, recorded in click order.
        screen.findViewById(R.id.confirmButton).performClick();
        screen.findViewById(R.id.hideButton).performClick();
        assertEquals(List.of("close", "exit"), screen.host.calls);

        // Setting exitData to false hides the panel again.
        screen.model.exitData.setValue(Boolean.FALSE);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void darkThemeUsesTheInverseRowAndAPaymentAsksToCancelIt() {
        // Night mode is set before the activity is built, so the screen starts in the dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // With this extra set to true, the title switches to the cancel-payment text.
        Intent intent = new Intent().putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", true);
        ExitScreen screen = Robolectric.buildActivity(ExitScreen.class, intent).setup().get();

        assertTrue(screen.darkTheme);
        // The choice of row is already visible at setup, before the panel is asked for.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.exitButtonsContainerInverse).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.exitButtonsContainer).getVisibility());
        assertEquals(screen.getString(R.string.paymentsdk_cancel_payment_title),
                ((TextView) screen.findViewById(R.id.titleConfirmExitTextView)).getText().toString());

        screen.findViewById(R.id.hideButtonInverse).performClick();
        screen.findViewById(R.id.confirmButtonInverse).performClick();
        // The inverse buttons map the same way: hide gives "exit" and confirm gives "close".
        assertEquals(List.of("exit", "close"), screen.host.calls);
    }

    @Test
    public void withoutAHostTheButtonsDoNothing() {
        ExitScreen screen = Robolectric.buildActivity(ExitScreen.class).setup().get();
        // Callbacks are cleared after setup, so the buttons are already wired but find no
        // callbacks when clicked.
        screen.callbacks = null;

        screen.findViewById(R.id.confirmButton).performClick();
        screen.findViewById(R.id.hideButton).performClick();

        assertTrue(screen.host.calls.isEmpty());
    }

    /** A screen over the payment activity's layout, with the panel set up as the base class does it. */
    public static final class ExitScreen extends BaseConfirmExitFragment<ResultViewModel, ViewBinding> {
        public final Host host = new Host();
        public ResultViewModel model;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate and before inflation, so the layout is built
            // with it.
            setTheme(R.style.PaymentsdkYaTheme_Payments_Light);
            super.onCreate(savedInstanceState);
            View root = getLayoutInflater().inflate(R.layout.paymentsdk_activity_payment, null);
            // ViewBinding's only method is getRoot, so the lambda hands back the inflated root.
            binding = () -> root;
            setContentView(root);
            callbacks = host;
            model = new ViewModelProvider(this, new ViewModelFactory()).get(ResultViewModel.class);
            // This call runs last, after the binding, callbacks and model are all set.
            setUpConfirmExitViews();
        }

        @Override
        public ResultViewModel getViewModel() {
            return model;
        }

        @Override
        public ConstraintLayout getContainer() {
            // The container is looked up in the inflated root through the binding.
            return getBinding().getRoot().findViewById(R.id.container_layout);
        }

        @Override
        public void showConfirmExitLayout() {
        }

        @Override
        public void showContentLayout() {
        }
    }

    /**
     * Records onCloseClick and onExitConfirmed by name in call order; the other callbacks do
     * nothing.
     */
    static final class Host implements ScreenCallbacks {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCloseClick() {
            calls.add("close");
        }

        @Override
        public void onExitConfirmed() {
            calls.add("exit");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showSuccess(int titleRes) {
        }

        @Override
        public void showError(String message) {
        }

        @Override
        public void setDismissable(boolean dismissable) {
        }
    }
}
