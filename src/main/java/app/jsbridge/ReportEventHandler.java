/*
 * Handles the call without a coroutine. handle passes the parameter array to the api's analytics
 * and then replies to the page with the same payload, both on the calling thread. equals and
 * hashCode come from the delegate built for JsNativeApi.reportEvent.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;
import app.pelledex.ViewExtensionsKt;

public final class ReportEventHandler implements JsHandler, kotlin.jvm.internal.FunctionAdapter {
    public final JsNativeApi api;

    public ReportEventHandler(JsNativeApi jsNativeApi) {
        this.api = jsNativeApi;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return new ii.j_2(2, this.api, JsNativeApi.class, "reportEvent", "reportEvent(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("p0", str);
        JsNativeApi jsNativeApi = this.api;
        // The report runs before the reply, so if report throws, no reply is sent; the first
        // argument is always null.
        jsNativeApi.analytics.report(null, strArr);
        jsNativeApi.respond("pridetia.app.reportGoalReached", str, null, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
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
