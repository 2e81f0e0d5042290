/*
 * Confirms that a multistep magic link was invalidated. The body is read into a string and parsed
 * as JSON, and a "status" of "ok" returns uh.u_2.a; anything else throws a
 * NetworkResponseException. The NetworkApi given to the constructor is stored by the superclass
 * and cast back inside invoke.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.util.List;

import org.json.JSONObject;

public final class MultistepMagicLinkInvalidateParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public MultistepMagicLinkInvalidateParser(NetworkApi api) {
        super(1, api, NetworkApi.class, "parseMultistepMagicLinkInvalidateResponse", "parseMultistepMagicLinkInvalidateResponse(Lokhttp3/Response;)V", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            NetworkApi api = (NetworkApi) this.b;
            // A null NetworkApi fails here with NullPointerException before the body is touched.
            api.getClass();
            String readBody = NetworkApi.readBody(response);
            JSONObject jSONObject = new JSONObject(readBody);
            // A reply without status throws JSONException rather than NetworkResponseException.
            String string = jSONObject.getString("status");
            if ("ok".equals(string)) {
                return uh.u_2.a;
            }
            // The first entry of a non-empty error list is preferred as the message; e.g.
            // {"status":"error","errors":["x"]} throws "x", while {"status":"error","errors":[]}
            // throws "error".
            List errorList = NetworkApi.getErrorList(jSONObject);
            if (errorList != null && errorList.size() > 0) {
                throw new NetworkResponseException((String) errorList.get(0));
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
