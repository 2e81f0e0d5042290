package app.jsbridge;

import com.yandex.go.platform.js_api.JsNativeApi;

import app.pelledex.ViewExtensionsKt;

@bi.e_2(c = "com.yandex.go.platform.js_api.JsNativeApi$openNewWebLinkCallback$1", f = "JsNativeApi.kt", l = {}, m = "invokeSuspend")
public final class OpenNewWebLinkCallback extends bi.i_2 implements hi.p {
    public final JsNativeApi this$0;
    public final String[] params;
    public final String url;

    public OpenNewWebLinkCallback(JsNativeApi jsNativeApi, String str, zh.d_2 continuation, String[] strArr) {
        super(2, continuation);
        this.params = strArr;
        this.this$0 = jsNativeApi;
        this.url = str;
    }

    @Override
    public final zh.d_2<uh.u_2> i(Object obj, zh.d_2<?> continuation) {
        return (zh.d_2<uh.u_2>) (zh.d_2) new OpenNewWebLinkCallback(this.this$0, this.url, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenNewWebLinkCallback) (Object) i((kotlinx.coroutines.f0_2) obj, (zh.d_2) continuation)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        String link = vh.m_2.Y(this.params);
        if (link != null) {
            WindowNavigator windowNavigator = this.this$0.windowNavigator;
            windowNavigator.getClass();
            windowNavigator.webViewStackProvider.invoke().openUrl(link);
        }
        this.this$0.respond("pridetia.app.openLinkInNewWindow", this.url, null, ViewExtensionsKt.typeOf(yi.a_2.d.b, ii.z_2.b(String.class)), false);
        return uh.u_2.a;
    }
}
