/*
 * Singleton function that builds a new WebCase6 from a WebCaseParams. invoke casts its one
 * argument, which throws ClassCastException for any other type, and then calls the constructor.
 */
package com.yandex.passport.internal.ui.webview.webcases;

public final class WebCaseFactory6 extends ii.j_2 implements kotlin.jvm.functions.Function1 {
    public static final WebCaseFactory6 INSTANCE = new WebCaseFactory6();

    public WebCaseFactory6() {
        super(1, WebCase6.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        WebCaseParams webCaseParams = (WebCaseParams) o;
        ii.l_2.f("p0", webCaseParams);
        return new WebCase6(webCaseParams);
    }
}
