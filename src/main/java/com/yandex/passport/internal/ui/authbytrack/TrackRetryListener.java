/*
 * Handles the retry button of the track error dialog by starting authorization again for the same
 * track id. It passes a new AuthorizeByTrackJob, built from the activity's view model and track
 * id, to kotlinx.coroutines.i_2.b, with c5.g_2.o of the view model as first argument.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.entities.TrackId;

import ii.l_2;

public final class TrackRetryListener implements DialogInterface.OnClickListener {
    public final AuthByTrackActivity activity;

    public TrackRetryListener(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        l_2.f("this$0", authByTrackActivity);
        AuthByTrackViewModel authByTrackViewModel = authByTrackActivity.viewModel;
        // The view model is checked first, so with both fields missing only viewModel is named.
        if (authByTrackViewModel != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                kotlinx.coroutines.i_2.b(c5.g_2.o(authByTrackViewModel), null, new AuthorizeByTrackJob(authByTrackViewModel, trackId, null), 3);
                return;
            } else {
                l_2.m("trackId");
                throw null;
            }
        } else {
            l_2.m("viewModel");
            throw null;
        }
    }
}
