/*
 * Dispatches a LiveData change to one of four screens by a kind fixed at construction:
 * social-login visibility on the identifier screen, the result code on the challenger screen,
 * one-off pay-button and message effects on the bank-selection screen, and the view state of the
 * payment result screen. Each branch casts owner and value to its screen's types, null-checks them
 * and reads late-initialised fields that throw when unset. The result-screen branch starts a view
 * transition before switching between progress, header and scroll view. It sends bind results and
 * errors either to selectCallbacks or to the fragment's own result view, depending on the state's
 * success flag.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;
import android.view.ViewGroup;
import com.facebook.UiUtils;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.identifier.SocialButtonsHolder;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;
import paymentresult.PaymentResultFragment;
import bind.PaymentResultState;
import payment.ui.binding.NewBindFragmentBinding;
import payment.ui.ResultCallbacks;
import payment.kit.PaymentError;
import payment.sbp.SbpBankViewModel;
import sbp.SbpFragment;
import challenger.ChallengerFragment;
import ui.challenger.ChallengerViewModel;
import payment2.PaymentCallbacks;

import androidx.lifecycle.Observer;

import checks.NullChecks;

// The other screens' kinds of the shared ViewStateObserver: 1 IdentifierFragment with Boolean,
// 2 ChallengerFragment with Message, 3 SbpFragment with BankListEffect, and any other value a
// PaymentResultFragment with PaymentResultState.State.
public final class ScreensViewStateObserver implements Observer {
    /**
     * 1, 2 and 3 select the identifier, challenger and bank-effect branches; every other value
     * selects the payment result branch.
     */
    public final int kind;
    /**
     * Cast in onChanged to the fragment type that kind selects, so the two must be passed as a
     * matching pair.
     */
    public final Object owner;

    public ScreensViewStateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        int gone = 8;
        // Used as a flag in case 1: 1 means hide, 0 means show; 8 is View.GONE.
        int visible = 1;
        Object owner = this.owner;
        switch (kind) {
            case 1: {
                IdentifierFragment fragment = (IdentifierFragment) owner;
                Boolean enabled = (Boolean) value;
                String tag = IdentifierFragment.TAG;
                NullChecks.parameterNotNull("this$0", fragment);
                // With social login disabled the views are always shown; otherwise they are shown
                // only when the value is true, and a null value fails the notNull check.
                if (fragment.isSocialEnabled()) {
                    // notNull runs only when social login is enabled, so a null value passes
                    // unchecked when it is disabled.
                    NullChecks.notNull(enabled);
                    if (enabled) {
                        visible = 0;
                    }
                } else {
                    visible = 0;
                }
                // ui is late-initialised; reading it before it is set throws, and it is read again
                // for the second view.
                SocialButtonsHolder holder = fragment.ui;
                if (holder == null) {
                    NullChecks.throwUninitialized("ui");
                    throw null;
                }
                // Maps the flag to a visibility: flag 0 gives 8 (gone), any other value gives 0
                // (visible).
                int socialMessageVisibility = visible != 0 ? 0 : 8;
                // Traced: with social enabled and a false value the flag stays 1, so both views
                // get 0 (visible). A true value or disabled social login sets the flag to 0, so
                // both views get 8 (gone).
                holder.socialMessage.setVisibility(socialMessageVisibility);
                SocialButtonsHolder holder2 = fragment.ui;
                if (holder2 == null) {
                    NullChecks.throwUninitialized("ui");
                    throw null;
                }
                int buttonsVisibility = visible != 0 ? 0 : gone;
                holder2.socialButtonsContainer.setVisibility(buttonsVisibility);
                return;
            }
            case 2: {
                ChallengerFragment fragment = (ChallengerFragment) owner;
                ChallengerViewModel.Message message = (ChallengerViewModel.Message) value;
                int requestCode = ChallengerFragment.REQUEST_CODE;
                // The message is not null-checked; a null matches neither instanceof test and
                // leaves the result code unchanged.
                NullChecks.parameterNotNull("this$0", fragment);
                // WrongCode sets result code 10 and ErrorMessage 11; other messages leave the code
                // unchanged.
                if (message instanceof ChallengerViewModel.Message.WrongCode) {
                    fragment.setResultCode(10);
                } else if (message instanceof ChallengerViewModel.Message.ErrorMessage) {
                    fragment.setResultCode(11);
                }
                return;
            }
            case 3: {
                SbpFragment fragment = (SbpFragment) owner;
                SbpBankViewModel.BankListEffect effect = (SbpBankViewModel.BankListEffect) value;
                int requestCode = SbpFragment.REQUEST_CODE;
                NullChecks.parameterNotNull("this$0", fragment);
                NullChecks.expressionNotNull("state", effect);
                // Any effect other than ShowMessage and ClearEffect is ignored.
                if (effect instanceof SbpBankViewModel.BankListEffect.ShowMessage) {
                    PaymentCallbacks paymentCallbacks = fragment.callbacks;
                    if (paymentCallbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // ShowMessage puts the pay button into loading and disabled state before the
                    // message is shown; ClearEffect only turns loading off, so the Disabled state
                    // stays.
                    paymentCallbacks.setButtonLoading(true);
                    PaymentCallbacks paymentCallbacks2 = fragment.callbacks;
                    if (paymentCallbacks2 == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    paymentCallbacks2.setButtonState(new PaymentButtonView.State.Disabled(0));
                    // The same callbacks field is read a third time, here as
                    // SbpFragment.Callbacks, to show the text of the effect's message resource.
                    SbpFragment.Callbacks callbacks = fragment.callbacks;
                    if (callbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // getString resolves the resource through the fragment's context, so the
                    // fragment must be attached when the effect arrives.
                    String message = fragment.getString(((SbpBankViewModel.BankListEffect.ShowMessage) effect).messageRes);
                    NullChecks.expressionNotNull("getString(state.textResId)", message);
                    // 6 is passed as the last argument along with a null second value.
                    PaymentCallbacks.Defaults.showMessage(callbacks, message, null, 6);
                } else if (NullChecks.areEqual(effect, SbpBankViewModel.BankListEffect.ClearEffect.instance)) {
                    PaymentCallbacks paymentCallbacks = fragment.callbacks;
                    if (paymentCallbacks == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // Example: ShowMessage followed by ClearEffect leaves the button not loading
                    // but still Disabled.
                    paymentCallbacks.setButtonLoading(false);
                }
                return;
            }
            default: {
                PaymentResultFragment fragment = (PaymentResultFragment) owner;
                PaymentResultState.State state = (PaymentResultState.State) value;
                int requestCode = PaymentResultFragment.REQUEST_CODE;
                NullChecks.parameterNotNull("this$0", fragment);
                NullChecks.expressionNotNull("it", state);
                // This binding is used only for the transition; each branch below calls
                // requireBinding again for every view it changes.
                NewBindFragmentBinding binding = fragment.requireBinding();
                View view = fragment.requireView().getRootView().findViewById(R.id.container_layout);
                NullChecks.expressionNotNull("requireView().rootView.f…Id(R.id.container_layout)", view);
                ViewGroup group = (ViewGroup) view;
                // The transition starts before the visibility changes below so they animate
                // together.
                UiUtils.beginTransition(binding.rootLayout, group);
                // Content shows the header and scroll view and hides the progress view; Loading
                // below does the reverse.
                if (state instanceof PaymentResultState.State.Content) {
                    View progressResultView = ((NewBindFragmentBinding) fragment.requireBinding()).progressResultView;
                    NullChecks.expressionNotNull("binding.progressResultView", progressResultView);
                    progressResultView.setVisibility(8);
                    View headerView = ((NewBindFragmentBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    View scrollView = ((NewBindFragmentBinding) fragment.requireBinding()).scrollView;
                    NullChecks.expressionNotNull("binding.scrollView", scrollView);
                    scrollView.setVisibility(0);
                } else if (state instanceof PaymentResultState.State.Loading) {
                    View progressResultView = ((NewBindFragmentBinding) fragment.requireBinding()).progressResultView;
                    NullChecks.expressionNotNull("binding.progressResultView", progressResultView);
                    progressResultView.setVisibility(0);
                    NewBindFragmentBinding loadingBinding = fragment.requireBinding();
                    // true is always passed as the second Loading argument here, where the bank
                    // screen takes it from its state.
                    ProgressResultView.State.Loading loadingState = new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, true);
                    loadingBinding.progressResultView.setState(loadingState);
                    View headerView = ((NewBindFragmentBinding) fragment.requireBinding()).headerView;
                    NullChecks.expressionNotNull("binding.headerView", headerView);
                    headerView.setVisibility(8);
                    View scrollView = ((NewBindFragmentBinding) fragment.requireBinding()).scrollView;
                    NullChecks.expressionNotNull("binding.scrollView", scrollView);
                    scrollView.setVisibility(8);
                } else if (state instanceof PaymentResultState.State.BindResult) {
                    // When success is set the result goes to selectCallbacks; otherwise the
                    // fragment shows it in its own result view.
                    if (((PaymentResultState.State.BindResult) state).success) {
                        ResultCallbacks selectCallbacks = fragment.selectCallbacks;
                        if (selectCallbacks == null) {
                            NullChecks.throwUninitialized("selectCallbacks");
                            throw null;
                        }
                        // The two success paths use different titles: paymentsdk_success_title
                        // goes to the host and paymentsdk_bind_success_title to the fragment's own
                        // view.
                        selectCallbacks.showSuccess(R.string.paymentsdk_success_title);
                    } else {
                        fragment.showResult(new ProgressResultView.State.Success(R.string.paymentsdk_bind_success_title));
                    }
                } else if (state instanceof PaymentResultState.State.Error) {
                    PaymentResultState.State.Error errorState = (PaymentResultState.State.Error) state;
                    boolean success = errorState.success;
                    PaymentError error = errorState.error;
                    // The same success flag routes errors: when set, the raw error goes to
                    // selectCallbacks.showError; when clear, a failure view is shown in the
                    // fragment.
                    if (success) {
                        ResultCallbacks selectCallbacks = fragment.selectCallbacks;
                        if (selectCallbacks == null) {
                            NullChecks.throwUninitialized("selectCallbacks");
                            throw null;
                        }
                        selectCallbacks.showError(error);
                    } else {
                        // The failure text comes from the error, with the generic error title as
                        // the fallback resource.
                        fragment.showResult(new ProgressResultView.State.Failure(UiUtils.errorTextRes(error, R.string.paymentsdk_error_title)));
                    }
                } else if (state instanceof PaymentResultState.State.Closed) {
                    // Close is acted on only while the fragment is attached and its view model is
                    // not loading; otherwise the event is dropped.
                    if (fragment.isAdded() && !fragment.getViewModel().isLoading()) {
                        PaymentResultFragment.Callbacks callbacks = fragment.callbacks;
                        if (callbacks == null) {
                            NullChecks.throwUninitialized("callbacks");
                            throw null;
                        }
                        // The result is set to null before finish so the host sees an empty result
                        // when the screen closes.
                        callbacks.setResult(null);
                        // callbacks is read again for finish, so both calls need it initialised.
                        PaymentResultFragment.Callbacks finishCallbacks = fragment.callbacks;
                        if (finishCallbacks == null) {
                            NullChecks.throwUninitialized("callbacks");
                            throw null;
                        }
                        finishCallbacks.finish();
                    }
                }
                // Other states change nothing after the transition has started.
                return;
            }
        }
    }
}
