/*
 * Coroutine body that clears the windows above the navigator's activity. o starts that activity
 * again with a clear-top intent, resets the web view stack through the navigator's provider, and
 * then replies to the page with the original payload. i and invoke copy the captured api and
 * payload into a new instance for each start and run o on it.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$dropOtherWindowsCallback$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class DropOtherWindowsCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Request payload from the bridge, echoed back unchanged in the reply.
    public final String $payload;
    public final JsNativeApi api;

    public DropOtherWindowsCoroutine(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation<? super DropOtherWindowsCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.api = jsNativeApi;
        this.$payload = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DropOtherWindowsCoroutine(this.api, this.$payload, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DropOtherWindowsCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        WindowNavigator windowNavigator = this.api.navigator;
        windowNavigator.getClass();
        Activity activity = windowNavigator.activity;
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP
        Intent intentAddFlags = new Intent(activity, activity.getClass()).addFlags(67108864);
        ii.l_2.e("Intent(activity, activit\u2026(FLAG_ACTIVITY_CLEAR_TOP)", intentAddFlags);
        activity.startActivity(intentAddFlags);
        // The provider is invoked only at this point, after the intent has been started, so
        // whichever control it returns at that moment is the one reset.
        windowNavigator.webViewStackProvider.invoke().reset();
        this.api.respond("pridetia.app.popToMainWindow", this.$payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
