/*
 * Turns a bridge call into an UpdateSessionCoroutine and passes it with the api's scope to
 * kotlinx.coroutines.i_2.b. equals and hashCode are derived from the delegate built for
 * JsNativeApi.updateSession.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

public final class UpdateSessionHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public UpdateSessionHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // A new delegate is built from the api, its class, the method name and the JVM signature
        // each time equals or hashCode runs.
        return new ii.j_2(2, this.api, JsNativeApi.class, "updateSession", "updateSession(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // This passes the IO dispatcher with 2 as the last argument, like GetUserInfoHandler. Only
        // the payload is captured; the parameter array is dropped.
        kotlinx.coroutines.i_2.b(jsNativeApi.scope, kotlinx.coroutines.Dispatchers.getIO(), new UpdateSessionCoroutine(jsNativeApi, str, null), 2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof JsHandler) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return ii.l_2.a(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
