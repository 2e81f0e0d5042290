/*
 * Turns authentication, registration, login and uid-request outcomes, plus network errors, into
 * events on one AnalyticsTracker. The three result methods share one pattern. A success event with
 * no parameters is tracked when obj is not an uh.k_2.a_2. A matching failure event carrying the
 * stack trace under "error" is tracked when uh.k_2.a(obj) returns a Throwable. reportUidRequest
 * instead collects every outcome into one parameter map and sends a single event.
 */
package com.yandex.passport.internal.analytics;

import android.util.Log;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.InvalidResponseException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

import org.json.JSONException;

public final class AuthReporterImpl implements AuthReporter {
    /**
     * The only sink for every event this class produces; it is set once in the constructor.
     */
    public final AnalyticsTracker tracker;

    public AuthReporterImpl(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public <T> void reportAuthResult(Object obj) {
        // Any obj that is not an uh.k_2.a_2 counts as a success, null included, because instanceof
        // is false for null.
        boolean success = !(obj instanceof uh.k_2.a_2);
        AnalyticsTracker analyticsTracker = this.tracker;
        if (success) {
            analyticsTracker.trackEvent(AnalyticsEvent.AuthResult.AUTH_SUCCESS, kotlin.collections.MapsKt.emptyMap());
        }
        // The failure branch depends on what uh.k_2.a returns, not on the instanceof test above;
        // the two checks are made separately.
        Throwable error = uh.k_2.a(obj);
        if (error != null) {
            AnalyticsEvent.AuthResult event = AnalyticsEvent.AuthResult.AUTH_FAILURE;
            // The full stack trace text is sent, so the event carries the cause chain and not just
            // the message.
            String stackTraceString = Log.getStackTraceString(error);
            analyticsTracker.trackEvent(event, o9.l0_2.t(new kotlin.Pair<>("error", stackTraceString)));
        }
    }

    @Override
    public void reportNetworkError(NetworkResponseException networkResponseException) {
        // Builds a mutable map directly and always sends exactly one event.
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("error", Log.getStackTraceString(networkResponseException));
        this.tracker.trackEvent(AnalyticsEvent.Network.ERROR, params);
    }

    @Override
    public <T> void reportRegistrationResult(Object obj) {
        boolean success = !(obj instanceof uh.k_2.a_2);
        AnalyticsTracker analyticsTracker = this.tracker;
        if (success) {
            analyticsTracker.trackEvent(AnalyticsEvent.AuthResult.REGISTRATION_SUCCESS, kotlin.collections.MapsKt.emptyMap());
        }
        Throwable error = uh.k_2.a(obj);
        if (error != null) {
            AnalyticsEvent.AuthResult event = AnalyticsEvent.AuthResult.REGISTRATION_FAILURE;
            String stackTraceString = Log.getStackTraceString(error);
            analyticsTracker.trackEvent(event, o9.l0_2.t(new kotlin.Pair<>("error", stackTraceString)));
        }
    }

    @Override
    public <T> void reportLoginResult(Object obj) {
        boolean success = !(obj instanceof uh.k_2.a_2);
        AnalyticsTracker analyticsTracker = this.tracker;
        if (success) {
            analyticsTracker.trackEvent(AnalyticsEvent.AuthResult.LOGIN_SUCCESS, kotlin.collections.MapsKt.emptyMap());
        }
        Throwable error = uh.k_2.a(obj);
        if (error != null) {
            AnalyticsEvent.AuthResult event = AnalyticsEvent.AuthResult.LOGIN_FAILURE;
            String stackTraceString = Log.getStackTraceString(error);
            analyticsTracker.trackEvent(event, o9.l0_2.t(new kotlin.Pair<>("error", stackTraceString)));
        }
    }

    @Override
    public <T> void reportUidRequest(Object obj, Uid uid, String str, String str2) throws IOException, JSONException, InvalidTokenException, InvalidResponseException, NetworkResponseException {
        // uid and trackId are passed to ii.l_2.f with their names before use; str2 is not, and a
        // null str2 is handled below.
        ii.l_2.f("uid", uid);
        ii.l_2.f("trackId", str);
        AnalyticsEvent.UidRequest event = AnalyticsEvent.UidRequest.RESULT;
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("uid", String.valueOf(uid.value));
        // Only the second half of the track id is sent. A 10-character id gives start index 5 and
        // keeps characters 5 to 9; a 9-character id gives start 4 and keeps 5 characters; an empty
        // id sends "".
        String substring = str.substring(str.length() / 2);
        ii.l_2.e("this as java.lang.String).substring(startIndex)", substring);
        params.put("track_id_half", substring);
        // A null extra is sent as "", so the "extra" key is always present.
        if (str2 == null) {
            str2 = "";
        }
        params.put("extra", str2);
        // "1" is put first; the error branch below can overwrite it with "0" because put replaces
        // the value.
        if (!(obj instanceof uh.k_2.a_2)) {
            params.put("success", "1");
        }
        Throwable error = uh.k_2.a(obj);
        if (error != null) {
            // A FailedResponseException message gets a "status=" prefix, and other Exceptions send
            // the raw message, which may be null. A Throwable that is not an Exception adds no
            // "error" key and leaves "success" as it was.
            if (error instanceof FailedResponseException) {
                params.put("success", "0");
                params.put("error", "status=" + error.getMessage());
            } else if (error instanceof Exception) {
                params.put("success", "0");
                params.put("error", error.getMessage());
            }
        }
        this.tracker.trackEvent(event, params);
    }
}
