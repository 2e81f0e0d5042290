/*
 * Bundles the services sloth code needs into one holder whose public final fields never change
 * after construction. Factories such as ContextAndUrlProvider and AuthAndWebParamsProvider read
 * single fields from it on each get() call.
 */
package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;

import ii.Intrinsics;

/**
 * Holds the dependencies handed to sloth code. The constructor and the fields take the interface
 * types, so readers of the fields depend only on the interfaces.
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

    /**
     * Seven arguments are null-checked through Intrinsics.f before any field is assigned, so a bad
     * call fails before a partly filled object exists. Context, eulaUrlPredicate and slothFlags
     * are not checked, so those fields can hold null.
     */
    public SlothDependencies2(Context context, DispatcherProvider coroutineDispatchers, SlothAuthDelegate slothAuthDelegateImpl, SlothUrlProvider slothUrlProviderImpl, BaseUrlProvider slothBaseUrlProvider, UrlAllowChecker eulaUrlPredicate, SlothFlags slothFlags, SlothEventReporter reportDelegate, UiLanguageProvider uiLanguageProvider, SlothWebParamsProvider slothWebParamsProviderImpl) {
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
        // The eulaUrlPredicate argument is stored in the field named environmentProvider, so look
        // the field up by its UrlAllowChecker type when wiring.
        this.environmentProvider = eulaUrlPredicate;
        this.flags = slothFlags;
        this.reportDelegate = reportDelegate;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = slothWebParamsProviderImpl;
    }
}
