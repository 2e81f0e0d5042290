/*
 * onCreate builds AuthByTrackViewModel through TrackViewModelFactory(0). Its accountData finishes
 * the activity and its errorEvent goes to AuthResultCallback. acceptedState of the
 * AcceptDialogViewModel starts authorize, and its dismissTrigger goes to AuthUiCallback. Both
 * models are scoped to this activity, so the dialog fragment reaches the same instances and they
 * survive a configuration change.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogFragment;
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.Callable;

/**
 * Logs in by a track that another device or a magic link started: asks first in AcceptDialogFragment
 * (declining reports the track and finishes), authorizes once accepted, offers a retry in a dialog
 * on failure and finishes with the account's uid.
 */
public class AuthByTrackActivity extends AppCompatActivity {
    /**
     * Extra key for the TrackId. createIntent puts it, and onCreate requires it.
     */
    public static final String KEY_TRACK_ID = "track_id";

    public AuthByTrackViewModel viewModel;
    public TrackId trackId;
    public TrackIdReporter reporter;

    public static Intent createIntent(Context context, TrackId trackId) {
        return new Intent(context, AuthByTrackActivity.class).putExtra(KEY_TRACK_ID, trackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.reporter = PassportDi.getPassportProcessGlobalComponent().getAuthByTrackReporter();
        this.trackId = getIntent().getParcelableExtra(KEY_TRACK_ID);
        // A missing track is a caller error, so the activity throws instead of finishing with a
        // result.
        if (this.trackId == null) {
            throw new IllegalStateException("track_id is missing");
        }
        // call() runs only when no AuthByTrackViewModel is stored yet, so a recreated activity
        // reuses the old model. Any exception from the factory is wrapped in
        // IllegalStateException.
        Callable factory = new TrackViewModelFactory(0);
        this.viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return (T) factory.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }).get(AuthByTrackViewModel.class);
        this.viewModel.errorEvent.observe(this, new AuthResultCallback(0, this));
        this.viewModel.accountData.observe(this, account -> finishWithAccount(account));
        AcceptDialogViewModel acceptModel = new ViewModelProvider(this).get(AcceptDialogViewModel.class);
        // authorize ignores the emitted value, so any value of acceptedState starts it.
        acceptModel.acceptedState.observeOnce(this, accepted -> authorize());
        acceptModel.dismissTrigger.observe(this, new AuthUiCallback(0, this));
        // The dialog and its report happen only on a first create. After recreation the
        // FragmentManager restores the shown dialog by itself.
        if (savedInstanceState == null) {
            this.reporter.report(AnalyticsEvent.AuthByTrackIdEvent.SHOW_ACCEPT_DIALOG, trackIdPair());
            new AcceptDialogFragment().show(getSupportFragmentManager(), AcceptDialogFragment.TAG);
        }
    }

    private void authorize() {
        this.reporter.report(AnalyticsEvent.AuthByTrackIdEvent.USER_ACCEPTED, trackIdPair());
        // The job runs on the main dispatcher in the view model's scope, so it lives as long as
        // the view model, not the activity. The null fills the job's continuation slot.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new AuthorizeByTrackJob(this.viewModel, this.trackId, null));
    }

    private kotlin.Pair<String, String> trackIdPair() {
        // The track id becomes the track_id extra, used by both the dialog report and the
        // acceptance report.
        return new kotlin.Pair<>("track_id", TrackIdReporter.getTrackIdString(this.trackId));
    }

    private void finishWithAccount(PassportAccount account) {
        this.reporter.reportTrackId(this.trackId);
        // The uid comes back as bundle extras built by Uid.toBundle, with RESULT_OK. The track id
        // is reported just before.
        setResult(RESULT_OK, new Intent().putExtras(account.getUid().toBundle()));
        finish();
    }
}
