/*
 * Dispatches a click on listenerId to a screen held as target. Id 2 accepts the auth dialog, 9
 * tracks the suspicious-enter cancel and closes the screen, 11 posts a cancel to the challenger
 * view model, and 12 opens the bank list. Other ids do nothing. Each id must come with its
 * matching target type, or the cast throws ClassCastException.
 */
package com.yandex.passport.internal.push;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.os.BundleKt;
import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogFragment;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogViewModel;
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterFragment;

import kotlin.Pair;
import payment.webview.ChildSlab;
import sbp.SbpFragment;
import ui.challenger.ChallengerViewModel;
import ui.challenger.NoAttemptsErrorFragment;
import payment2.PaymentBaseActivity;

/**
 * The accept-auth dialog (2), suspicious enter (9) and payment screens' (11, 12) branches of the
 * merged NextButtonClickListener, moved out (the payment screens' 10 is in PaymentExitClickListener,
 * 14 and 15 in PaymentFlowCloseClickListener).
 */
public final class ScreensNextButtonClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    /**
     * The id and the target are fixed at construction; nothing about the target is read until the
     * click.
     */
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
                    AcceptDialogFragment dialog = (AcceptDialogFragment) target;
                    androidx.fragment.app.FragmentActivity activity = dialog.d0();
                    // The acceptance is published on the view model scoped to the hosting
                    // activity, so observers outside this dialog receive it; the dialog is
                    // dismissed only after the event is posted.
                    new ViewModelProvider(activity).get(AcceptDialogViewModel.class).acceptedState.l(Boolean.TRUE);
                    dialog.t0();
                    return;
                }
            case 9:
                {
                    SuspiciousEnterFragment fragment = (SuspiciousEnterFragment) target;
                    EventReporter2 eventReporter = fragment.eventReporter;
                    SuspiciousEnterPush push = fragment.push;
                    ArrayMap<String, String> params = new ArrayMap<>();
                    // Both values come from the push the fragment holds at the moment of the
                    // click.
                    params.put("push_id", push.pushId);
                    // The uid is sent as its string form because the analytics params map holds
                    // only strings.
                    params.put("uid", String.valueOf(push.uid));
                    AnalyticsEvent.SecurePushEvent event = AnalyticsEvent.SecurePushEvent.CANCEL;
                    eventReporter.analyticsTracker.trackEvent(event, params);
                    // Finishing the host activity closes the suspicious-enter screen after the
                    // cancel is tracked.
                    fragment.d0().finish();
                    return;
                }
            case 11:
                {
                    NoAttemptsErrorFragment fragment = (NoAttemptsErrorFragment) target;
                    ((ChallengerViewModel) fragment.viewModelLazy.getValue()).messages
                            .l(ChallengerViewModel.Message.Cancelled.INSTANCE);
                    return;
                }
            case 12:
                {
                    ChildSlab coordinator = (ChildSlab) target;
                    // A fresh SbpFragment is made per click, and its arguments are set before it
                    // is shown so it reads its mode when created.
                    androidx.fragment.app.Fragment fragment = new SbpFragment();
                    Pair[] args = new Pair[1];
                    SbpFragment.Mode sbp = SbpFragment.Mode.sbp;
                    // The bank list reads its mode from the "ARG_TYPE" argument; here it is opened
                    // in sbp mode.
                    args[0] = new Pair<>("ARG_TYPE", sbp);
                    // bundleOf stores the enum mode as a Serializable value under "ARG_TYPE".
                    fragment.setArguments(BundleKt.bundleOf(args));
                    // The fragment is shown through the payment host that ChildSlab holds; the
                    // trailing values are passed as they stand.
                    PaymentBaseActivity.showFragment(coordinator.host, fragment, true, 0, 4);
                    return;
                }
            default:
                return;
        }
    }
}
