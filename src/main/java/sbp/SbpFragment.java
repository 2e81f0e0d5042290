/*
 * Builds the bank list screen by hand from the layout's views, then wires it to an
 * SbpBankViewModel shared through the activity. Row taps go to selectBank, and the search field's
 * text goes to the adapter's filter. The view model's state and browser-intent streams come back
 * through two observers tied to this fragment. The bank list is loaded only on a first creation,
 * since the view model outlives a recreated view.
 */
package sbp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BindingFragment;
import binding.SbpBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.internal.ui.base.PaymentDispatchingObserver;
import com.yandex.passport.internal.ui.domik.chooselogin.PaymentScreensObserver;
import com.yandex.passport.internal.ui.util.TextWatcherWrapper;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import payment.sbp.SbpBankViewModel;
import payment.ui.ResultCallbacks;
import payment2.PaymentCallbacks;

/**
 * The SBP bank choice: lists the bank apps of the host's SbpBankViewModel and hands the chosen
 * bank's intent to the host, which opens the bank app.
 */
public final class SbpFragment extends BindingFragment<SbpBinding> {
    public static final int REQUEST_CODE = 1010;

    public Callbacks callbacks;
    public SbpBankViewModel viewModel;
    public BankAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself;
        // the layout's root must be a LinearLayout or the cast throws.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.paymentsdk_fragment_sbp, container, false);
        // Each id is looked up in this layout only, and an id missing from it leaves that binding
        // field null.
        this._binding = new SbpBinding(root, (HeaderView) root.findViewById(R.id.header_view),
                (TextInputLayout) root.findViewById(R.id.search_input_layout),
                (RecyclerView) root.findViewById(R.id.banks_list_recycler_view),
                (ProgressResultView) root.findViewById(R.id.progress_result_view));
        return root;
    }

    /**
     * Order matters: the view model comes first because the adapter's tap lambda and both
     * observers use it, and the list gets its adapter before the search watcher can filter it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host has made the view model with its payment; this finds that one.
        viewModel = new ViewModelProvider(requireActivity()).get(SbpBankViewModel.class);
        // A tapped row chooses its bank; the search field narrows the rows.
        adapter = new BankAdapter(position -> viewModel.selectBank(position));
        RecyclerView list = requireBinding().banksListRecyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        requireBinding().searchInputLayout.getEditText().addTextChangedListener(new TextWatcherWrapper(query -> adapter.filter.filter(query)));
        // Both observers are tied to the view's lifecycle, so a destroyed view drops them and a
        // recreated one adds fresh ones instead of stacking duplicates.
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), new PaymentDispatchingObserver(2, this));
        viewModel.browserIntentLiveData.observe(getViewLifecycleOwner(), new PaymentScreensObserver(3, this));
        // A null saved state means a first creation; after recreation the activity-scoped view
        // model still holds its banks, so they are not loaded twice.
        if (savedInstanceState == null) {
            viewModel.loadInstalledBanks();
        }
    }

    /** The list's mode, which its opener passes as the "ARG_TYPE" argument. */
    public enum Mode {
        sbp
    }

    /** The list's host. Of the result callbacks the list calls only showError, onLoadingStarted and showSuccess. */
    public interface Callbacks extends PaymentCallbacks, ResultCallbacks {
        /** Opens the bank app; false when it could not be opened. */
        boolean handleBrowserIntent(Intent intent);

        /** A binding's list (SbpOperation.Bind) is on show. */
        void onSbpReady();

        void onIdle();

        /**
         * These no-op defaults let a host implement only the inherited methods it needs.
         */
        @Override
        default void showFooter(boolean visible) {
        }

        @Override
        default void onClose() {
        }

        @Override
        default void onStep(Object step) {
        }

        @Override
        default void onPaymentMethod(Object method) {
        }

        @Override
        default void onSuccess(Object result) {
        }

        @Override
        default void onFailure(Object error) {
        }

        @Override
        default void onError(String error) {
        }

        @Override
        default void onCancel() {
        }

        @Override
        default void openUrl(String url) {
        }

        @Override
        default void setPaymentButtonVisible(boolean visible) {
        }

        @Override
        default void showMethods(List methods) {
        }
    }
}
