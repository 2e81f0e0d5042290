/*
 * Base payment screen that drives an in-place confirm-exit panel over its bound layout. A subclass
 * must set binding before setUpConfirmExitViews runs. That method sets the panel title from an
 * intent flag, shows the button row that matches darkTheme, attaches click listeners to both rows
 * and observes the view model's exit data. setConfirmExitVisible swaps the panel and the main
 * content through a ConstraintSet applied to the container that PaymentScreen supplies.
 * ViewModelFactory creates view models for the screen.
 */
package payment2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yango.eats.R;

import ii.l_2;
import q1.o_2;
import androidx.viewbinding.ViewBinding;
import ixvolia.Dispatcher;
import paymentcallbacks.ScreenCallbacks;
import viewmodel.BaseViewModel;
import viewmodel.ResultViewModel;

public abstract class BaseConfirmExitFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends PaymentBaseActivity
        implements PaymentScreen<VM, VB> {

    public static final int UNSET_VALUE = 0;
    /**
     * Fixed when the instance is created; setUpConfirmExitViews reads it to pick the button row.
     */
    public final boolean darkTheme = com.yandex.passport.common.util.d_2.y();

    public VB binding;
    public ScreenCallbacks callbacks;

    public ScreenCallbacks getCallbacks() {
        return callbacks;
    }

    /**
     * Returns null here, so setUpConfirmExitViews skips the exit-data observer unless a subclass
     * overrides this method.
     */
    public VM getViewModel() {
        return null;
    }

    /**
     * Throws NullPointerException with a message instead of returning null, so views are never
     * looked up on a missing binding.
     */
    public final VB getBinding() {
        VB binding = this.binding;
        if (binding == null) {
            throw new NullPointerException("Binding is not initialized");
        }
        return binding;
    }

    public final void setUpConfirmExitViews() {
        // Every view below is found by id and null-checked, so a layout that lacks some of them is
        // tolerated.
        View root = getBinding().getRoot();
        TextView confirmExitTitle = root.findViewById(R.id.titleConfirmExitTextView);
        if (confirmExitTitle != null) {
            Intent intent = getIntent();
            // With no intent, null is passed to unboxOrFalse; with an intent, the extra defaults
            // to false when it is absent.
            boolean paymentContext = Dispatcher.unboxOrFalse(intent != null
                    ? intent.getBooleanExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false)
                    : null);
            // true picks the cancel-payment title, false the generic exit title.
            int title = paymentContext ? R.string.paymentsdk_cancel_payment_title : R.string.paymentsdk_exit_title;
            confirmExitTitle.setText(title);
        }
        // 0 is View.VISIBLE and 8 is View.GONE. The dark theme shows the inverse row and hides the
        // regular one, and the light theme does the reverse, so only one row is shown.
        if (this.darkTheme) {
            LinearLayout exitButtonsContainerInverse = root.findViewById(R.id.exitButtonsContainerInverse);
            if (exitButtonsContainerInverse != null) {
                exitButtonsContainerInverse.setVisibility(0);
            }
            LinearLayout exitButtonsContainer = root.findViewById(R.id.exitButtonsContainer);
            if (exitButtonsContainer != null) {
                exitButtonsContainer.setVisibility(8);
            }
        } else {
            LinearLayout exitButtonsContainerInverse2 = root.findViewById(R.id.exitButtonsContainerInverse);
            if (exitButtonsContainerInverse2 != null) {
                exitButtonsContainerInverse2.setVisibility(8);
            }
            LinearLayout exitButtonsContainer2 = root.findViewById(R.id.exitButtonsContainer);
            if (exitButtonsContainer2 != null) {
                exitButtonsContainer2.setVisibility(0);
            }
        }
        // Listeners go on both rows whatever the theme, so whichever row is visible responds.
        TextView hideButtonInverse = root.findViewById(R.id.hideButtonInverse);
        if (hideButtonInverse != null) {
            hideButtonInverse.setOnClickListener(new com.yandex.passport.internal.push.PaymentExitClickListener(10, this));
        }
        TextView hideButton = root.findViewById(R.id.hideButton);
        if (hideButton != null) {
            hideButton.setOnClickListener(
                    new com.yandex.passport.internal.push.PaymentExitClickListener(8, this));
        }
        TextView confirmButtonInverse = root.findViewById(R.id.confirmButtonInverse);
        if (confirmButtonInverse != null) {
            confirmButtonInverse.setOnClickListener(new com.yandex.passport.internal.ui.authsdk.ScreensActionClickListener(6, this));
        }
        TextView confirmButton = root.findViewById(R.id.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new com.yandex.passport.internal.ui.authsdk.ScreensActionClickListener(6, this));
        }
        BaseViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData exitData = viewModel.getExitData();
            if (exitData != null) {
                // The observer is bound to this screen as lifecycle owner, so LiveData stops
                // delivering updates once the screen is destroyed.
                exitData.observe(this, new ConfirmExitObserver(this));
            }
        }
    }

    /**
     * Sets confirmExitContainer and content_layout to opposite visibilities: a visible panel means
     * hidden content, and vice versa. o_2.a receives the container and a new q1.b_2 before applyTo
     * commits the changes.
     */
    public final void setConfirmExitVisible(boolean visible) {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning first means only the two visibilities set below change from the container's
        // current constraints.
        constraintSet.clone(getContainer());
        if (visible) {
            showConfirmExitLayout();
            constraintSet.setVisibility(R.id.confirmExitContainer, 0);
            showContentLayout();
            constraintSet.setVisibility(R.id.content_layout, 8);
        } else {
            showConfirmExitLayout();
            constraintSet.setVisibility(R.id.confirmExitContainer, 8);
            showContentLayout();
            constraintSet.setVisibility(R.id.content_layout, 0);
        }
        o_2.a(getContainer(), new q1.b_2());
        constraintSet.applyTo(getContainer());
    }

    /**
     * Returns a ResultViewModel when l_2.a holds for the requested class and
     * ResultViewModel.class; every other request throws IllegalStateException.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (l_2.a(modelClass, ResultViewModel.class)) {
                return (T) new ResultViewModel();
            }
            throw new IllegalStateException("Unknown view model");
        }
    }
}
