/*
 * Builds the parameter maps of social login and social error reports. buildSocialExtras starts
 * each map with the subtype, the report method adds its own keys, and reportEvent adds the session
 * hash and sends the event to the tracker. sessionHash is a public mutable field read at send
 * time, so a hash set before a report goes with it and one set later does not.
 */
package com.yandex.passport.internal.analytics;

import android.util.Log;

import com.yandex.passport.internal.SocialConfiguration;

import java.util.Map;

/**
 * Adds a "subtype" parameter to social auth and error events, plus "session_hash" when sessionHash
 * is set, before passing them to the tracker.
 */
public final class SocialAuthReporter {
    public String sessionHash;
    public final AnalyticsTracker tracker;

    public SocialAuthReporter(AnalyticsTracker tracker) {
        ii.l_2.f("tracker", tracker);
        this.tracker = tracker;
    }

    /**
     * The params map is changed in place. "session_hash" is added only when sessionHash is
     * non-null, so a null hash leaves the key out rather than sending a null value.
     */
    public final void reportEvent(AnalyticsEvent.BaseAnalyticsEvent event, androidx.collection.ArrayMap params) {
        String str = this.sessionHash;
        if (str != null) {
            params.put("session_hash", str);
        }
        this.tracker.trackEvent(event, params);
    }

    /**
     * The subtype follows socialSubtype: a provider code "abc" on a SOCIAL configuration gives
     * "abc", and on any other type it gives "mailish_abc".
     */
    public static androidx.collection.ArrayMap buildSocialExtras(SocialConfiguration socialConfiguration) {
        String providerCode = socialConfiguration.getProviderCode();
        SocialConfiguration.SocialConfigurationType social = SocialConfiguration.SocialConfigurationType.SOCIAL;
        // The second argument is true for every configuration type other than SOCIAL.
        String subtype = EventReporter2.Companion.socialSubtype(providerCode, socialConfiguration.type != social);
        // A fresh map is built on every call, so callers can add keys without affecting other
        // events.
        androidx.collection.ArrayMap params = new androidx.collection.ArrayMap<>();
        params.put("subtype", subtype);
        return params;
    }

    /**
     * str is the sign-in method name, and it is sent under the key "method".
     */
    public final void reportSocialAuth(SocialConfiguration socialConfiguration, boolean relogin, String str) {
        ii.l_2.f("socialConfiguration", socialConfiguration);
        ii.l_2.f("socialAuthMethod", str);
        androidx.collection.ArrayMap<String, String> socialParams = buildSocialExtras(socialConfiguration);
        // "relogin" is sent only when it is true. A false value is shown by the key being absent.
        if (relogin) {
            socialParams.put("relogin", "true");
        }
        socialParams.put("method", str);
        // reportEvent adds session_hash to this same map before sending. An auth report thus holds
        // subtype and method, plus relogin and session_hash when they apply.
        reportEvent(AnalyticsEvent.SocialAuth.AUTH, socialParams);
    }

    public final void reportSocialError(SocialConfiguration socialConfiguration, Throwable th) {
        ii.l_2.f("socialConfiguration", socialConfiguration);
        ii.l_2.f("throwable", th);
        androidx.collection.ArrayMap<String, String> socialParams = buildSocialExtras(socialConfiguration);
        // The full stack trace is sent as the "error" value, so the payload grows with the depth
        // of the trace.
        String stackTraceString = Log.getStackTraceString(th);
        ii.l_2.e("getStackTraceString(throwable)", stackTraceString);
        socialParams.put("error", stackTraceString);
        // An error report thus holds subtype and error, plus session_hash when it is set.
        reportEvent(AnalyticsEvent.SocialError.ERROR, socialParams);
    }
}
