/*
 * Runs a coroutine that never suspends. invoke builds a fresh copy through i and runs its body o.
 * The body emits TRUE on the app lifecycle's ready flow and then sends the page an empty answer
 * under the webViewReady method name with the original payload. Both steps happen in one call, in
 * that order.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that publishes the page's readiness to whoever waits for it, then answers the page.
 */
public final class WebViewReadyCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;
    public final String[] params;

    public WebViewReadyCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation, String[] params) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WebViewReadyCoroutine(this.api, this.payload, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewReadyCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        // tryEmit does not suspend, so the answer below is sent in the same run whatever the flow
        // does with the value.
        this.api.appLifecycle.getReadyFlow().tryEmit(Boolean.TRUE);
        this.api.respond("pridetia.app.webViewReady", this.payload, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
