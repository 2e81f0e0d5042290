/*
 * handle filters a push's data map and takes only maps that have an am_event or webview_url key.
 * Those are copied into a Bundle, tagged through PushParamKey with "fcm", and sent as an
 * OnPushMessageReceivedMethod through the passport API facade.
 */
package push;

import android.os.Bundle;

import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PushParamKey;

import java.util.Map;

import pushprocessing.PushHandler;

/**
 * The account module's pushes (a security event, a web scenario) go to the account process, whose
 * OnPushMessageReceived call shows them.
 */
public final class AccountPushHandler implements PushHandler {
    public final PassportApiImpl passportApi;

    public AccountPushHandler(PassportApiImpl passportApi) {
        this.passportApi = passportApi;
    }

    @Override
    public final boolean handle(Map<String, String> data) {
        // Either key is enough. A map with neither, including an empty map, is declined without
        // touching the account process.
        if (!data.containsKey("am_event") && !data.containsKey("webview_url")) {
            return false;
        }
        Bundle message = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putString(entry.getKey(), entry.getValue());
        }
        PushParamKey.INSTANCE.writeToBundle(message, "fcm");
        try {
            passportApi.getFacade().call(new MethodCall.OnPushMessageReceivedMethod(message));
            // True only when the facade call returned without throwing.
            return true;
        } catch (Exception e) {
            // The account process refused the message (e.g. no uid in it): it is left unhandled.
            return false;
        }
    }
}
