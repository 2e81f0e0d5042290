/*
 * Checks the reply to a person profile update. When NetworkApi.getErrorMessage finds an error, it
 * is logged and passed to throwError; otherwise a status of "ok" returns uh.u_2.a and any other
 * status throws NetworkResponseException. The static instance is shared because the class holds no
 * state.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import org.json.JSONObject;

public final class PersonProfileUpdateParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final PersonProfileUpdateParser instance = new PersonProfileUpdateParser();

    public PersonProfileUpdateParser() {
        super(1, NetworkApi.class, "parseUpdatePersonProfileResponse", "parseUpdatePersonProfileResponse(Lokhttp3/Response;)V", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            JSONObject json = NetworkApi.parseJson(response);
            String errorMessage = NetworkApi.getErrorMessage(json);
            if (errorMessage != null) {
                NetworkApi.logError(errorMessage);
                NetworkApi.throwError(errorMessage);
                throw null;
            }
            // Required once no error message was found; a missing status throws JSONException.
            String string = json.getString("status");
            // The comparison is case-sensitive, so "OK" is treated as a failure and thrown as its
            // own message.
            if (string.equals("ok")) {
                return uh.u_2.a;
            }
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
