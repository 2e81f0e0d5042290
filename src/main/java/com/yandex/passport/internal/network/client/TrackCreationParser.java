/*
 * Gets the id of a newly created track from a JSON reply. The body is parsed by
 * NetworkApi.parseJson, its status is checked by NetworkApi.checkStatus, and only then is the "id"
 * field read. The class is stateless, so the shared static instance serves every caller.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;

import org.json.JSONObject;

public final class TrackCreationParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final TrackCreationParser instance = new TrackCreationParser();

    public TrackCreationParser() {
        super(1, NetworkApi.class, "parseTrackCreationResponse", "parseTrackCreationResponse(Lokhttp3/Response;)Ljava/lang/String;", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            JSONObject json = NetworkApi.parseJson(response);
            // The status check runs before the field read, so an error reply surfaces through
            // checkStatus rather than as a missing-key JSONException.
            NetworkApi.checkStatus(json);
            // Reads the key "id", whereas TrackWithUidParser reads "track_id"; a reply without
            // "id" throws JSONException.
            return json.getString("id");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
