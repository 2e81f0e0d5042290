/*
 * Runs a coroutine that never suspends. invoke uses i to build a fresh copy bound to the given
 * continuation, then runs that copy's body o at once. The body opens the system's
 * application-details screen for this app's own package. It then sends the page an empty answer
 * under the openSettingsMenu method name, passing back the payload it was created with.
 */
package app.jsbridge;

import android.content.Intent;
import android.net.Uri;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that opens the system settings of this app, then answers the page.
 */
public final class OpenSettingsMenuCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;

    public OpenSettingsMenuCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenSettingsMenuCoroutine(this.api, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenSettingsMenuCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        // The data URI is built as package:<this app's package name>, the form the
        // application-details settings action reads.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", this.api.context.getPackageName(), null));
        this.api.context.startActivity(intent);
        // The page is answered only after startActivity returns; if starting the screen throws, no
        // answer is sent.
        this.api.respond("pridetia.app.openSettingsMenu", this.payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
