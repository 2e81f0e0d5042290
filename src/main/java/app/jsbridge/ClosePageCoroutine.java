/*
 * Coroutine body that closes the activity JsNativeApi holds. invoke casts its first argument to
 * CoroutineScope, builds a fresh copy bound to the given continuation through i, and runs o on
 * that copy, which finishes the activity. No reply is sent to the page from here.
 */
package app.jsbridge;

import android.app.Activity;

import com.yandex.go.platform.js_api.JsNativeApi;
import com.yandex.go.ui.PlatformActivity;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$closePage$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class ClosePageCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;

    public ClosePageCoroutine(JsNativeApi jsNativeApi, kotlin.coroutines.Continuation<? super ClosePageCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance, and the api reference is the only state carried over.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClosePageCoroutine(this.api, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClosePageCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        // If the held activity is not a PlatformActivity, this cast throws ClassCastException
        // before finish is reached.
        Activity platformActivity = (PlatformActivity) this.api.activityHolder.activity;
        ii.l_2.f("this$0", platformActivity);
        platformActivity.finish();
        return uh.u_2.a;
    }
}
