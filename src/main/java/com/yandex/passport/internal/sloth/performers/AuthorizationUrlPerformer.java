/*
 * Builds one of two objects on each get() call, chosen by providerId. With 0 the four providers
 * supply a Context, an SMS retriever helper, a reporter and dispatchers for a
 * GetSmsCommandPerformer. With 1 the same four slots supply the inputs of a
 * DeleteForeverWebCaseFactory. Providers are asked again on every call, so sharing of instances
 * depends on them, and any other id fails with AssertionError.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This single Factory serves three object types (the payment one in payment/injection/ServiceBundleFactory), chosen by providerId. The meaning of the
 * providers and of source depends on that id.
 */
public final class AuthorizationUrlPerformer implements Factory {

    public final int providerId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Typed as Object, but both build paths cast it to Provider, so it must be one whenever get()
     * runs.
     */
    public final Object source;

    /**
     * The parameter names fit only the SMS case; with id 1 the same slots carry the use case,
     * dispatcher, query and language providers.
     */
    public AuthorizationUrlPerformer(Provider firstProvider, Provider secondProvider, Provider getSmsUseCase, Provider getSmsBroadcastManager, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = getSmsUseCase;
        this.source = getSmsBroadcastManager;
    }

    /**
     * Each cast must match what its provider yields for id 0, or get() throws ClassCastException.
     */
    private Object getSmsCommandPerformerService() {
        Context context = (Context) firstProvider.get();
        SmsRetrieverHelper smsHelper = (SmsRetrieverHelper) secondProvider.get();
        ZentavioStatefulReporter reporter = (ZentavioStatefulReporter) thirdProvider.get();
        ActivityDispatchers coroutineScopes = (ActivityDispatchers) ((Provider) source).get();

        return new GetSmsCommandPerformer(context, smsHelper, reporter, coroutineScopes);
    }

    /**
     * Same four slots as the SMS path, read in the same order but cast to the types this factory
     * needs.
     */
    private Object startDeleteForeverWebCaseService() {
        GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase) firstProvider.get();
        BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) secondProvider.get();
        CommonBackendQuery backendQueryHolder = (CommonBackendQuery) thirdProvider.get();
        UiLanguageProvider provider = (UiLanguageProvider) ((Provider) source).get();
        return new DeleteForeverWebCaseFactory(getAuthorizationUrlUseCase, baseUrlDispatcher, backendQueryHolder, provider);
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return getSmsCommandPerformerService();
            case 1:
                return startDeleteForeverWebCaseService();
            default:
                // Reached only when the factory was built with an id other than 0 or 1.
                throw new AssertionError(providerId);
        }
    }
}
