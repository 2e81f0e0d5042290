/*
 * Turns a bridge call into a DropOtherWindowsCoroutine and passes it with the api's scope to
 * kotlinx.coroutines.i_2.b. equals and hashCode come from the delegate built for
 * JsNativeApi.dropOtherWindowsCallback.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

public final class DropOtherWindowsHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public DropOtherWindowsHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return new ii.j_2(2, this.api, JsNativeApi.class, "dropOtherWindowsCallback", "dropOtherWindowsCallback(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // Only the payload is captured; the parameter array is not passed to the coroutine, which
        // only echoes the payload back.
        kotlinx.coroutines.i_2.b(jsNativeApi.scope, null, new DropOtherWindowsCoroutine(jsNativeApi, str, null), 3);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof JsHandler) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            // Any JsHandler that is also a FunctionAdapter can compare equal, whatever its
            // concrete class, if ii.l_2.a accepts the two delegates.
            return ii.l_2.a(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
