/*
 * Gives a WebContentScreen's web API object: invoke takes the JsBridgeComponent from the screen's
 * lazyHeader lazy and returns the value of its jsWebApi lazy, a WebViewJsApi, without reading any
 * other bridge.
 */
package app.di;

import webapi.WebViewJsApi;

public final class JsWebApiProvider extends ii.j_2 implements kotlin.jvm.functions.Function0 {
    public JsWebApiProvider(Object obj) {
        super(0, obj, WebContentScreen.class, "jsWebApiProvider", "jsWebApiProvider()Lcom/yandex/go/platform/web_api/JsWebApi;", 0);
    }

    @Override
    public final Object invoke() {
        return (WebViewJsApi) ((JsBridgeComponent) ((WebContentScreen) this.b).lazyHeader.getValue()).jsWebApi.getValue();
    }
}
