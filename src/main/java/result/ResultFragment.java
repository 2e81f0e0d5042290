/*
 * Inflates its binding in onCreateView. In onViewCreated it takes the activity-scoped
 * ResultViewModel, wraps the personal info view in a PaymentDelegate, and hands itself to a
 * PaymentScreensObserver for the model's state. The CVN field reaches the host through
 * callbacks.setButtonEnabled, and onActionClick passes the CVN text to viewModel.pay.
 */
package result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;
import bindings.CvnValidator;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yango.eats.R;
import com.yandex.passport.internal.ui.domik.chooselogin.PaymentScreensObserver;
import flow.PaymentDelegate;
import kotlin.Unit;
import payment.ui.binding.BindFragmentBinding;
import payment2.PaymentCallbacks;
import paymentkit.PersonalInfo;

/**
 * The pay screen: the host's pay button pays with the method the host chose; while it pays the
 * button is off, a failure keeps the payer's form for a retry.
 */
public final class ResultFragment extends BindingFragment<BindFragmentBinding> {
    public static final int RESULT_CODE = 0;
    public static final int classInit = 0;

    public Callbacks callbacks;
    public PaymentDelegate delegate;
    public ResultViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BindFragmentBinding binding = BindFragmentBinding.inflate(inflater, container);
        this._binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope means the model, and whatever payment it holds, survives recreation of
        // this view.
        viewModel = new ViewModelProvider(requireActivity()).get(ResultViewModel.class);
        delegate = new PaymentDelegate(getBinding().personalInfoView);
        getBinding().paymethodBackButton.setVisibility(View.GONE);
        viewModel.state.observe(getViewLifecycleOwner(), new PaymentScreensObserver(1, this));
        // The typed CVN is handed on to the host's pay button, which pays once the CVN is complete.
        CvnView cvnView = view.findViewById(R.id.cvn_view);
        cvnView.setValidator(new CvnValidator());
        // callbacks must be set before the first CVN edit, since the callback calls it
        // unconditionally. The lambda returns Unit because the setter takes a Kotlin function.
        cvnView.setCallback(() -> {
            callbacks.setButtonEnabled(cvnView.c() == null);
            return Unit.INSTANCE;
        });
    }

    /** The host's pay button: pays with the CVN typed on the screen. */
    public final void onActionClick() {
        // The view is looked up again here rather than kept in a field. requireView throws if the
        // fragment has no view at that moment.
        viewModel.pay(((CvnView) requireView().findViewById(R.id.cvn_view)).getCvn());
    }

    public interface Callbacks extends PaymentCallbacks {
        void setPersonalInfo(PersonalInfo personalInfo);
    }
}
