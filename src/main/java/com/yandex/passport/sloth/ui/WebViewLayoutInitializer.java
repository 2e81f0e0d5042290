/*
 * Sizes a WebView to fill its parent. It asks the held SlothRootLayout for layout params, treats
 * them as FrameLayout params, sets width and height to MATCH_PARENT (-1), and applies them to the
 * view.
 */
package com.yandex.passport.sloth.ui;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebViewLayoutInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final layouts.SlothRootLayout paramsFactory;

   public WebViewLayoutInitializer(layouts.SlothRootLayout paramsFactory) {
      super(1);
      this.paramsFactory = paramsFactory;
   }

   @Override
   public final Object invoke(Object webViewArg) {
      WebView webView = (WebView) webViewArg;
      ii.Intrinsics.f("$this$invoke", webView);
      // The wrap-content sizes (-2) asked for here are overwritten just below. The cast that
      // follows requires the returned object to be FrameLayout.LayoutParams, or it throws
      // ClassCastException.
      ViewGroup.LayoutParams params = this.paramsFactory.createLayoutParams(-2, -2);
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
      frameParams.width = -1;
      frameParams.height = -1;
      // params and frameParams are the same object, so the view receives the MATCH_PARENT sizes
      // set above.
      webView.setLayoutParams(params);
      return kotlin.Unit.INSTANCE;
   }
}
