/*
 * Adapts the SocialWebCase constructor to Function1 so callers can hold it as a value; INSTANCE is
 * the one shared object and has no fields.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds a SocialWebCase from its parameters.
public final class SocialWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final SocialWebCaseFactory INSTANCE = new SocialWebCaseFactory();

   public SocialWebCaseFactory() {
      // The signature string names the JVM constructor that takes one WebCaseParams and returns
      // void.
      super(1, SocialWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      WebCaseParams params = (WebCaseParams) o;
      return new SocialWebCase(params);
   }
}
