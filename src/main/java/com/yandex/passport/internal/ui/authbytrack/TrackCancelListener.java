/*
 * Handles the track error dialog being cancelled by reporting the activity's track id and then
 * finishing the activity. The reporter is read before the track id, and if either is missing the
 * matching l_2.m call runs and the activity is not finished.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;

import ii.l_2;

public final class TrackCancelListener implements DialogInterface.OnCancelListener {
    public final AuthByTrackActivity activity;

    public TrackCancelListener(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        l_2.f("this$0", authByTrackActivity);
        TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
        if (trackIdReporter != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                // Same steps as TrackDialogListener kind 0, so the cancel button and a cancel of
                // the dialog end alike.
                trackIdReporter.reportTrackId(trackId);
                authByTrackActivity.finish();
                return;
            }
            l_2.m("trackId");
            throw null;
        }
        l_2.m("reporter");
        throw null;
    }
}
