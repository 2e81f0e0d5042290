/*
 * Maps a WebCaseParams to a fresh ExternalWebCase through invoke; the shared INSTANCE holds no
 * state of its own, so one object serves all callers.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds an ExternalWebCase from its parameters.
public final class ExternalWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final ExternalWebCaseFactory INSTANCE = new ExternalWebCaseFactory();

   public ExternalWebCaseFactory() {
      // Records arity 1, the owning class and the JVM constructor signature that this function
      // reference reports.
      super(1, ExternalWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      WebCaseParams params = (WebCaseParams) o;
      return new ExternalWebCase(params);
   }
}
