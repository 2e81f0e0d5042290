/*
 * Turns a bridge call into a GetUserInfoCoroutine and passes it with the api's scope to
 * kotlinx.coroutines.i_2.b. equals and hashCode are derived from the delegate built for
 * JsNativeApi.getUserInfo.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

public final class GetUserInfoHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public GetUserInfoHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // A new delegate is built from the api, its class, the method name and the JVM signature
        // each time equals or hashCode runs.
        return new ii.j_2(2, this.api, JsNativeApi.class, "getUserInfo", "getUserInfo(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // This passes the IO dispatcher and 2 as the last argument, where most handlers here pass
        // null and 3. The parameter array is not captured.
        kotlinx.coroutines.i_2.b(jsNativeApi.scope, kotlinx.coroutines.Dispatchers.getIO(), new GetUserInfoCoroutine(jsNativeApi, str, null), 2);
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
