/*
 * Never suspends, so it keeps no label. o builds a view intent for this app's package in the store
 * app, starts it from the bridge's context, and answers the page straight away. The answer does
 * not wait for the user to update; it only reports that the store page was opened.
 */
package app.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that opens this app's store page so that the user can update it, then answers the page.
 */
public final class ForceUpdateCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;

    public ForceUpdateCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ForceUpdateCoroutine(this.api, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceUpdateCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        String packageName = this.api.context.getPackageName();
        try {
            // When no activity handles the store scheme, ActivityNotFoundException sends the same
            // package to the store's web page instead. If that also finds no activity, the
            // exception leaves o and no answer is sent.
            this.api.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException marketNotFound) {
            this.api.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        this.api.respond("pridetia.app.forceUpdate", this.payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
