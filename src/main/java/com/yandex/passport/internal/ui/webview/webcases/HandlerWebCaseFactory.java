/*
 * Wraps the HandlerWebCase constructor as a one-argument Function1 so it can be passed around as a
 * value; INSTANCE is shared and has no state.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference that builds a HandlerWebCase from its parameters.
public final class HandlerWebCaseFactory extends FunctionReferenceImpl implements Function1 {
   public static final HandlerWebCaseFactory INSTANCE = new HandlerWebCaseFactory();

   public HandlerWebCaseFactory() {
      super(1, HandlerWebCase.class, "<init>", "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // An argument of any other type fails here with ClassCastException.
      WebCaseParams params = (WebCaseParams) o;
      return new HandlerWebCase(params);
   }
}
