package com.yandex.passport.internal.push;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.h0_2;

import banklist.BankListFragment;
import bundle.BundleHelpers;
import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptAuthDialogFragment;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogViewModel;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationLoginFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterFragment;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import exitcallbacks.ExitConfirmationCallbacks;
import kotlin.Pair;
import kotlinconcurrent.BlockThread;
import kotlin.text.StringsKt;
import ui.challenger.NoAttemptsErrorFragment;
import noattempts.NoAttemptsErrorViewModel;
import payment2.BaseConfirmExitFragment;
import paymentbase.FragmentNavigation;
import paymentmethods.PaymentMethodsCoordinator;
import paymentprocessing.ProcessingFragment;
import paymentresult.ResultFragment;

/**
 * One click listener shared by many screens; listenerId picks the branch and target must be the
 * object type that branch casts to, or the cast throws ClassCastException (the captcha, identifier
 * and one-time-code steps' ids 3, 5 and 8 are in domik/ZentavioNextClickListener).
 */
public final class NextButtonClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public NextButtonClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once so every branch reads the same pair.
        int listenerId = this.listenerId;
        Object target = this.target;
        // Each id selects the screen this shared listener was created for.
        switch (listenerId) {
            case 0:
                {
                    NotificationsBuilderActivity activity = (NotificationsBuilderActivity) target;
                    ShowNotificationAction action = new ShowNotificationAction(activity);
                    // Showing the notification runs on a separate thread started here, so the
                    // click handler returns before the notification is built.
                    new BlockThread(action).start();
                    return;
                }
            case 1:
                {
                    AccountNotAuthorizedActivity activity = (AccountNotAuthorizedActivity) target;
                    activity.onActionButtonClick();
                    return;
                }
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
            case 4:
                {
                    ChooseLoginContract contract = (ChooseLoginContract) target;
                    contract.onNextClicked();
                    return;
                }
            case 6:
                {
                    LiteRegistrationLoginFragment fragment = (LiteRegistrationLoginFragment) target;
                    fragment.statefulReporter.reportNextClick();
                    EditText editLogin = fragment.editLogin;
                    String login = editLogin.getText().toString();
                    // A login of only whitespace counts as blank here, unlike the captcha check
                    // which rejects only a truly empty string.
                    if (StringsKt.isBlank(login)) {
                        fragment.showError(new AuthError("login.empty", 0));
                    } else {
                        BaseViewModel viewModel = fragment.viewModel;
                        IdentifierViewModel identifierViewModel = (IdentifierViewModel) viewModel;
                        // A fresh auth track is built from the current properties, so only the
                        // login and the mailing opt-out carry over.
                        IdentifierViewModel.identify(identifierViewModel,
                                AuthTrack.Companion.create(((AuthTrack) fragment.currentTrack).properties, null)
                                        .withLogin(login, false)
                                        .withUnsubscribeMailing(((AuthTrack) fragment.currentTrack).unsubscribeMailing));
                    }
                    return;
                }
            case 7:
                {
                    AccountSuggestionsFragment fragment = (AccountSuggestionsFragment) target;
                    fragment.onRegisterClicked();
                    return;
                }
            case 9:
                {
                    SuspiciousEnterFragment fragment = (SuspiciousEnterFragment) target;
                    EventReporter eventReporter = fragment.eventReporter;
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
                    fragment.j0(BundleHelpers.bundleOf(args));
                    FragmentNavigation.pushFragment(coordinator.host, fragment, true, 0, 4);
                    return;
                }
            // Id 13 is deliberately a no-op click.
            case 13:
                return;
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
            // Every id outside 0 to 15 lands here and expects a ChallengerInputView target.
            default:
                {
                    ChallengerInputView inputView = (ChallengerInputView) target;
                    View blur = inputView.binding.blur;
                    // The blur is shown only when not already visible, so repeated clicks do not
                    // re-trigger it.
                    if (blur.getVisibility() != View.VISIBLE) {
                        inputView.showBlur();
                    }
                    return;
                }
        }
    }
}
