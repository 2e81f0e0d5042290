/*
 * Bridges a JavaScript call to JsNativeApi.getPushToken. handle passes GetPushTokenCoroutine,
 * carrying the request id, to i_2.b with the api's coroutineScope and the IO dispatcher. Equality
 * follows the delegate that names that method.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

public final class GetPushTokenHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public GetPushTokenHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // Rebuilt on each call from the api, the method name and its JVM signature; equals and
        // hashCode both work from it.
        return new ii.j_2(2, this.api, JsNativeApi.class, "getPushToken", "getPushToken(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // The coroutine gets the request id str but not strArr, so the call's arguments are not
        // used.
        kotlinx.coroutines.i_2.b(jsNativeApi.coroutineScope, kotlinx.coroutines.Dispatchers.getIO(), new GetPushTokenCoroutine(jsNativeApi, str, null), 2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JsHandler)) {
            return false;
        }
        return (obj instanceof kotlin.jvm.internal.FunctionAdapter) && ii.l_2.a(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
