/*
 * Shows the result screen and connects it to a shared view model in both directions: the host's
 * pay button reaches the model through onActionClick, and the model's state comes back through two
 * observers. The model lives in the activity's store, so it is the same instance the host filled
 * with the payment and its PaymentInfo. The callbacks field must be set before the view is
 * created, because a Success state calls onClose on it.
 */
package paymentresult;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.ui.domik.chooselogin.PaymentScreensObserver;
import com.yandex.passport.internal.ui.social.gimap.PaymentSwitchCheckedListener;
import com.yango.eats.R;
import payment2.PaymentCallbacks;

/**
 * The payment result screen: the host's pay button pays, a refused or still processed payment is
 * shown as a dialog, a paid one closes the screen; its switch tells the host to save the card.
 */
public final class PaymentResultFragment extends Fragment {
    public static final int RESULT_CODE = 0;
    public static final int classInit = 0;

    public Callbacks callbacks;
    public PaymentResultViewModel viewModel;

    /** The text of an optional string resource, or null. */
    public static String getText(Integer res, Context context) {
        // Error and Warning keep their button texts as nullable Integers; a null one stays null
        // here instead of reaching getString.
        return res != null ? context.getString(res) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.paymentsdk_fragment_payment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CompoundButton) view.findViewById(R.id.save_card_switch)).setOnCheckedChangeListener(new PaymentSwitchCheckedListener(1, this));
        // Scoping the model to requireActivity() makes the fragment share the host's filled
        // instance rather than get a fresh, empty one.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentResultViewModel.class);
        viewModel.state.observe(getViewLifecycleOwner(), new PaymentScreensObserver(0, this));
        // Observers tied to the view's lifecycle stop when the view is destroyed and are added
        // again each time it is recreated, so a Success the model already holds is delivered again
        // and closes the screen.
        viewModel.state.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof PaymentResultViewModel.State.Success) {
                callbacks.onClose();
            }
        });
    }

    /** The host's pay button. */
    public final void onActionClick() {
        viewModel.pay();
    }

    public interface Callbacks extends PaymentCallbacks {
        void onClose();
    }
}
