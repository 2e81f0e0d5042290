/*
 * Sits between an OkHttp response and JSON: server-side failures become a NetworkRequestException,
 * reported to the tracker when there is one, and everything else is parsed as a JSON object.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.network.exception.NetworkRequestException;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON body of a backend response; a server failure (no body, 5xx) is reported to the
 * tracker and thrown as a request failure.
 */
public final class BackendParser {
    public final AnalyticsTracker tracker;
    public final TimeUtils clock;

    public BackendParser(AnalyticsTracker tracker, TimeUtils clock) {
        this.tracker = tracker;
        this.clock = clock;
    }

    public final JSONObject parse(Response response) throws IOException, JSONException, NetworkRequestException {
        // Only a missing body or a code of 500 or more fails here, so a 404 with a body is parsed
        // like a success and error payloads are left to the caller. Example: 503 gives HTTP 503.
        if (response.body() == null || response.code() >= 500) {
            NetworkRequestException exception = new NetworkRequestException(new IOException("HTTP " + response.code()));
            // With no tracker the exception is still thrown, only without being reported.
            if (this.tracker != null) {
                this.tracker.trackError(exception);
            }
            throw exception;
        }
        // A body that is not a JSON object throws JSONException.
        return new JSONObject(response.body().string());
    }
}
