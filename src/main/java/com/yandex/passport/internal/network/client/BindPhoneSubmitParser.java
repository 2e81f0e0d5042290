/*
 * Parses the reply to a bind-phone submit call into a BindPhoneConfirmationResult holding the code
 * length, a resend deadline in local-clock milliseconds, the track id and the international phone
 * number. If NetworkApi.getErrorMessage finds an error, the message is logged and handed to
 * throwError before any field is read. The class keeps no state, so the static instance can serve
 * every caller.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.response.SmsSendResult;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BindPhoneSubmitParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public static final BindPhoneSubmitParser instance = new BindPhoneSubmitParser();

    public BindPhoneSubmitParser() {
        super(1, NetworkApi.class, "parseBindPhoneSubmitResponse", "parseBindPhoneSubmitResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/network/response/PhoneConfirmationResult$BindPhoneConfirmationResult;", 0);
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
            // track_id, deny_resend_until and number.international are required; a missing one
            // throws JSONException.
            String string = json.getString("track_id");
            // Read as whole seconds and scaled to milliseconds, e.g. 30 becomes 30000.
            long denyResendUntil = TimeUnit.SECONDS.toMillis(json.getInt("deny_resend_until"));
            String string2 = json.getJSONObject("number").getString("international");
            // Falls back to 6 when the reply has no code_length.
            int codeLength = json.optInt("code_length", 6);
            // OkHttp returns null here when the Date header is absent or cannot be parsed.
            Date date = response.headers().getDate("Date");
            // Shifts the deadline by the server-minus-local clock offset: with 30000 ms and a
            // server Date 2000 ms ahead of the device, the result is 28000. With no Date header
            // the offset is 0.
            return new SmsSendResult.BindPhoneConfirmationResult(codeLength, denyResendUntil - ((date != null ? date.getTime() : System.currentTimeMillis()) - System.currentTimeMillis()), string, string2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
