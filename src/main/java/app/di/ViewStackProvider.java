/*
 * Supplies the WebViewControl for ActivityScope.navigatorProvider: each invoke reads the
 * WebContentScreen's pageLoader.controller afresh instead of caching it.
 */
package app.di;

public final class ViewStackProvider extends ii.j_2 implements kotlin.jvm.functions.Function0 {
    public ViewStackProvider(WebContentScreen webContentScreen) {
        super(0, webContentScreen, WebContentScreen.class, "viewStackProvider", "viewStackProvider()Lcom/yandex/go/platform/web_view_client/WebViewStack;", 0);
    }

    @Override
    public final Object invoke() {
        return ((WebContentScreen) this.b).pageLoader.controller;
    }
}
