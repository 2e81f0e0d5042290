/*
 * Zero-argument callback. On each invoke it passes the held SlothSlab, a new ProcessEventCoroutine
 * built over the held SlothInteractor, and fixed arguments to i_2.b, then returns Unit.
 */
package com.yandex.passport.sloth.ui;

public final class LaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final SlothSlab viewModel;
   public final SlothInteractor sessionState;

   public LaunchAction(SlothSlab viewModel, SlothInteractor sessionState) {
      super(0);
      this.viewModel = viewModel;
      this.sessionState = sessionState;
   }

   @Override
   public final Object invoke() {
      kotlinx.coroutines.i_2.b(this.viewModel, null, new ProcessEventCoroutine(this.sessionState), 3);
      return kotlin.Unit.INSTANCE;
   }
}
