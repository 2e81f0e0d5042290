/*
 * Every public entry point ends in trackEvent. trackEvent copies the given params, lets each
 * extension change the copy, and passes it to the DiaryRecorder under event.toString(). track,
 * report and reportEvent are plain aliases for it. The trackError forms send a single "error"
 * parameter holding the full stack trace, under AnalyticsEvent.ERROR when no event is given.
 */
package com.yandex.passport.internal.analytics;

import android.util.Log;

import com.yandex.passport.internal.report.DiaryRecorder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends the legacy analytics events to the analytics sink under their reported names (the event's
 * toString()). Each extension adds its values to the parameters of every event while it is added.
 */
public class AnalyticsTracker {
    public final DiaryRecorder reporter;
    /**
     * CopyOnWriteArrayList lets extensions be added or removed while trackEvent iterates on
     * another thread. Each iteration sees the list as it was when the loop began.
     */
    public final List<Function1<Map<String, String>, Unit>> extensions = new CopyOnWriteArrayList<>();

    public AnalyticsTracker(DiaryRecorder reporter) {
        this.reporter = reporter;
    }

    public void trackEvent(Object event, Map<String, String> params) {
        // Copying leaves the caller's map untouched even though extensions may write to the copy.
        // A key that an extension writes can replace a caller's key of the same name.
        LinkedHashMap<String, String> data = new LinkedHashMap<>(params);
        for (Function1<Map<String, String>, Unit> extension : this.extensions) {
            extension.invoke(data);
        }
        // The reported name is event.toString(), so each event class's toString decides what the
        // recorder sees.
        this.reporter.report(event.toString(), data);
    }

    public final void track(Object event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public final void report(Object event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public final void reportEvent(Object event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public final void trackError(Object event, Throwable th) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("error", Log.getStackTraceString(th));
        trackEvent(event, params);
    }

    public final void trackError(Throwable th) {
        trackError(AnalyticsEvent.ERROR, th);
    }

    public final void report(Throwable th) {
        trackError(AnalyticsEvent.ERROR, th);
    }
}
