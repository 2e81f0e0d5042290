/*
 * One Dagger factory serves two bindings: eleven untyped providers are stored in order, and
 * caseIndex decides which constructor they feed on each get() call. The same provider slot means a
 * different type in each binding, so slot order must match the parameter order of the chosen
 * constructor; a mismatch shows up only as a ClassCastException when get() runs.
 */
package com.yandex.passport.internal.usecase;

import android.app.Activity;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.sloth.ui.FlowProvider;
import com.yandex.passport.sloth.ui.SlothJsApi;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.dependencies.DebugInfoDependency;
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.ui.webview.WebViewState;
import com.yandex.passport.sloth.ui.webview.SlothWebViewController;
import com.yandex.passport.sloth.ui.ReportingWishConsumer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the client token use case for case index 0 and the Sloth slab for any other index.
 */
@SuppressWarnings("unchecked")
public final class UseCaseFactory implements Factory {

  /**
   * Typed Provider<?> because each slot serves two unrelated types; the casts in get() restore the
   * concrete type.
   */
  public final Provider<?> eleventhProvider;

  public final Provider<?> tenthProvider;

  public final Provider<?> ninthProvider;

  public final Provider<?> eighthProvider;

  public final Provider<?> seventhProvider;

  public final Provider<?> sixthProvider;

  public final Provider<?> fifthProvider;

  public final Provider<?> fourthProvider;

  public final Provider<?> thirdProvider;

  public final Provider<?> secondaryProvider;

  public final Provider<?> primaryProvider;

  /**
   * Fixed at construction; 0 selects GetClientTokenUseCase, and every other value, negatives
   * included, selects SlothSlab.
   */
  public final int caseIndex;

  public UseCaseFactory(
      Provider<?> primaryProvider,
      Provider<?> secondaryProvider,
      Provider<?> thirdProvider,
      Provider<?> fourthProvider,
      Provider<?> fifthProvider,
      Provider<?> sixthProvider,
      Provider<?> seventhProvider,
      Provider<?> eighthProvider,
      Provider<?> ninthProvider,
      Provider<?> tenthProvider,
      Provider<?> eleventhProvider,
      int caseIndex) {
    this.eleventhProvider = eleventhProvider;
    this.tenthProvider = tenthProvider;
    this.ninthProvider = ninthProvider;
    this.eighthProvider = eighthProvider;
    this.seventhProvider = seventhProvider;
    this.sixthProvider = sixthProvider;
    this.fifthProvider = fifthProvider;
    this.fourthProvider = fourthProvider;
    this.thirdProvider = thirdProvider;
    this.secondaryProvider = secondaryProvider;
    this.primaryProvider = primaryProvider;
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object get() {
    // Each call asks all eleven providers for a value and builds a new object; nothing is cached
    // in this factory.
    switch (caseIndex) {
      // Case 0 slots in order: dispatchers, auth properties, token DAO, account database helper,
      // accounts updater, reporter, token request, base URL dispatcher, passport database helper,
      // push scheduler, flags.
      case 0: return new GetClientTokenUseCase(
        (DispatcherProvider) primaryProvider.get(),
        (AuthProperties) secondaryProvider.get(),
        (ClientTokenDao) thirdProvider.get(),
        (AccountDatabaseHelper) fourthProvider.get(),
        (AccountsUpdater) fifthProvider.get(),
        (EventReporter2) sixthProvider.get(),
        (GetClientTokenByMasterTokenRequest) seventhProvider.get(),
        (BaseUrlDispatcher) eighthProvider.get(),
        (PassportDatabaseHelper) ninthProvider.get(),
        (PushSubscriptionScheduler) tenthProvider.get(),
        (FlagRepository) eleventhProvider.get());

      // For SlothSlab the first slot must yield the Activity, followed by UI controller, JS API,
      // strings, orientation, wish consumer, debug info, web view controller, web view state, UI
      // reporter and flow provider.
      default: return new SlothSlab(
        (Activity) primaryProvider.get(),
        (SlothUiController) secondaryProvider.get(),
        (SlothJsApi) thirdProvider.get(),
        (StringRepository) fourthProvider.get(),
        (OrientationDependency) fifthProvider.get(),
        (ReportingWishConsumer) sixthProvider.get(),
        (DebugInfoDependency) seventhProvider.get(),
        (SlothWebViewController) eighthProvider.get(),
        (WebViewState) ninthProvider.get(),
        (SlothUiReporter) tenthProvider.get(),
        (FlowProvider) eleventhProvider.get());
    }
  }
}
