/*
 * Turns a WebCaseParams into a new LoginWebCase each time invoke runs; the static INSTANCE has no
 * fields, so one object serves every caller.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds a LoginWebCase from its parameters.
public final class LoginWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final LoginWebCaseFactory INSTANCE = new LoginWebCaseFactory();

   public LoginWebCaseFactory() {
      // Arity 1 matches the single WebCaseParams argument that invoke expects.
      super(1, LoginWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      WebCaseParams params = (WebCaseParams) o;
      return new LoginWebCase(params);
   }
}
