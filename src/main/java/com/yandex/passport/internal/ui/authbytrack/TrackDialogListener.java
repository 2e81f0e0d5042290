/*
 * Handles a dialog button click for one of two activities picked by kind. Kind 0 is the cancel
 * button of the track error dialog: it reports the track id and finishes the AuthByTrackActivity.
 * Every other kind sends a relogin wish to the delete-forever screen's view model, the counterpart
 * of the confirm wish ActionDialogListener sends for its kind 1.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel;

import ii.l_2;

public final class TrackDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as AppCompatActivity, so each kind casts it to its own subclass; a mismatch throws
     * ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public TrackDialogListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AuthByTrackActivity authByTrackActivity = (AuthByTrackActivity) this.target;
                l_2.f("this$0", authByTrackActivity);
                TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
                if (trackIdReporter != null) {
                    TrackId trackId = authByTrackActivity.trackId;
                    if (trackId != null) {
                        // A missing reporter or track id skips both the report and the finish.
                        trackIdReporter.reportTrackId(trackId);
                        authByTrackActivity.finish();
                        return;
                    }
                    l_2.m("trackId");
                    throw null;
                }
                l_2.m("reporter");
                throw null;
            default:
                DeleteForeverActivity deleteForeverActivity = (DeleteForeverActivity) this.target;
                l_2.f("this$0", deleteForeverActivity);
                deleteForeverActivity.getViewModel().wish(DeleteForeverViewModel.Wish.Relogin.INSTANCE);
                return;
        }
    }
}
