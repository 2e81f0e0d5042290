/*
 * Builds an AuthorizeByCodeUseCase from four injected providers; each get call makes a new
 * instance with values freshly read from the providers.
 */
package com.yandex.passport.internal.usecase.authorize;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizeUseCaseFactory implements Factory {
    public final Provider<Credentials> credentials;
    public final Provider<DispatcherProvider> coroutineDispatchers;
    /**
     * Supplies a FetchAndSaveMasterAccountUseCase, the second constructor argument.
     */
    public final Provider<FetchAndSaveMasterAccountUseCase> masterTokenUseCase;
    public final Provider<TokenRequest> tokenRequest;

    public AuthorizeUseCaseFactory(Provider<DispatcherProvider> coroutineDispatchers, Provider<FetchAndSaveMasterAccountUseCase> masterTokenUseCase, Provider<TokenRequest> tokenRequest, Provider<Credentials> credentials) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.masterTokenUseCase = masterTokenUseCase;
        this.tokenRequest = tokenRequest;
        this.credentials = credentials;
    }

    @Override
    public final Object get() {
        // The argument order must follow AuthorizeByCodeUseCase's constructor: dispatchers, the
        // fetch-and-save use case, the token request, then credentials. This differs from the
        // order the fields are declared in.
        return new AuthorizeByCodeUseCase(this.coroutineDispatchers.get(), this.masterTokenUseCase.get(), this.tokenRequest.get(), this.credentials.get());
    }
}
