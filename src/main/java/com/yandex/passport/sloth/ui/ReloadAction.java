/*
 * Zero-argument callback that tells the held SlothSlab to reload each time it is invoked, then
 * returns Unit.
 */
package com.yandex.passport.sloth.ui;

public final class ReloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final SlothSlab viewModel;

   public ReloadAction(SlothSlab viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.reload();
      return kotlin.Unit.INSTANCE;
   }
}
