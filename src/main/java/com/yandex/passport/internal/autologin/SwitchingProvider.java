/*
 * Builds one of five objects on each get() call, chosen by id, from two providers and a third
 * dependency, creating a new instance every call. Ids 0 to 3 cast dependency to Provider and call
 * get on it, so they need the four-argument constructor. The PaymentModule constructor fixes id to
 * 4, which falls into the default branch that ignores dependency.
 */
package com.yandex.passport.internal.autologin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityUi;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.sloth.SlothCoroutineScope;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.SlothInteractor;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.ReportingWishConsumer;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.ui.webview.SlothWebViewController;

import app.card.bind.g0_2;

import ii.l_2;

import ixvolia.PaymentConfig;

import javax.inject.Provider;

public final class SwitchingProvider
  implements dagger.internal.Factory
{
  /**
   * Selects the switch branch in get(); any value other than 0 to 3 builds the payment object.
   */
  public final int id;
  /**
   * A Provider for ids 0 to 3 and a PaymentModule for id 4; a non-Provider with ids 0 to 3 makes
   * get() throw ClassCastException.
   */
  public final Object dependency;
  public final Provider provider1;
  public final Provider provider2;

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        // Argument order matters: provider1 must yield the token fetcher, provider2 the preference
        // storage and dependency the auth properties.
        AutoLoginController autoLoginController = new AutoLoginController
          ((ClientTokenFetcher)this.provider1.get(), (PreferenceStorage)this.provider2.get(), (AuthProperties)((Provider)this.dependency).get());
        return autoLoginController;

      case 1:
        UserMenuActivityUi userMenuActivityUi = new UserMenuActivityUi
          ((SlothComponent)this.provider1.get(), (Activity)this.provider2.get(), (StringRepository)((Provider)this.dependency).get());
        return userMenuActivityUi;

      case 2:
        SlothInteractor slothInteractor = new SlothInteractor
          ((SlothParams)this.provider1.get(), (SlothEventHandler)this.provider2.get(), (SlothCoroutineScope)((Provider)this.dependency).get());
        return slothInteractor;

      case 3:
        SlothWebViewController slothWebViewController = new SlothWebViewController
          ((SlothUiController)this.provider1.get(), (ReportingWishConsumer)this.provider2.get(), (SlothUiReporter)((Provider)this.dependency).get());
        return slothWebViewController;

      default:

      {
        // Here provider1 must yield a Context and provider2 a PaymentConfig, or the casts throw
        // ClassCastException.
        Object contextObject = this.provider1.get();
        Context context = (Context)contextObject;

        Object configObject = this.provider2.get();
        PaymentConfig config = (PaymentConfig)configObject;

        l_2.f("context", context);
        l_2.f("config", config);

        // The built object gets the config together with the context's Resources.
        Resources resources = context.getResources();
        l_2.e("context.resources", resources);
        g0_2 result = new g0_2
          (config, resources);

        return result;
      }
    }

  }

  public SwitchingProvider(Provider provider1, Provider provider2, Provider dependency, int id) {
    this.id = id;

    this.provider1 = provider1;
    this.provider2 = provider2;
    this.dependency = dependency;
  }

  /**
   * Stores dependency, but get() never reads it for id 4.
   */
  public SwitchingProvider(payment.injection.PaymentModule dependency, Provider provider1, Provider provider2) {
    this.id = 4;
    this.dependency = dependency;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

}
