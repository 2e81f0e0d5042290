/*
 * Singleton function that builds a new WebCase5 from a WebCaseParams. invoke casts its one
 * argument, which throws ClassCastException for any other type, and then calls the constructor.
 */
package com.yandex.passport.internal.ui.webview.webcases;

public final class WebCaseFactory5 extends ii.j_2 implements kotlin.jvm.functions.Function1 {
    public static final WebCaseFactory5 INSTANCE = new WebCaseFactory5();

    public WebCaseFactory5() {
        super(1, WebCase5.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        WebCaseParams webCaseParams = (WebCaseParams) o;
        ii.l_2.f("p0", webCaseParams);
        return new WebCase5(webCaseParams);
    }
}
