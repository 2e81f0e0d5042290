/*
 * Singleton function that builds a new AccountSlabViewModel from a WebCaseParams. invoke casts its
 * single argument, which throws ClassCastException for any other type, and then calls the
 * constructor.
 */
package com.yandex.passport.internal.ui.webview.webcases;

public final class WebCaseFactory1 extends ii.j_2 implements kotlin.jvm.functions.Function1 {
    public static final WebCaseFactory1 INSTANCE = new WebCaseFactory1();

    public WebCaseFactory1() {
        super(1, AccountSlabViewModel.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        WebCaseParams webCaseParams = (WebCaseParams) o;
        ii.l_2.f("p0", webCaseParams);
        return new AccountSlabViewModel(webCaseParams);
    }
}
