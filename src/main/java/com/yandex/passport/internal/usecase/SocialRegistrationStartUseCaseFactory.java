package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.CommonErrorsFactory;

/**
 * Builds SocialRegistrationStartUseCase with all of its dependencies; CommonErrors always comes
 * from the shared instance holder, not from the caller.
 */
public final class SocialRegistrationStartUseCaseFactory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> dispatchersProvider;
    public final th.a_2<ClientChooser> clientChooserProvider;
    public final th.a_2<CommonErrors> commonErrorsProvider;
    public final th.a_2<ContextUtils> contextUtilsProvider;
    public final th.a_2<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;
    public final th.a_2<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
    public final th.a_2<LoginSuggestionsRequest> loginSuggestionsRequestProvider;
    public final th.a_2<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    /**
     * This takes seven providers; CommonErrors is not among them because it is fixed inside.
     */
    public SocialRegistrationStartUseCaseFactory(th.a_2 dispatchersProvider, th.a_2 clientChooserProvider, th.a_2 contextUtilsProvider, th.a_2 suggestedLanguageUseCaseProvider, th.a_2 countrySuggestionUseCaseProvider, th.a_2 loginSuggestionsRequestProvider, th.a_2 socialRegistrationStartRequestProvider) {
        CommonErrorsFactory commonErrorsFactory = CommonErrorsFactory.InstanceHolder.INSTANCE;
        this.dispatchersProvider = dispatchersProvider;
        this.clientChooserProvider = clientChooserProvider;
        // Using the instance holder means every built use case maps errors the same way.
        this.commonErrorsProvider = commonErrorsFactory;
        this.contextUtilsProvider = contextUtilsProvider;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
        this.countrySuggestionUseCaseProvider = countrySuggestionUseCaseProvider;
        this.loginSuggestionsRequestProvider = loginSuggestionsRequestProvider;
        this.socialRegistrationStartRequestProvider = socialRegistrationStartRequestProvider;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = this.dispatchersProvider.get();
        ClientChooser clientChooser = this.clientChooserProvider.get();
        CommonErrors commonErrors = this.commonErrorsProvider.get();
        ContextUtils contextUtils = this.contextUtilsProvider.get();
        SuggestedLanguageUseCase suggestedLanguageUseCase = this.suggestedLanguageUseCaseProvider.get();
        CountrySuggestionUseCase countrySuggestionUseCase = this.countrySuggestionUseCaseProvider.get();
        LoginSuggestionsRequest loginSuggestionsRequest = this.loginSuggestionsRequestProvider.get();
        SocialRegistrationStartRequest socialRegistrationStartRequest = this.socialRegistrationStartRequestProvider.get();
        // The argument order has to match the use case constructor; commonErrors is third, between
        // clientChooser and contextUtils.
        return new SocialRegistrationStartUseCase(dispatcherProvider, clientChooser, commonErrors, contextUtils, suggestedLanguageUseCase, countrySuggestionUseCase, loginSuggestionsRequest, socialRegistrationStartRequest);
    }
}
