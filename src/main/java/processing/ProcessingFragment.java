/*
 * Fragment that inflates its binding in onCreateView and takes its state from a
 * ProcessingViewModel shared at activity scope. onViewCreated hands this fragment to a
 * PaymentScreensObserver that watches the model's state for the view's lifetime. Both the first
 * check and onActionClick go through ProcessingViewModel.check, which counts each try.
 */
package processing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;
import com.yandex.passport.internal.ui.domik.chooselogin.PaymentScreensObserver;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import payment.ui.binding.NewBindFragmentBinding;
import payment2.PaymentCallbacks;
import paymentkit.PersonalInfo;
import processingmodel.ProcessingViewModel;

/**
 * The screen shown while the bank processes a payment: it checks the payment when it opens and
 * again on the host's button.
 */
public final class ProcessingFragment extends BindingFragment<NewBindFragmentBinding> {
    public static final int RESULT_CODE = 0;
    public static final int classInit = 0;

    public Callbacks callbacks;
    public ProcessingViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewBindFragmentBinding binding = NewBindFragmentBinding.inflate(inflater, container);
        // Stored in the base class's _binding so that getBinding() can reach it later, for example
        // in showProcessing.
        this._binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the model and its try count outlive this view. The same
        // instance goes to anything else in that activity that asks for ProcessingViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(ProcessingViewModel.class);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed, and a
        // recreated view subscribes again without adding a duplicate observer.
        viewModel.state.observe(getViewLifecycleOwner(), new PaymentScreensObserver(2, this));
        // The first check starts with the screen.
        if (viewModel.awaitTryCount == 0) {
            // After a rotation the model keeps a count above zero, so a recreated view does not
            // ask the bank again.
            viewModel.check();
        }
    }

    /** The host's button: asks the bank again. */
    public final void onActionClick() {
        viewModel.check();
    }

    public final void showProcessing(boolean processing) {
        NewBindFragmentBinding binding = getBinding();
        // Progress and content never show together: true shows only the progress view, false only
        // the scroll view. Hiding leaves the progress view's last state in place, just not
        // visible.
        binding.progressResultView.setVisibility(processing ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(processing ? View.GONE : View.VISIBLE);
        if (processing) {
            binding.progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, false));
        }
    }

    /**
     * The host-side contract: PaymentCallbacks plus a way to pass a PersonalInfo up.
     */
    public interface Callbacks extends PaymentCallbacks {
        void setPersonalInfo(PersonalInfo personalInfo);
    }
}
