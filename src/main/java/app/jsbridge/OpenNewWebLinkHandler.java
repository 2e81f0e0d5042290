/*
 * Turns a bridge call into an OpenNewWebLinkCallback coroutine and passes it with the api's scope
 * to kotlinx.coroutines.i_2.b. equals and hashCode come from the delegate built for
 * JsNativeApi.openNewWebLinkCallback.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

public final class OpenNewWebLinkHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public OpenNewWebLinkHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // Built fresh on every call from the api, its class, the method name and the JVM
        // signature, so these values decide how handlers compare and hash.
        return new ii.j_2(2, this.api, JsNativeApi.class, "openNewWebLinkCallback", "openNewWebLinkCallback(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // The payload and the full parameter array go to the coroutine as they are, with a null
        // context and 3 as the last argument.
        kotlinx.coroutines.i_2.b(jsNativeApi.scope, null, new OpenNewWebLinkCallback(jsNativeApi, str, null, strArr), 3);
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
