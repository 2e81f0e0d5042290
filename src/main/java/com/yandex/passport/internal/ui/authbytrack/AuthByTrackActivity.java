package com.yandex.passport.internal.ui.authbytrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.TrackId;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.Callable;

/**
 * Logs in by a track that another device or a magic link started: authorizes once on start,
 * offers a retry in a dialog on failure and finishes with the account's uid.
 */
public class AuthByTrackActivity extends AppCompatActivity {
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
        if (this.trackId == null) {
            throw new IllegalStateException("track_id is missing");
        }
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
        if (savedInstanceState == null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new AuthorizeByTrackJob(this.viewModel, this.trackId, null));
        }
    }

    private void finishWithAccount(PassportAccount account) {
        this.reporter.reportTrackId(this.trackId);
        setResult(RESULT_OK, new Intent().putExtras(account.getUid().toBundle()));
        finish();
    }
}
