/*
 * Routes a LiveData change to one of two payment screens, picking the screen and the value type
 * from a kind fixed at construction. For the payment screen it passes only terminal statuses to
 * the fragment's late-initialised callbacks. For the bank-selection screen it first starts a view
 * transition. It then sets which of the header, progress/result view, bank list and search field
 * are visible for each bank-list state, and refills and resets the bank adapter when a new list
 * arrives. It also passes errors, loading, success and idle to the host callbacks. The bank-list
 * branch calls requireView and requireBinding, so it needs the fragment's view to exist.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.UiUtils;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import java.util.List;
import binding.SbpBinding;
import payment.ui.ResultCallbacks;
import payment.kit.DeepLinkTarget;
import payment.PaymentFragment;
import payment.PaymentState;
import sbp.BankAdapter;
import payment.sbp.SbpBankViewModel;
import sbp.SbpFragment;

import androidx.lifecycle.Observer;

import checks.NullChecks;

// The payment screens' kinds of the shared DispatchingObserver: 1 a PaymentFragment with
// PaymentState.Status values, any other value an SbpFragment with BankListState values.
public final class PaymentDispatchingObserver implements Observer {
    /**
     * Set once at construction: 1 selects the payment-status branch and every other value selects
     * the bank-list branch. A kind that does not match the owner fails at the cast in onChanged.
     */
    public final int kind;
    /**
     * The fragment that receives the change. It is cast to PaymentFragment or SbpFragment
     * according to kind, so owner and kind must be passed as a matching pair.
     */
    public final Object owner;

    public PaymentDispatchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Casts owner and value for the chosen branch before any check, so a value of the wrong type
     * throws ClassCastException. A null value passes the cast and then fails the expressionNotNull
     * check.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                PaymentFragment fragment = (PaymentFragment) owner;
                PaymentState.Status state = (PaymentState.Status) value;
                int requestCode = PaymentFragment.REQUEST_CODE;
                // Both checks throw on null, so a null fragment or status never reaches the
                // branches below.
                NullChecks.parameterNotNull("this$0", fragment);
                NullChecks.expressionNotNull("state", state);
                // Only Finished and Cancelled reach the callbacks; any other status is ignored
                // here.
                if (state instanceof PaymentState.Status.Finished) {
                    PaymentFragment.Callbacks callbacks = fragment.callbacks;
                    // Callbacks is late-initialised; a status that arrives before it is set throws
                    // rather than being dropped.
                    if (callbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // Only the result carried by Finished is passed on. Nothing here records that
                    // a result was delivered, so each Finished emission calls onResult again.
                    callbacks.onResult(((PaymentState.Status.Finished) state).result);
                } else if (state instanceof PaymentState.Status.Cancelled) {
                    PaymentFragment.Callbacks callbacks = fragment.callbacks;
                    if (callbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // Cancelled carries nothing to forward; the host is only told through
                    // onCancel.
                    callbacks.onCancel();
                }
                return;
            }
            default: {
                // Any kind other than 1 lands here, and the value must be a BankListState. The
                // checks below mirror the payment branch.
                SbpFragment fragment = (SbpFragment) owner;
                SbpBankViewModel.BankListState state = (SbpBankViewModel.BankListState) value;
                int requestCode = SbpFragment.REQUEST_CODE;
                NullChecks.parameterNotNull("this$0", fragment);
                NullChecks.expressionNotNull("state", state);
                // The fragment's rootLayout and the window's container_layout, found from the root
                // view, are both handed to the transition. container_layout must exist in the
                // window and be a ViewGroup, or the check or the cast throws.
                LinearLayout rootLayout = ((SbpBinding) fragment.requireBinding()).rootLayout;
                View view = fragment.requireView().getRootView().findViewById(R.id.container_layout);
                NullChecks.expressionNotNull("requireView().rootView.f…Id(R.id.container_layout)", view);
                // The transition starts before any visibility change so that every change made in
                // this call is animated together.
                UiUtils.beginTransition(rootLayout, (ViewGroup) view);
                boolean isBankList = state instanceof SbpBankViewModel.BankListState.BankList;
                // 8 is View.GONE and 0 is View.VISIBLE in the setVisibility calls below.
                int gone = 8;
                // BankList shows the header and the list and hides the progress view, while the
                // search field follows otherBanks. Example: a list with otherBanks false shows the
                // header and banks with no search field; the same list with otherBanks true also
                // shows the search field.
                if (isBankList) {
                    View headerView = ((SbpBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    View progressResultView = ((SbpBinding) fragment.requireBinding()).progressResultView;
                    NullChecks.expressionNotNull("binding.progressResultView", progressResultView);
                    progressResultView.setVisibility(8);
                    View banksListRecyclerView = ((SbpBinding) fragment.requireBinding()).banksListRecyclerView;
                    NullChecks.expressionNotNull("binding.banksListRecyclerView", banksListRecyclerView);
                    banksListRecyclerView.setVisibility(0);
                    View searchInputLayout = ((SbpBinding) fragment.requireBinding()).searchInputLayout;
                    NullChecks.expressionNotNull("binding.searchInputLayout", searchInputLayout);
                    SbpBankViewModel.BankListState.BankList bankList = (SbpBankViewModel.BankListState.BankList) state;
                    // The search field is shown only when the list holds other banks; otherwise it
                    // is gone.
                    searchInputLayout.setVisibility(bankList.otherBanks ? 0 : gone);
                    // getEditText can return null, and the code then skips clearing; the adapter
                    // is still reset below.
                    TextView editText = ((SbpBinding) fragment.requireBinding()).searchInputLayout.getEditText();
                    if (editText != null) {
                        // Clears any earlier query so the filter below starts from the full list.
                        editText.setText(null);
                    }
                    // onSbpReady fires on every BankList state whose sbpBinding flag is set, not
                    // just the first.
                    if (bankList.sbpBinding) {
                        // callbacks is late-initialised, so reaching this with sbpBinding set
                        // before callbacks is assigned throws.
                        SbpFragment.Callbacks callbacks = fragment.callbacks;
                        if (callbacks == null) {
                            NullChecks.throwUninitialized("callbacks");
                            throw null;
                        }
                        callbacks.onSbpReady();
                    }
                    // The adapter is late-initialised like callbacks, so a bank list that arrives
                    // before the adapter is set throws here.
                    BankAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                    List<DeepLinkTarget> apps = bankList.banks;
                    boolean installedOnly = bankList.installed;
                    // A null bank list fails this check before any adapter field is changed, so
                    // the adapter keeps its previous contents.
                    NullChecks.parameterNotNull("apps", apps);
                    // Both lists point at the same list until the filter narrows visibleApps; the
                    // selection is reset to the first item.
                    adapter.allApps = apps;
                    adapter.visibleApps = apps;
                    // Example: if the third bank of an earlier list was selected, selectedPosition
                    // goes from 2 back to 0 when the new list arrives.
                    adapter.selectedPosition = 0;
                    adapter.installedOnly = installedOnly;
                    BankAdapter.BankFilter filter = adapter.filter;
                    // A null query resets filtering before the filter is marked active, so the new
                    // list shows unfiltered.
                    filter.filter(null);
                    filter.active = true;
                    adapter.expanded = true;
                    // refresh is called only after the lists, selection, installedOnly flag,
                    // filter and expanded flag are all set, so it sees them together.
                    adapter.refresh();
                } else if (state instanceof SbpBankViewModel.BankListState.Error) {
                    // Error passes the state's error to showError first and only then hides the
                    // search field.
                    ResultCallbacks resultCallbacks = fragment.callbacks;
                    if (resultCallbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    resultCallbacks.showError(((SbpBankViewModel.BankListState.Error) state).error);
                    View searchInputLayout = ((SbpBinding) fragment.requireBinding()).searchInputLayout;
                    NullChecks.expressionNotNull("binding.searchInputLayout", searchInputLayout);
                    // Only the search field is hidden on Error; header, list and progress views
                    // keep their previous visibility.
                    searchInputLayout.setVisibility(8);
                } else if (state instanceof SbpBankViewModel.BankListState.Loading) {
                    // Loading hides the header, search field and list and shows the progress view
                    // with the loading title. The state's showContent is passed into the progress
                    // state.
                    View headerView = ((SbpBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View searchInputLayout = ((SbpBinding) fragment.requireBinding()).searchInputLayout;
                    NullChecks.expressionNotNull("binding.searchInputLayout", searchInputLayout);
                    searchInputLayout.setVisibility(8);
                    View progressResultView = ((SbpBinding) fragment.requireBinding()).progressResultView;
                    NullChecks.expressionNotNull("binding.progressResultView", progressResultView);
                    progressResultView.setVisibility(0);
                    // loading is assigned inside the setState argument and read again below for
                    // showProgress.
                    SbpBankViewModel.BankListState.Loading loading;
                    ((SbpBinding) fragment.requireBinding()).progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, (loading = (SbpBankViewModel.BankListState.Loading) state).showContent));
                    View banksListRecyclerView = ((SbpBinding) fragment.requireBinding()).banksListRecyclerView;
                    NullChecks.expressionNotNull("binding.banksListRecyclerView", banksListRecyclerView);
                    banksListRecyclerView.setVisibility(8);
                    // The progress view is always shown for Loading; the host is told loading
                    // started only when showProgress is set.
                    if (loading.showProgress) {
                        ResultCallbacks resultCallbacks = fragment.callbacks;
                        if (resultCallbacks == null) {
                            NullChecks.throwUninitialized("callbacks");
                            throw null;
                        }
                        resultCallbacks.onLoadingStarted();
                    }
                } else if (state instanceof SbpBankViewModel.BankListState.Success) {
                    // Success changes no visibility; it only hands the state's title resource to
                    // showSuccess.
                    ResultCallbacks resultCallbacks = fragment.callbacks;
                    if (resultCallbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    resultCallbacks.showSuccess(((SbpBankViewModel.BankListState.Success) state).titleRes);
                } else if (NullChecks.areEqual(state, SbpBankViewModel.BankListState.Idle.instance)) {
                    // Idle, Ready, NavigateBack and Empty are single instances matched with
                    // areEqual rather than instanceof. Idle only notifies the host through onIdle.
                    SbpFragment.Callbacks callbacks = fragment.callbacks;
                    if (callbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks.onIdle();
                } else if (NullChecks.areEqual(state, SbpBankViewModel.BankListState.Ready.instance)) {
                    // Ready closes the screen through the activity's back handling instead of
                    // through a callback.
                    fragment.requireActivity().onBackPressed();
                } else if (NullChecks.areEqual(state, SbpBankViewModel.BankListState.NavigateBack.instance)) {
                    // NavigateBack and Empty differ only in the failure message shown; both leave
                    // the progress view as the only visible part.
                    View headerView = ((SbpBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View banksListRecyclerView = ((SbpBinding) fragment.requireBinding()).banksListRecyclerView;
                    NullChecks.expressionNotNull("binding.banksListRecyclerView", banksListRecyclerView);
                    banksListRecyclerView.setVisibility(8);
                    View searchInputLayout = ((SbpBinding) fragment.requireBinding()).searchInputLayout;
                    NullChecks.expressionNotNull("binding.searchInputLayout", searchInputLayout);
                    searchInputLayout.setVisibility(8);
                    ((SbpBinding) fragment.requireBinding()).progressResultView.setVisibility(View.VISIBLE);
                    ((SbpBinding) fragment.requireBinding()).progressResultView.setState(new ProgressResultView.State.Failure(R.string.paymentsdk_sbp_failed_load_bank_list));
                } else if (NullChecks.areEqual(state, SbpBankViewModel.BankListState.Empty.instance)) {
                    View headerView = ((SbpBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View banksListRecyclerView = ((SbpBinding) fragment.requireBinding()).banksListRecyclerView;
                    NullChecks.expressionNotNull("binding.banksListRecyclerView", banksListRecyclerView);
                    banksListRecyclerView.setVisibility(8);
                    View searchInputLayout = ((SbpBinding) fragment.requireBinding()).searchInputLayout;
                    NullChecks.expressionNotNull("binding.searchInputLayout", searchInputLayout);
                    searchInputLayout.setVisibility(8);
                    ((SbpBinding) fragment.requireBinding()).progressResultView.setVisibility(View.VISIBLE);
                    ((SbpBinding) fragment.requireBinding()).progressResultView.setState(new ProgressResultView.State.Failure(R.string.paymentsdk_sbp_bank_app_failed_open));
                }
                // A state that matches none of the branches changes nothing beyond starting the
                // transition.
                return;
            }
        }
    }
}
