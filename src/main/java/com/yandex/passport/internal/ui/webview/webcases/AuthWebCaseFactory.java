/*
 * Maps a WebCaseParams to a fresh AccountWebCase each time invoke runs; the one shared INSTANCE
 * has no fields, so it can serve every call.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds an AccountWebCase from its parameters.
public final class AuthWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final AuthWebCaseFactory INSTANCE = new AuthWebCaseFactory();

   public AuthWebCaseFactory() {
      super(1, AccountWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // The cast throws ClassCastException for any argument that is not a WebCaseParams.
      WebCaseParams params = (WebCaseParams) o;
      return new AccountWebCase(params);
   }
}
