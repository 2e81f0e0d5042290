/*
 * Builds SocialRegistrationStartUseCase instances. The constructor receives seven providers and
 * fills the eighth, for CommonErrors, with UiHelperFactory.InstanceHolder.INSTANCE, so callers
 * cannot replace that dependency. get takes one value from every provider and builds a new use
 * case on each call, with no caching.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.UiHelperFactory;

public final class SocialRegistrationStartUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> dispatchersProvider;
    public final javax.inject.Provider<ClientChooser> clientChooserProvider;
    public final javax.inject.Provider<CommonErrors> commonErrorsProvider;
    public final javax.inject.Provider<ContextUtils> contextUtilsProvider;
    public final javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;
    public final javax.inject.Provider<GetCountrySuggestionUseCase> countrySuggestionUseCaseProvider;
    public final javax.inject.Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider;
    public final javax.inject.Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    /**
     * The parameters are raw Provider types, so a provider passed in the wrong position still
     * compiles. The mismatch only shows up as a ClassCastException when get casts its value. The
     * expected order is dispatchers, client chooser, context utils, suggested language, country
     * suggestion, login suggestions, then registration start.
     */
    public SocialRegistrationStartUseCaseFactory(javax.inject.Provider dispatchersProvider, javax.inject.Provider clientChooserProvider, javax.inject.Provider contextUtilsProvider, javax.inject.Provider suggestedLanguageUseCaseProvider, javax.inject.Provider countrySuggestionUseCaseProvider, javax.inject.Provider loginSuggestionsRequestProvider, javax.inject.Provider socialRegistrationStartRequestProvider) {
        // The shared UiHelperFactory instance serves as the CommonErrors provider for every
        // instance of this factory.
        UiHelperFactory commonErrorsFactory = UiHelperFactory.InstanceHolder.INSTANCE;
        this.dispatchersProvider = dispatchersProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.commonErrorsProvider = commonErrorsFactory;
        this.contextUtilsProvider = contextUtilsProvider;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
        this.countrySuggestionUseCaseProvider = countrySuggestionUseCaseProvider;
        this.loginSuggestionsRequestProvider = loginSuggestionsRequestProvider;
        this.socialRegistrationStartRequestProvider = socialRegistrationStartRequestProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked exactly once per call, in field order.
        DispatcherProvider dispatcherProvider = this.dispatchersProvider.get();
        ClientChooser clientChooser = this.clientChooserProvider.get();
        CommonErrors commonErrors = this.commonErrorsProvider.get();
        ContextUtils contextUtils = this.contextUtilsProvider.get();
        SuggestedLanguageUseCase suggestedLanguageUseCase = this.suggestedLanguageUseCaseProvider.get();
        GetCountrySuggestionUseCase countrySuggestionUseCase = this.countrySuggestionUseCaseProvider.get();
        LoginSuggestionsRequest loginSuggestionsRequest = this.loginSuggestionsRequestProvider.get();
        SocialRegistrationStartRequest socialRegistrationStartRequest = this.socialRegistrationStartRequestProvider.get();
        // The use case takes commonErrors third and contextUtils fourth, so its argument order
        // differs from this factory's constructor.
        return new SocialRegistrationStartUseCase(dispatcherProvider, clientChooser, commonErrors, contextUtils, suggestedLanguageUseCase, countrySuggestionUseCase, loginSuggestionsRequest, socialRegistrationStartRequest);
    }
}
