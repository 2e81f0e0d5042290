package sbp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import base.BindingFragment;
import binding.SbpBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.internal.ui.domik.chooselogin.PaymentScreensObserver;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import payment.sbp.SbpBankViewModel;
import payment2.PaymentCallbacks;

/**
 * The SBP bank choice: lists the bank apps of the host's SbpBankViewModel and hands the chosen
 * bank's intent to the host, which opens the bank app.
 */
public final class SbpFragment extends BindingFragment<SbpBinding> {
    public static final int REQUEST_CODE = 1010;

    public Callbacks callbacks;
    public SbpBankViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.paymentsdk_fragment_sbp, container, false);
        this._binding = new SbpBinding(root, (HeaderView) root.findViewById(R.id.header_view),
                (TextInputLayout) root.findViewById(R.id.search_input_layout),
                (RecyclerView) root.findViewById(R.id.banks_list_recycler_view),
                (ProgressResultView) root.findViewById(R.id.progress_result_view));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host has made the view model with its payment; this finds that one.
        viewModel = new ViewModelProvider(requireActivity()).get(SbpBankViewModel.class);
        viewModel.browserIntentLiveData.observe(getViewLifecycleOwner(), new PaymentScreensObserver(3, this));
        if (savedInstanceState == null) {
            viewModel.loadInstalledBanks();
        }
    }

    /** The list's mode, which its opener passes as the "ARG_TYPE" argument. */
    public enum Mode {
        sbp
    }

    public interface Callbacks extends PaymentCallbacks {
        /** Opens the bank app; false when it could not be opened. */
        boolean handleBrowserIntent(Intent intent);
    }
}
