/*
 * One live-data observer for four payment screens, chosen by caseId. Each case casts the fragment
 * and the emitted value to its screen's types, then turns the state into button enablement, button
 * state, dialogs or analytics through the fragment's callbacks. Each read of callbacks, delegate
 * or viewModel is followed by a null check that throws through Checks.throwUninitialized, so the
 * observer may receive values only after the fragment has set those fields. States a case does not
 * list leave the screen as it is.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.u_2;
import bindings.AnalyticsEvents;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;
import payment.ui.binding.NewBindFragmentBinding;
import payment.kit.PaymentError;
import app.async.EventParamsBuilder;
import payment2.PaymentCallbacks;
import flow.PaymentDelegate;
import paymentresult.PaymentResultFragment;
import paymentresult.PaymentResultViewModel;
import processing.ProcessingFragment;
import processingmodel.ProcessingViewModel;
import result.ResultFragment;
import result.ResultViewModel;
import runtime.Checks;
import payment.sbp.SbpBankViewModel;
import sbp.SbpFragment;

/**
 * The payment screens' kinds of the merged ChooseLoginObserver, moved out: 1 result, 2 processing,
 * 3 bank-app intent, anything else payment result. The fragment must be of the matching type.
 */
public final class PaymentScreensObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public PaymentScreensObserver(int i, Fragment fragment) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // caseId is fixed at construction; any value other than 1, 2 or 3, including 0 or a
        // negative number, takes the payment-result path.
        switch (this.caseId) {
            case 1:
                // A fragment or value of another type makes these casts throw ClassCastException.
                ResultFragment resultFragment = (ResultFragment) this.fragment;
                ResultViewModel.State state2 = (ResultViewModel.State) obj;
                int i2 = ResultFragment.RESULT_CODE;
                Checks.checkParameter("this$0", resultFragment);
                Checks.checkExpression("state", state2);
                // While loading, the button is disabled so the payment cannot be sent twice.
                if (Checks.areEqual(state2, ResultViewModel.State.Loading.INSTANCE)) {
                    PaymentCallbacks callbacks = resultFragment.callbacks;
                    if (callbacks != null) {
                        // Loading only disables the button and leaves its look as the last state
                        // set it.
                        callbacks.setButtonEnabled(false);
                    } else {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                } else if (Checks.areEqual(state2, ResultViewModel.State.Success.INSTANCE)) {
                    PaymentCallbacks callbacks2 = resultFragment.callbacks;
                    if (callbacks2 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks2.setButtonEnabled(true);
                    PaymentCallbacks callbacks3 = resultFragment.callbacks;
                    if (callbacks3 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks3.setButtonState(PaymentButtonView.ButtonState.Normal.INSTANCE);
                } else if (Checks.areEqual(state2, ResultViewModel.State.Failed.INSTANCE)) {
                    // A failure is reported to analytics before the UI is reset, so it is logged
                    // even if a later uninitialized-field check throws.
                    AnalyticsEvents.Companion.getClass();
                    AnalyticsEvents.EventFactory.resultShown(1).report();
                    ResultFragment.Callbacks callbacks4 = resultFragment.callbacks;
                    if (callbacks4 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // The delegate is checked only after callbacks, so when both are unset the
                    // error names callbacks.
                    PaymentDelegate paymentDelegate = resultFragment.delegate;
                    if (paymentDelegate != null) {
                        // Personal info is read from the form before the button is re-enabled, so
                        // a retry carries what was entered.
                        callbacks4.setPersonalInfo(paymentDelegate.personalInfoView.getPersonalInfo());
                        PaymentCallbacks callbacks5 = resultFragment.callbacks;
                        if (callbacks5 == null) {
                            Checks.throwUninitialized("callbacks");
                            throw null;
                        }
                        callbacks5.setButtonEnabled(true);
                        PaymentCallbacks callbacks6 = resultFragment.callbacks;
                        if (callbacks6 == null) {
                            Checks.throwUninitialized("callbacks");
                            throw null;
                        }
                        // A failure ends with the button enabled and in Progress(0), while Success
                        // uses Normal.
                        callbacks6.setButtonState(new PaymentButtonView.ButtonState.Progress(0));
                    } else {
                        Checks.throwUninitialized("delegate");
                        throw null;
                    }
                }
                return;
            case 2:
                ProcessingFragment processingFragment = (ProcessingFragment) this.fragment;
                ProcessingViewModel.State state3 = (ProcessingViewModel.State) obj;
                int i3 = ProcessingFragment.RESULT_CODE;
                Checks.checkParameter("this$0", processingFragment);
                Checks.checkExpression("state", state3);
                // Idle disables the button; only Idle, Success and Failure change anything on this
                // screen.
                if (Checks.areEqual(state3, ProcessingViewModel.State.Idle.INSTANCE)) {
                    PaymentCallbacks callbacks7 = processingFragment.callbacks;
                    if (callbacks7 != null) {
                        callbacks7.setButtonEnabled(false);
                        return;
                    } else {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                } else if (state3 instanceof ProcessingViewModel.State.Success) {
                    // An await try count of exactly 1 selects the first display mode of the
                    // processing view.
                    processingFragment.showProcessing(((ProcessingViewModel.State.Success) state3).awaitTryCount == 1);
                    PaymentCallbacks callbacks8 = processingFragment.callbacks;
                    if (callbacks8 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // After the processing view is shown, Success enables the button in its normal
                    // look.
                    callbacks8.setButtonEnabled(true);
                    PaymentCallbacks callbacks9 = processingFragment.callbacks;
                    if (callbacks9 != null) {
                        callbacks9.setButtonState(PaymentButtonView.ButtonState.Normal.INSTANCE);
                        return;
                    } else {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                } else if (state3 instanceof ProcessingViewModel.State.Failure) {
                    // Trace: reason 1 shows processing with true and skips analytics; reason 2
                    // shows it with false and reports; any other reason shows it with false and
                    // reports nothing.
                    int i4 = ((ProcessingViewModel.State.Failure) state3).reason;
                    // Failure reason 1 picks the same display mode as a first try; only reason 2
                    // is reported to analytics.
                    processingFragment.showProcessing(i4 == 1);
                    ProcessingFragment.Callbacks callbacks10 = processingFragment.callbacks;
                    if (callbacks10 != null) {
                        // Personal info comes from the binding here, not from a delegate as on the
                        // result screen, and is saved before the button changes.
                        callbacks10.setPersonalInfo(((NewBindFragmentBinding) processingFragment.getBinding()).personalInfoView.getPersonalInfo());
                        if (i4 == 2) {
                            AnalyticsEvents.Companion.getClass();
                            // This is the same resultShown(1) event that the result screen sends
                            // on Failed.
                            AnalyticsEvents.EventFactory.resultShown(1).report();
                        }
                        PaymentCallbacks callbacks11 = processingFragment.callbacks;
                        if (callbacks11 == null) {
                            Checks.throwUninitialized("callbacks");
                            throw null;
                        }
                        callbacks11.setButtonEnabled(true);
                        PaymentCallbacks callbacks12 = processingFragment.callbacks;
                        if (callbacks12 != null) {
                            callbacks12.setButtonState(new PaymentButtonView.ButtonState.Progress(0));
                            return;
                        } else {
                            Checks.throwUninitialized("callbacks");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                } else {
                    // Any other processing state leaves the screen as it is.
                    return;
                }
            case 3:
                SbpFragment sbpFragment = (SbpFragment) this.fragment;
                Intent intent = (Intent) obj;
                int i5 = SbpFragment.REQUEST_CODE;
                Checks.checkParameter("this$0", sbpFragment);
                // callbacks is read and checked before the intent check.
                SbpFragment.Callbacks callbacks13 = sbpFragment.callbacks;
                if (callbacks13 == null) {
                    Checks.throwUninitialized("callbacks");
                    throw null;
                }
                Checks.checkExpression("intent", intent);
                // The listener gets the intent first; the view model acts only when the listener
                // does not handle it.
                if (!callbacks13.handleBrowserIntent(intent)) {
                    SbpBankViewModel sbpBankViewModel = sbpFragment.viewModel;
                    if (sbpBankViewModel == null) {
                        Checks.throwUninitialized("viewModel");
                        throw null;
                    }
                    u_2<SbpBankViewModel.BankListState> stateLiveData = sbpBankViewModel.stateLiveData;
                    // With the faster-payments option on, the bank list is cleared and the user is
                    // asked to pick another bank; otherwise a fixed error state is shown.
                    if (sbpBankViewModel.sbpEnabled) {
                        // Both branches write a new list state; only this one also posts a message
                        // effect and may report analytics.
                        stateLiveData.k(SbpBankViewModel.BankListState.Empty.instance);
                        sbpBankViewModel.effectLiveData.k(new SbpBankViewModel.BankListEffect.ShowMessage(R.string.paymentsdk_sbp_another_bank));
                        String str = sbpBankViewModel.selectedBankName;
                        // The failed-bank event is sent only when a bank name was recorded.
                        if (str != null) {
                            AnalyticsEvents.EventFactory reporter = AnalyticsEvents.reporter;
                            AnalyticsEvents.Companion.getClass();
                            // The event carries a single parameter, scheme, set to the recorded
                            // bank name.
                            EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
                            eventParamsBuilder.put("scheme", str);
                            AnalyticsEvents.Companion.createEvent("sbp_failed_bank_open", eventParamsBuilder).report();
                        }
                        // The pending flag marks that a new bank choice is awaited.
                        sbpBankViewModel.selectionPending = true;
                    } else {
                        // The error is built from fixed codes and a fixed message, with no data
                        // from the failed intent.
                        stateLiveData.k(new SbpBankViewModel.BankListState.Error(new PaymentError(25, 4, null, null, "Error starting bank app")));
                    }
                    // The payment controller is reset in both branches so the next attempt starts
                    // fresh.
                    sbpBankViewModel.paymentApi.getSettings().cancelBinding();
                }
                // When the listener handles the intent, the view model is never read, so an unset
                // viewModel field does not throw on this path.
                return;
            default:
                PaymentResultFragment paymentResultFragment = (PaymentResultFragment) this.fragment;
                PaymentResultViewModel.State state4 = (PaymentResultViewModel.State) obj;
                int i6 = PaymentResultFragment.RESULT_CODE;
                Checks.checkParameter("this$0", paymentResultFragment);
                Checks.checkExpression("it", state4);
                // Loading disables the button; error and warning both re-enable it but set
                // different button states before showing the dialog.
                if (state4 instanceof PaymentResultViewModel.State.Loading) {
                    // Loading only disables the button, with no dialog and no change of button
                    // state.
                    PaymentCallbacks callbacks14 = paymentResultFragment.callbacks;
                    if (callbacks14 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks14.setButtonEnabled(false);
                    return;
                } else if (state4 instanceof PaymentResultViewModel.State.Error) {
                    PaymentCallbacks callbacks15 = paymentResultFragment.callbacks;
                    if (callbacks15 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // Error enables the button, sets it to Normal and then shows the dialog; each
                    // of the three reads of callbacks is checked for null again.
                    callbacks15.setButtonEnabled(true);
                    PaymentCallbacks callbacks16 = paymentResultFragment.callbacks;
                    if (callbacks16 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks16.setButtonState(PaymentButtonView.ButtonState.Normal.INSTANCE);
                    PaymentCallbacks callbacks17 = paymentResultFragment.callbacks;
                    if (callbacks17 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    PaymentResultViewModel.State.Error error = (PaymentResultViewModel.State.Error) state4;
                    // text is a string resource id resolved through the fragment, so the fragment
                    // must be attached to a context here.
                    String string = paymentResultFragment.getString(error.text);
                    Checks.checkExpression("getString(state.text)", string);
                    // The positive and negative button labels may be null, and showDialog is
                    // called with them either way.
                    String textOrNull = PaymentResultFragment.getText(error.positive, paymentResultFragment.requireContext());
                    String textOrNull2 = PaymentResultFragment.getText(error.negative, paymentResultFragment.requireContext());
                    callbacks17.showDialog(string, textOrNull, textOrNull2);
                    return;
                } else if (state4 instanceof PaymentResultViewModel.State.Warning) {
                    PaymentCallbacks callbacks18 = paymentResultFragment.callbacks;
                    if (callbacks18 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks18.setButtonEnabled(true);
                    PaymentCallbacks callbacks19 = paymentResultFragment.callbacks;
                    if (callbacks19 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    callbacks19.setButtonState(new PaymentButtonView.ButtonState.Progress(0));
                    PaymentCallbacks callbacks20 = paymentResultFragment.callbacks;
                    if (callbacks20 == null) {
                        Checks.throwUninitialized("callbacks");
                        throw null;
                    }
                    PaymentResultViewModel.State.Warning warning = (PaymentResultViewModel.State.Warning) state4;
                    String string2 = paymentResultFragment.getString(warning.text);
                    Checks.checkExpression("getString(state.text)", string2);
                    callbacks20.showDialog(string2, PaymentResultFragment.getText(warning.positive, paymentResultFragment.requireContext()), PaymentResultFragment.getText(warning.negative, paymentResultFragment.requireContext()));
                    return;
                } else {
                    // Any other payment-result state is ignored.
                    return;
                }
        }
    }
}
