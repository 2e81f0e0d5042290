/*
 * Supplies the ShowWebCase constructor as a Function1 value; each invoke call yields a separate
 * ShowWebCase, and the shared INSTANCE carries no state.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds a ShowWebCase from its parameters.
public final class ShowWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final ShowWebCaseFactory INSTANCE = new ShowWebCaseFactory();

   public ShowWebCaseFactory() {
      super(1, ShowWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // A non-WebCaseParams argument throws ClassCastException before any case is built.
      WebCaseParams params = (WebCaseParams) o;
      return new ShowWebCase(params);
   }
}
