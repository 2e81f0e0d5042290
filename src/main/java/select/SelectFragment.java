/*
 * Inflates SelectFragmentBinding in onCreateView, puts a MethodsAdapter into its recycler in
 * onViewCreated, and drops the binding in onDestroyView. showLoading swaps the header and list for
 * the progress view, so it must run while the view exists. The host is reached through callbacks,
 * which may be null and is checked before every call.
 */
package select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.functions.Function0;

import methods.MethodsAdapter;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.select.PaymentSelectViewModel;
import payment.ui.binding.SelectFragmentBinding;
import paymentkit.SelectedOption;

import com.yandex.payment.sdk.ui.view.ProgressResultView;

/**
 * The payment method selection screen: a list of the loaded methods, a header and a progress view.
 */
public final class SelectFragment extends Fragment {
    public static int $r8$clinit;
    public PaymentSelectViewModel viewModel;
    public MethodsAdapter adapter;
    public SelectCallbacks callbacks;
    public boolean showLoadingOnSelect;
    public SelectFragmentBinding _binding;

    /**
     * Of these, this class itself calls only setButtonVisible.
     */
    public interface SelectCallbacks {
        void setButtonVisible(boolean visible);

        void setButtonAction(Function0<?> action);

        void onSelectionChanged(boolean explicit);

        void onMethodSelected(SelectedOption option);

        void onMethodRemoved(PaymentInfo method);

        void onError(PaymentError error, String message);
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    public final SelectFragmentBinding getBinding() {
        return this._binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = SelectFragmentBinding.inflate(inflater, container);
        return this._binding.rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A click marks the row in the adapter; the choice is confirmed by the main button.
        this.adapter = new MethodsAdapter(position -> {
            // Any click, whatever its position, only shows the host's button; nothing is confirmed
            // here.
            if (this.callbacks != null) {
                this.callbacks.setButtonVisible(true);
            }
        });
        this._binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this._binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing it lets the old view tree be freed while the fragment itself lives on, for
        // example in the back stack.
        this._binding = null;
    }

    public final void showLoading(int titleRes) {
        this._binding.headerView.setVisibility(View.GONE);
        this._binding.scrollView.setVisibility(View.GONE);
        this._binding.progressResultView.setVisibility(View.VISIBLE);
        this._binding.progressResultView.setState(new ProgressResultView.State.Loading(titleRes, false));
        // The button is hidden along with the list and comes back only through a later
        // setButtonVisible(true), such as a row click.
        if (this.callbacks != null) {
            this.callbacks.setButtonVisible(false);
        }
    }
}
