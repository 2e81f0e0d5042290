/*
 * Supplies one of two unrelated objects to dependency injection through a single Factory whose
 * get() switches on variant. With the first constructor and variant 0, get() resolves six
 * providers and builds a BrowserClient pinned to Environment.TESTING. The second constructor fixes
 * variant at 1 and reuses the same seven fields to hold providers for six bouncer actors plus
 * RestartMiddleware, which get() combines into a BouncerActors. Field names follow the first form
 * only, so in the second form the casts in get() are the one place that says what each field
 * holds.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;

public final class ClientAndMiddlewareFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: 0 is the browser client, anything else the bouncer actors.
    public final int variant;
    /**
     * Holds a ModuleHolder for variant 0 and a provider of RestartMiddleware for the bouncer actors.
     */
    public final Object module;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider tldResolver;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    /**
     * Meant to be paired with variant 0: any other value sends get() to the bouncer branch, which
     * casts module to a Provider and each provider's result to an actor type.
     */
    public ClientAndMiddlewareFactory(Object module, javax.inject.Provider contextUtils, javax.inject.Provider analyticsHelper,
                                      javax.inject.Provider tldResolver, javax.inject.Provider baseUrlDispatcher,
                                      javax.inject.Provider applicationDetailsProvider, javax.inject.Provider masterCredentialsProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.contextUtils = contextUtils;
        this.analyticsHelper = analyticsHelper;
        this.tldResolver = tldResolver;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    public ClientAndMiddlewareFactory(javax.inject.Provider deleteAccountActor, javax.inject.Provider getClientTokenActor,
                                      javax.inject.Provider verifyResultActor, javax.inject.Provider finishRegistrationActor,
                                      javax.inject.Provider processEventActor, javax.inject.Provider routeActor,
                                      javax.inject.Provider resultActor) {
        // Fixed at 1 so get() takes the default branch; the actor providers then sit in the fields
        // named for browser-client dependencies, in constructor order, deleteAccountActor in
        // contextUtils through routeActor in masterCredentialsProvider.
        this.variant = 1;
        this.contextUtils = deleteAccountActor;
        this.analyticsHelper = getClientTokenActor;
        this.tldResolver = verifyResultActor;
        this.baseUrlDispatcher = finishRegistrationActor;
        this.applicationDetailsProvider = processEventActor;
        this.masterCredentialsProvider = routeActor;
        // RestartMiddleware's provider is the seventh value and only fits in the untyped module
        // field, which is why the default branch casts module back to a Provider.
        this.module = resultActor;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Browser client branch bound to Environment.TESTING.
                ModuleHolder moduleHolder = (ModuleHolder) this.module;
                // Every provider is resolved before the module is touched, so a provider that
                // throws stops get() ahead of the getClass() call below.
                ContextUtils contextUtils = (ContextUtils) this.contextUtils.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelper.get();
                TldResolver tldResolver = (TldResolver) this.tldResolver.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcher.get();
                ClientCredentials applicationDetailsProvider = (ClientCredentials) this.applicationDetailsProvider.get();
                Credentials masterCredentialsProvider = (Credentials) this.masterCredentialsProvider.get();
                // Calling getClass() and discarding the result throws NullPointerException when
                // the ModuleHolder is null, so a missing module fails here before any client is
                // built.
                moduleHolder.getClass();
                ii.l_2.f("contextUtils", contextUtils);
                ii.l_2.f("analyticsHelper", analyticsHelper);
                ii.l_2.f("tldResolver", tldResolver);
                ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
                ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
                ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
                Environment environment = Environment.TESTING;
                // One Environment value both selects the credentials through forEnvironment and is
                // passed to BrowserClient, so the client and its credentials agree on TESTING;
                // changing only one would mix environments.
                return new BrowserClient(masterCredentialsProvider.forEnvironment(environment), environment, baseUrlDispatcher, contextUtils, analyticsHelper, tldResolver, applicationDetailsProvider);
            default:
                // Each provider is resolved on every call and a new BouncerActors is created each
                // time; a provider yielding an object of the wrong type throws ClassCastException
                // at its cast here.
                return new BouncerActors((DeleteAccountActor) this.contextUtils.get(), (GetClientTokenActor) this.analyticsHelper.get(), (VerifyResultActor) this.tldResolver.get(), (FinishRegistrationActor) this.baseUrlDispatcher.get(), (ProcessEventActor) this.applicationDetailsProvider.get(), (RouteActor) this.masterCredentialsProvider.get(), (RestartMiddleware) ((javax.inject.Provider) this.module).get());
        }
    }
}
