/*
 * Dispatches a secondary-button click by type to one of four screens. Type 2 retries an auto
 * login, type 4 submits the mail-login form, type 5 flips a toggle on the mail server screen, and
 * type 6 asks a confirm-exit screen's callbacks to close. Each case casts target to its own screen
 * class, so type and target must be paired at construction, and other types ignore the click. The
 * auto-login case reports the retry before it branches, so each click is counted once, whether it
 * retries in place or opens the login flow.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.passport.internal.analytics.EventParams;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ReportEvent;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryBlock;
import com.yandex.passport.internal.ui.autologin.AutoLoginViewModel;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.social.gimap.GimapFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapServerFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel;
import com.yandex.passport.legacy.async.Task;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import collection.ParamsMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import paymentcallbacks.ScreenCallbacks;
import payment2.BaseConfirmExitFragment;
import tasks.DispatchRunnable;
import viewmodelscope.ViewModelScopes;

// The other screens' types of the shared authsdk SecondaryActionClickListener (0 to 6).
public final class ScreensSecondaryActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreensSecondaryActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 2: {
                AutoLoginRetryActivity activity = (AutoLoginRetryActivity) target;
                EventReporter2 reporter = activity.eventReporter;
                ParamsMap params = EventParams.fromReporter(reporter);
                ReportEvent.AutoLogin.Event eventName = ReportEvent.AutoLogin.Event.RETRY;
                reporter.analyticsTracker.report(eventName, params);
                // With silentRetry the retry runs inside the view model with a progress indicator;
                // otherwise the full login flow is started and the retry button hidden.
                if (activity.silentRetry) {
                    // Progress is raised before the coroutine starts, so the indicator appears at
                    // once.
                    AutoLoginViewModel viewModel = activity.viewModel;
                    Boolean value = Boolean.TRUE;
                    viewModel.showProgressData.k(value);
                    kotlinx.coroutines.i_2.b(ViewModelScopes.scopeOf(viewModel), null,
                            new AutoLoginRetryBlock(viewModel, null), 3);
                } else {
                    int marker = GlobalRouterActivity.MARKER;
                    // The new login uses the same account filter and theme as the auto-login
                    // screen and carries a fixed source string.
                    LoginProperties.Builder builder = new LoginProperties.Builder();
                    builder.setFilter(activity.autoLoginProperties.filter);
                    builder.theme = activity.theme;
                    builder.source = "passport/autologin";
                    // Request code 1 identifies this login flow's result when it comes back to the
                    // activity.
                    activity.startActivityForResult(
                            GlobalRouterActivity.RouterIntents.createLoginIntent(activity, builder.build(), true, null, null), 1);
                    // 8 is View.GONE, so the button cannot be clicked again while the flow is
                    // open.
                    activity.retryButton.setVisibility(8);
                }
                return;
            }
            case 4: {
                GimapFragment fragment = (GimapFragment) target;
                int marker = GimapFragment.MARKER;
                // The email is read before the mode check, so it is fetched even in the modes that
                // do not use it.
                String email = fragment.getEmail();
                // Modes 0, 1 and 2 are handled; any other ordinal makes the click do nothing.
                int ordinal = fragment.mode.ordinal();
                if (ordinal == 0) {
                    BaseViewModel viewModel = (GimapViewModel) fragment.viewModel;
                    // getClass() here only forces a null check, so a null email throws before
                    // progress is shown.
                    email.getClass();
                    Boolean value = Boolean.TRUE;
                    viewModel.showProgress.l(value);
                    // The email check runs through Task.executeAsync, and the returned task is
                    // handed to the view model's addTask.
                    viewModel.addTask(Task.executeAsync(new DispatchRunnable(5, viewModel, email)));
                    return;
                } else if (ordinal == 1 || ordinal == 2) {
                    ((GimapViewModel) fragment.viewModel).serverSettingsRequest.submit(fragment.collectServerSettings());
                    return;
                } else {
                    return;
                }
            }
            case 5: {
                ((GimapServerFragment) target).toggleBox.toggle();
                return;
            }
            case 6: {
                BaseConfirmExitFragment screenView = (BaseConfirmExitFragment) target;
                int marker = BaseConfirmExitFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(screenView, "this$0");
                // When no callbacks are attached, the close click is dropped.
                ScreenCallbacks callbacks = screenView.getCallbacks();
                if (callbacks != null) {
                    callbacks.onCloseClick();
                    return;
                }
                return;
            }
        }
    }
}
