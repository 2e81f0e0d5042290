/*
 * Dagger provider that builds a new SlothJsApi on every get call; InstanceHolder keeps one shared
 * provider.
 */
package com.yandex.passport.sloth.ui;

public final class SlothJsApiProvider implements dagger.internal.Provider {
   @Override
   public final Object get() {
      return new SlothJsApi();
   }

   public static final class InstanceHolder {
      public static final SlothJsApiProvider INSTANCE = new SlothJsApiProvider();
   }
}
