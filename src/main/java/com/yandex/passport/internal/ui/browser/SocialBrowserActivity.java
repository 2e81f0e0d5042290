/*
 * Trampoline activity that opens a url in an external browser and returns, as its result data, the
 * uri the browser comes back with. The return uri arrives either as the data of a new intent in
 * onCreate or through onNewIntent, and both paths end in finishWith with RESULT_OK. The opened and
 * waiting flags record whether the browser was launched and whether the activity has paused since
 * then. A resume while waiting schedules cancelRunnable after 100 ms, and a uri that arrives first
 * removes it. Every outcome is reported with the task id.
 */
package com.yandex.passport.internal.ui.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.runnables.ActionRunnable;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.di.PassportDi;

import kotlin.Pair;

/**
 * Opens a page in the browser and waits for the browser to come back to the return url, which it
 * gives back as its result; coming back without it cancels.
 */
public final class SocialBrowserActivity extends AppCompatActivity {
    public static final String KEY_OPENED = "browser-opened";

    public SocialBrowserReporter reporter;
    /**
     * Uses the main looper, so cancelRunnable runs on the UI thread alongside the lifecycle
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActionRunnable cancelRunnable = new ActionRunnable(1, this);
    public boolean opened;
    public boolean waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reporter = PassportDi.getPassportProcessGlobalComponent().getSocialBrowserReporter();
        Intent intent = getIntent();
        // Intent data means the browser returned to a new instance instead of through onNewIntent;
        // the activity finishes at once with that uri.
        if (intent.getData() != null) {
            report(AnalyticsEvent.SocialBrowserEvent.OPEN_FROM_BROWSER);
            finishWith(intent.getData());
            return;
        }
        // On recreation only opened is restored and the browser is never launched again; a pending
        // return still arrives through onNewIntent or ends in a later cancel.
        if (savedInstanceState != null) {
            report(AnalyticsEvent.SocialBrowserEvent.RECREATE);
            opened = savedInstanceState.getBoolean(KEY_OPENED);
            return;
        }
        Uri uri = intent.getParcelableExtra(BrowserUtils.KEY_URL);
        // A missing url extra ends the activity with RESULT_CANCELED and no result data.
        if (uri == null) {
            report(AnalyticsEvent.SocialBrowserEvent.DATA_NULL);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Missing extras give a null package and onlyBrowsers false, so any app that handles the
        // url may open it.
        Intent view = BrowserUtils.createViewIntent(uri, intent.getStringExtra(BrowserUtils.KEY_BROWSER_PACKAGE),
                intent.getBooleanExtra(BrowserUtils.KEY_ONLY_BROWSERS, false));
        try {
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            report(AnalyticsEvent.SocialBrowserEvent.BROWSER_NOT_FOUND);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Set only after startActivity succeeds, so a failed launch never arms the cancel timer.
        opened = true;
        report(AnalyticsEvent.SocialBrowserEvent.BROWSER_OPENED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The pending cancel is removed first, so it cannot finish the activity once a new intent
        // has arrived.
        handler.removeCallbacks(cancelRunnable);
        Uri data = intent.getData();
        // A new intent without a uri counts as a cancel, not a success.
        if (data == null) {
            report(AnalyticsEvent.SocialBrowserEvent.NEW_INTENT_EMPTY_URL);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        report(AnalyticsEvent.SocialBrowserEvent.NEW_INTENT_SUCCESS);
        finishWith(data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause after the browser opened makes the next resume wait for the return uri; before
        // the browser is launched, waiting stays false.
        waiting = opened;
        // Any pending cancel is dropped on pause, so the 100 ms timer runs only while this
        // activity stays resumed.
        handler.removeCallbacks(cancelRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the browser without the return url: cancelled, unless the url comes right after.
        if (waiting && !isFinishing()) {
            handler.postDelayed(cancelRunnable, 100);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only opened is saved; waiting starts false after recreation and is set again by the next
        // onPause.
        outState.putBoolean(KEY_OPENED, opened);
    }

    public final void finishWith(Uri data) {
        // Both return routes end here with RESULT_OK and the uri as the result intent's data.
        setResult(RESULT_OK, new Intent().setData(data));
        finish();
    }

    public final void report(AnalyticsEvent.SocialBrowserEvent event) {
        // Every event carries the task id as a string under task_id.
        reporter.report(event, new Pair[]{new Pair<>("task_id", String.valueOf(getTaskId()))});
    }
}
