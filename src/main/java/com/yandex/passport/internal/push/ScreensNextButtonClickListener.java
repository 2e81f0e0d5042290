package com.yandex.passport.internal.push;

import android.view.View;

import androidx.lifecycle.h0_2;

import banklist.BankListFragment;
import bundle.BundleHelpers;
import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptAuthDialogFragment;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogViewModel;
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterFragment;

import exitcallbacks.ExitConfirmationCallbacks;
import kotlin.Pair;
import ui.challenger.NoAttemptsErrorFragment;
import noattempts.NoAttemptsErrorViewModel;
import payment2.BaseConfirmExitFragment;
import payment2.PaymentBaseActivity;
import paymentmethods.PaymentMethodsCoordinator;
import processing.ProcessingFragment;
import result.ResultFragment;

/**
 * The accept-auth dialog (2), suspicious enter (9) and payment screens' (10 to 12, 14, 15) branches of the
 * merged NextButtonClickListener, moved out.
 */
public final class ScreensNextButtonClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public ScreensNextButtonClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
            case 2:
                {
                    AcceptAuthDialogFragment dialog = (AcceptAuthDialogFragment) target;
                    androidx.fragment.app.FragmentActivity activity = dialog.d0();
                    // The acceptance is published on the view model scoped to the hosting
                    // activity, so observers outside this dialog receive it; the dialog is
                    // dismissed only after the event is posted.
                    new h0_2(activity).a(AcceptDialogViewModel.class).acceptedEvent.l(Boolean.TRUE);
                    dialog.t0();
                    return;
                }
            case 9:
                {
                    SuspiciousEnterFragment fragment = (SuspiciousEnterFragment) target;
                    EventReporter2 eventReporter = fragment.eventReporter;
                    SuspiciousEnterPush push = fragment.push;
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("push_id", push.pushId);
                    // The uid is sent as its string form because the analytics params map holds
                    // only strings.
                    params.put("uid", String.valueOf(push.uid));
                    AnalyticsEvents.SuspiciousEnter event = AnalyticsEvents.SuspiciousEnter.CANCEL;
                    eventReporter.analyticsTracker.trackEvent(event, params);
                    // Finishing the host activity closes the suspicious-enter screen after the
                    // cancel is tracked.
                    fragment.d0().finish();
                    return;
                }
            case 10:
                {
                    BaseConfirmExitFragment fragment = (BaseConfirmExitFragment) target;
                    ExitConfirmationCallbacks callbacks = fragment.getCallbacks();
                    // Callbacks may be null; then the click does nothing.
                    if (callbacks != null) {
                        callbacks.onExitConfirmed();
                    }
                    return;
                }
            case 11:
                {
                    NoAttemptsErrorFragment fragment = (NoAttemptsErrorFragment) target;
                    ((NoAttemptsErrorViewModel) fragment.viewModelLazy.getValue()).screenState
                            .l(NoAttemptsErrorViewModel.ScreenState.Close.INSTANCE);
                    return;
                }
            case 12:
                {
                    PaymentMethodsCoordinator coordinator = (PaymentMethodsCoordinator) target;
                    androidx.fragment.app.Fragment fragment = new BankListFragment();
                    Pair[] args = new Pair[1];
                    BankListFragment.Mode sbp = BankListFragment.Mode.sbp;
                    // The bank list reads its mode from the "ARG_TYPE" argument; here it is opened
                    // in sbp mode.
                    args[0] = new Pair<>("ARG_TYPE", sbp);
                    fragment.setArguments(BundleHelpers.bundleOf(args));
                    PaymentBaseActivity.showFragment(coordinator.host, fragment, true, 0, 4);
                    return;
                }
            case 14:
                {
                    ResultFragment fragment = (ResultFragment) target;
                    fragment.finishFlow();
                    return;
                }
            case 15:
                {
                    ProcessingFragment fragment = (ProcessingFragment) target;
                    fragment.cancelProcessing();
                    return;
                }
            default:
                return;
        }
    }
}
