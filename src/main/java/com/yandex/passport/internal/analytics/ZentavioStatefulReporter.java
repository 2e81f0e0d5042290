/*
 * Builds "screen.event" analytics names from numeric codes and sends them, with their parameters,
 * through the tracker. The one piece of shared state is currentScreen. Any call whose event code
 * is 1 stores its screen there, and reportScreenShown always uses code 1. The name-only, error and
 * next-click methods then report against that stored screen. The many report* and reportEvent*
 * methods are thin aliases that all end in one of the two report overloads, so a change to the
 * name format belongs there.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.internal.ui.AuthError;

import java.util.Collections;
import java.util.Map;

/**
 * Reports the login screens' events as "screen.event". Screens and events come as codes
 * (LinkModeNames.authStepName, AnalyticsEventNames.eventName); opening a screen makes it the
 * current one, under which the named events are reported.
 */
public final class ZentavioStatefulReporter {
    public final AnalyticsTracker analyticsTracker;
    /**
     * Starts at screen code 1, so events reported before any screen-shown call are named after
     * that screen.
     */
    public int currentScreen = 1;
    // What brought the user to the registration step being reported (a RegTrack.RegTrackType).
    public Object trackType;
    /**
     * Starts as authorization; only setFlow replaces it.
     */
    public AnalyticsFlow flow = AnalyticsFlow.authorization;

    public ZentavioStatefulReporter(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public final void report(int screen, int event, Map<String, String> params) {
        // The screen becomes current before the event is sent, so this same call is already named
        // after its own screen. Example: report(3, 1, m) sets currentScreen to 3, and a later
        // reportNextClick() sends authStepName(3) + "." + eventName(4).
        if (event == 1) {
            this.currentScreen = screen;
        }
        this.analyticsTracker.trackEvent(LinkModeNames.authStepName(screen) + "." + AnalyticsEventNames.eventName(event), params);
    }

    public final void reportEvent(int screen, int event) {
        report(screen, event, Collections.emptyMap());
    }

    public final void reportScreenEvent(int screen, int event) {
        report(screen, event, Collections.emptyMap());
    }

    public final void reportScreenEvent(int screen, int event, Map<String, String> params) {
        report(screen, event, params);
    }

    public final void reportEventWithParams(int screen, int event, Map<String, String> params) {
        report(screen, event, params);
    }

    public final void report(EventName event) {
        // The EventName is concatenated through its toString. For the enum constants shown that is
        // the constant name, e.g. "<step>.regSuccess".
        this.analyticsTracker.trackEvent(LinkModeNames.authStepName(this.currentScreen) + "." + event, Collections.emptyMap());
    }

    /** An error shown on the current screen, with its code. */
    public final void reportError(AuthError error) {
        // The parameter map holds the single key "error" mapped to the error's code, and
        // singletonMap makes it immutable.
        this.analyticsTracker.trackEvent(LinkModeNames.authStepName(this.currentScreen) + ".error", Collections.singletonMap("error", error.errorCode));
    }

    public final void reportEvent(EventName event) {
        report(event);
    }

    public final void reportAuthEvent(EventName event) {
        report(event);
    }

    public final void reportAuthResult(EventName event) {
        report(event);
    }

    public final void reportStep(EventName event) {
        report(event);
    }

    public final void reportEvent(int screen, int event, Map<String, String> params) {
        report(screen, event, params);
    }

    public final void reportAction(int screen, int event) {
        report(screen, event, Collections.emptyMap());
    }

    public final void reportStepEvent(int screen, int event) {
        report(screen, event, Collections.emptyMap());
    }

    public final void reportScreenShown(int screen, Map<String, String> params) {
        // Always event code 1, so this call also makes the given screen the current one.
        report(screen, 1, params);
    }

    public final void reportNextClick() {
        // Event code 4 on the current screen; reportNextStep and reportPasswordSubmit send exactly
        // this.
        report(this.currentScreen, 4, Collections.emptyMap());
    }

    public final void reportNextStep() {
        reportNextClick();
    }

    /** The wizard moved to another branch (registration from the identifier step). */
    public final void setFlow(AnalyticsFlow flow) {
        this.flow = flow;
    }

    public final void reportPasswordSubmit() {
        reportNextClick();
    }
}
