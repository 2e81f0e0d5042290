/*
 * Turns an AuthError on the track authorization screen into an analytics report and an error
 * dialog. The callback reads the activity's reporter, track id and view model in that order, and
 * if any is missing it ends in l_2.m with that field's name instead of building the dialog. The
 * dialog's retry button reruns authorization, while its cancel button and a cancel of the dialog
 * both report the track id and finish the activity.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.util.Log;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.PassportDialogBuilder;
import com.yandex.passport.internal.ui.util.ResultCallback;

import ii.l_2;

/**
 * Shows the track screen's error dialog (kind 0); the domik screens' kinds stand in
 * DomikResultCallback.
 */
public final class AuthResultCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public AuthResultCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.yandex.passport.internal.ui.util.ResultCallback
    public final void a(Object obj) {
        // Only kind 0 has a branch; any other kind returns with no effect.
        switch (this.kind) {
            case 0:
                AuthByTrackActivity authByTrackActivity = (AuthByTrackActivity) this.target;
                AuthError authError = (AuthError) obj;
                l_2.f("this$0", authByTrackActivity);
                l_2.f("it", authError);
                TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
                if (trackIdReporter != null) {
                    TrackId trackId = authByTrackActivity.trackId;
                    if (trackId != null) {
                        // The event goes out before the view model is read, so a missing view
                        // model still leaves a SHOW_ERROR report behind; it carries the track id
                        // string, the error code as message and the cause's stack trace.
                        trackIdReporter.report(AnalyticsEvent.AuthByTrackIdEvent.SHOW_ERROR, new kotlin.Pair[]{new kotlin.Pair<>("track_id", TrackIdReporter.getTrackIdString(trackId)), new kotlin.Pair<>("message", authError.errorCode), new kotlin.Pair<>("error", Log.getStackTraceString(authError.cause))});
                        PassportDialogBuilder dialogBuilder = new PassportDialogBuilder(authByTrackActivity);
                        AuthByTrackViewModel authByTrackViewModel = authByTrackActivity.viewModel;
                        if (authByTrackViewModel != null) {
                            String errorCode = authError.errorCode;
                            // Maps the code through TrackErrorMessages, so for example
                            // account.invalid_type gets the passport_error_qr_2fa_account string
                            // set in its constructor.
                            dialogBuilder.setMessage(authByTrackViewModel.errorMessages.getMessage(errorCode));
                            dialogBuilder.setPositiveButton(R.string.passport_reg_try_again, new TrackRetryListener(authByTrackActivity));
                            TrackDialogListener cancelListener = new TrackDialogListener(authByTrackActivity, 0);
                            dialogBuilder.negativeButtonText = authByTrackActivity.getText(R.string.passport_reg_cancel);
                            dialogBuilder.negativeButtonListener = cancelListener;
                            dialogBuilder.create().setOnCancelListener(new TrackCancelListener(authByTrackActivity));
                            return;
                        }
                        l_2.m("viewModel");
                        throw null;
                    }
                    l_2.m("trackId");
                    throw null;
                }
                l_2.m("reporter");
                throw null;
        }
    }
}
