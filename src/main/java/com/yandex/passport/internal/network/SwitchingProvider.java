/*
 * Builds one of three objects for dependency injection, chosen by an integer id fixed at
 * construction. Id 0 builds a UrlRestorer from a context, analytics helper, locale helper and
 * client credentials. Id 1 builds an AuthQrUseCase from a dispatcher provider, a UrlRestorer, a
 * profile helper and a token dropper. Any other id builds a SocialRegRouter from a view model,
 * flag repository and router. Each call to get asks the stored providers for their values again
 * instead of caching the result.
 */
package com.yandex.passport.internal.network;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.usecase.AuthQrUseCase;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchingProvider implements Factory {
    /**
     * Set once by a constructor and read only in get; 0 and 1 pick fixed bindings and every other
     * value takes the router branch.
     */
    public final int id;
    public final Object lastDependency;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Slot order matters because get casts by position: for id 0 the four providers yield Context,
     * AnalyticsHelper, LocaleHelper, ClientCredentials; for id 1 DispatcherProvider, UrlRestorer,
     * PersonProfileHelper, TokenDropper.
     */
    public SwitchingProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        // The fourth provider is stored as Object because id 2 keeps a ZentavioDependencies there
        // instead; cases 0 and 1 cast it back to InstanceProvider.
        this.lastDependency = provider4;
    }

    public SwitchingProvider(ZentavioDependencies zentavioDependencies, Provider provider, Provider provider2, Provider provider3) {
        // This constructor always yields id 2, which falls to the default branch; any id other
        // than 0 or 1 from the first constructor does too, and then its cast of the last slot to
        // ZentavioDependencies fails.
        this.id = 2;
        this.lastDependency = zentavioDependencies;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // id selects which binding this provider builds
        int i = this.id;
        // Copies the fields into locals so each branch reads the same four values by position.
        Object obj = this.lastDependency;
        Provider provider = this.thirdProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.firstProvider;
        switch (i) {
            case 0:
                Context context = (Context) provider3.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) provider2.get();
                LocaleHelper localeHelper = (LocaleHelper) provider.get();
                // In this branch the last slot holds a Provider, so it is cast and invoked like
                // the other three.
                ClientCredentials clientCredentials = (ClientCredentials) ((Provider) obj).get();
                return new UrlRestorer(context, analyticsHelper, localeHelper, clientCredentials);
            case 1:
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider3.get();
                // The value is cast to UrlRestorer, the same type that case 0 produces.
                UrlRestorer apiClient = (UrlRestorer) provider2.get();
                PersonProfileHelper personProfileHelper = (PersonProfileHelper) provider.get();
                TokenDropper tokenDropper = (TokenDropper) ((Provider) obj).get();
                return new AuthQrUseCase(dispatcherProvider, apiClient, personProfileHelper, tokenDropper);
            default:
                ZentavioDependencies zentavioDependencies = (ZentavioDependencies) obj;
                CommonViewModel commonViewModel = (CommonViewModel) provider3.get();
                FlagRepository flagRepository = (FlagRepository) provider2.get();
                ZentavioRouter zentavioRouter = (ZentavioRouter) provider.get();
                // Only dereferences zentavioDependencies, so a null one throws before the router is
                // built.
                zentavioDependencies.getClass();
                // Each check throws, naming the parameter, if its provider returned null.
                Intrinsics.checkNotNullParameter(commonViewModel, "commonViewModel");
                Intrinsics.checkNotNullParameter(flagRepository, "flagRepository");
                Intrinsics.checkNotNullParameter(zentavioRouter, "zentavioRouter");
                // The constructor takes the flag repository before the view model, the reverse of
                // the order they were fetched in.
                return new SocialRegRouter(flagRepository, commonViewModel, zentavioRouter);
        }
    }
}
