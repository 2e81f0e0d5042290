/*
 * Coroutine body for the openLinkInNewWindow bridge call. The first parameter, if any, is opened
 * as a URL in the web view stack obtained from the api's windowNavigator. A response with a null
 * result is then sent under "pridetia.app.openLinkInNewWindow". invoke copies the instance through
 * i and runs o immediately.
 */
package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

import app.pelledex.ViewExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.go.platform.js_api.JsNativeApi$openNewWebLinkCallback$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class OpenNewWebLinkCallback extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi this$0;
    public final String[] params;
    // The call's id for respond, not the link that is opened.
    public final String url;

    public OpenNewWebLinkCallback(JsNativeApi jsNativeApi, String str, kotlin.coroutines.Continuation continuation, String[] strArr) {
        super(2, continuation);
        this.params = strArr;
        this.this$0 = jsNativeApi;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenNewWebLinkCallback(this.this$0, this.url, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenNewWebLinkCallback) (Object) i((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        String link = kotlin.collections.ArraysKt.firstOrNull(this.params);
        // An empty params array skips opening but still sends the response below.
        if (link != null) {
            WindowNavigator windowNavigator = this.this$0.windowNavigator;
            // getClass() throws NullPointerException when windowNavigator is null, before the
            // provider is touched.
            windowNavigator.getClass();
            // The provider is invoked on every call, so the link goes to whatever stack it returns
            // at that moment.
            windowNavigator.webViewStackProvider.invoke().openUrl(link);
        }
        this.this$0.respond("pridetia.app.openLinkInNewWindow", this.url, null, ViewExtensionsKt.typeOf(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
