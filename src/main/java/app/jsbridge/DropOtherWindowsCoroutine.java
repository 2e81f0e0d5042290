package app.jsbridge;

import android.app.Activity;
import android.content.Intent;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that returns to the main window and answers the page.
 */
@bi.e_2(c = "com.yandex.go.platform.js_api.JsNativeApi$dropOtherWindowsCallback$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class DropOtherWindowsCoroutine extends bi.i_2 implements hi.p {
    public final String $payload;
    public final JsNativeApi api;

    public DropOtherWindowsCoroutine(JsNativeApi jsNativeApi, String str, zh.d_2<? super DropOtherWindowsCoroutine> continuation) {
        super(2, (zh.d_2) continuation);
        this.api = jsNativeApi;
        this.$payload = str;
    }

    @Override
    public final zh.d_2<uh.u_2> i(Object obj, zh.d_2<?> continuation) {
        return (zh.d_2<uh.u_2>) (zh.d_2) new DropOtherWindowsCoroutine(this.api, this.$payload, (zh.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DropOtherWindowsCoroutine) (Object) i((CoroutineScope) obj, (zh.d_2) obj2)).o(uh.u_2.a);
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
        // The web view stack is reset after the activity restart is requested, and the provider is
        // asked for the current control at this moment.
        windowNavigator.webViewStackProvider.invoke().reset();
        // The reply is sent only after both the restart request and the reset, so a throw in
        // either means no reply.
        this.api.respond("pridetia.app.popToMainWindow", this.$payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, ii.z_2.b(String.class)), false);
        return uh.u_2.a;
    }
}
