/*
 * On each get, takes a DispatcherProvider and a ShowAuthCodeUseCase from the injected providers
 * and wraps them in a new ShowAuthCodeAsyncUseCase. Nothing is cached between calls.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;

public final class ShowAuthCodeAsyncUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchersProvider;
    public final javax.inject.Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;

    public ShowAuthCodeAsyncUseCaseFactory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<ShowAuthCodeUseCase> provider2) {
        this.coroutineDispatchersProvider = provider;
        this.showAuthCodeUseCaseProvider = provider2;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = this.coroutineDispatchersProvider.get();
        ShowAuthCodeUseCase showAuthCodeUseCase = this.showAuthCodeUseCaseProvider.get();
        // The wrapper takes the default dispatcher from dispatcherProvider and hands the given use
        // case to AsyncUseCase.
        return new ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase(dispatcherProvider, showAuthCodeUseCase);
    }
}
