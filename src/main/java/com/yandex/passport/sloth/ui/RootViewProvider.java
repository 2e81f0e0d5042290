/*
 * Three-argument callback with the same (Context, int, int) shape as the view factories. It
 * unboxes and then ignores both style values, and returns whatever getRoot of the held UiSlab
 * gives, so a null style argument still throws.
 */
package com.yandex.passport.sloth.ui;

import android.content.Context;

public final class RootViewProvider extends kotlin.jvm.internal.Lambda implements hi.q_2 {
   public final viewdsl.UiSlab binding;

   public RootViewProvider(viewdsl.UiSlab ui) {
      super(3);
      this.binding = ui;
   }

   @Override
   public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
      Context context = (Context) contextArg;
      ((Number) styleAttrArg).intValue();
      ((Number) styleResArg).intValue();
      ii.Intrinsics.f("ctx", context);
      return this.binding.getRoot();
   }
}
