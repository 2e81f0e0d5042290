/*
 * On each get, takes a DispatcherProvider and a UserMenuUrlUseCase from the injected providers and
 * wraps them in a new UserMenuUrlAsyncUseCase. Nothing is cached between calls.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;

public final class UserMenuUrlAsyncUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchersProvider;
    public final javax.inject.Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    public UserMenuUrlAsyncUseCaseFactory(javax.inject.Provider<DispatcherProvider> provider, javax.inject.Provider<UserMenuUrlUseCase> provider2) {
        this.coroutineDispatchersProvider = provider;
        this.userMenuUrlUseCaseProvider = provider2;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = this.coroutineDispatchersProvider.get();
        UserMenuUrlUseCase userMenuUrlUseCase = this.userMenuUrlUseCaseProvider.get();
        // The wrapper takes the default dispatcher from dispatcherProvider and hands the given use
        // case to AsyncUseCase.
        return new UserMenuUrlUseCase.UserMenuUrlAsyncUseCase(dispatcherProvider, userMenuUrlUseCase);
    }
}
