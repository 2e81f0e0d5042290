/*
 * Pulls the "track_id" string out of a JSON reply after NetworkApi.checkStatus has passed on it.
 * Parsing goes through NetworkApi.parseJson, and any exception, checked or not, reaches the caller
 * unchanged. One static instance is reused because nothing is stored per call.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;

import org.json.JSONObject;

public final class TrackWithUidParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final TrackWithUidParser instance = new TrackWithUidParser();

    public TrackWithUidParser() {
        super(1, NetworkApi.class, "parseTrackWithUidResponse", "parseTrackWithUidResponse(Lokhttp3/Response;)Ljava/lang/String;", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            JSONObject json = NetworkApi.parseJson(response);
            // Runs first, so an error status ends the call before track_id is looked up.
            NetworkApi.checkStatus(json);
            // A reply that passes the status check but lacks track_id throws JSONException through
            // sneakyThrow.
            return json.getString("track_id");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
