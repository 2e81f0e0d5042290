/*
 * Checks the reply to a linkage creation request and yields Boolean.TRUE only when no error
 * message is found and status is "ok"; every other outcome throws. The NetworkApi passed to the
 * constructor goes to the superclass and is read back and cast inside invoke.
 */
package com.yandex.passport.internal.network.client;

import android.text.TextUtils;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import org.json.JSONObject;

public final class LinkageCreationParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public LinkageCreationParser(NetworkApi api) {
        super(1, api, NetworkApi.class, "parseLinkageCreationResponse", "parseLinkageCreationResponse(Lokhttp3/Response;)Z", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            // The getClass call forces a NullPointerException if no NetworkApi was supplied.
            NetworkApi api = (NetworkApi) this.b;
            api.getClass();
            JSONObject json = NetworkApi.parseJson(response);
            String errorMessage = NetworkApi.getErrorMessage(json);
            // An error message takes priority over status, so status is never read when one is
            // present.
            if (errorMessage != null) {
                NetworkApi.throwError(errorMessage);
                throw null;
            }
            String string = json.getString("status");
            if (TextUtils.equals(string, "ok")) {
                return Boolean.TRUE;
            }
            // Any other status becomes the message, e.g. status "failed" throws
            // NetworkResponseException("failed").
            throw new NetworkResponseException(string);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
