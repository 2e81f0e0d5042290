package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider;
import com.yandex.passport.internal.sloth.SlothReporter;
import com.yandex.passport.internal.sloth.SlothDependencyProvider.EulaUrlPredicate;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;

import ii.Intrinsics;

/**
 * Holds the dependencies handed to sloth code. The constructor takes implementation classes but
 * stores them under their interface types, so readers of the fields depend only on the interfaces.
 */
public final class SlothDependencies2 {
    public final SlothAuthDelegate authDelegate;
    public final BaseUrlProvider baseUrlProvider;
    public final Context context;
    public final DispatcherProvider coroutineDispatchers;
    public final SlothFlags flags;
    public final UrlAllowChecker environmentProvider;
    public final SlothEventReporter reportDelegate;
    public final UiLanguageProvider uiLanguageProvider;
    public final SlothUrlProvider urlProvider;
    public final SlothWebParamsProvider webParamsProvider;

    public SlothDependencies2(Context context, DispatcherProvider coroutineDispatchers, SlothAuthDelegateImpl slothAuthDelegateImpl, SlothUrlProviderImpl slothUrlProviderImpl, SlothBaseUrlProvider slothBaseUrlProvider, EulaUrlPredicate eulaUrlPredicate, SlothFlags slothFlags, SlothReporter reportDelegate, UiLanguageProvider uiLanguageProvider, SlothWebParamsProviderImpl slothWebParamsProviderImpl) {
        // Intrinsics.f runs on these seven arguments only. Context, eulaUrlPredicate and
        // slothFlags are assigned as given.
        Intrinsics.f("coroutineDispatchers", coroutineDispatchers);
        Intrinsics.f("authDelegate", slothAuthDelegateImpl);
        Intrinsics.f("urlProvider", slothUrlProviderImpl);
        Intrinsics.f("baseUrlProvider", slothBaseUrlProvider);
        Intrinsics.f("reportDelegate", reportDelegate);
        Intrinsics.f("uiLanguageProvider", uiLanguageProvider);
        Intrinsics.f("webParamsProvider", slothWebParamsProviderImpl);
        this.context = context;
        this.coroutineDispatchers = coroutineDispatchers;
        this.authDelegate = slothAuthDelegateImpl;
        this.urlProvider = slothUrlProviderImpl;
        this.baseUrlProvider = slothBaseUrlProvider;
        // Calls to isUrlAllowed on environmentProvider go to the EULA URL predicate.
        this.environmentProvider = eulaUrlPredicate;
        this.flags = slothFlags;
        this.reportDelegate = reportDelegate;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = slothWebParamsProviderImpl;
    }
}
