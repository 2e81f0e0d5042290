/*
 * Lets callers build a FinishOnReturnWebCase from a WebCaseParams through the generic Function1
 * interface, using the single stateless INSTANCE.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds a FinishOnReturnWebCase from its parameters.
public final class FinishOnReturnWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final FinishOnReturnWebCaseFactory INSTANCE = new FinishOnReturnWebCaseFactory();

   public FinishOnReturnWebCaseFactory() {
      super(1, FinishOnReturnWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      WebCaseParams params = (WebCaseParams) o;
      // Construction throws IllegalStateException when the params bundle lacks a "url" string, and
      // that exception passes out of invoke unchanged.
      return new FinishOnReturnWebCase(params);
   }
}
