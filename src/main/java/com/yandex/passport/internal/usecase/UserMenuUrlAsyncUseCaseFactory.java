package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;

/**
 * Builds a new UserMenuUrlAsyncUseCase on each get call, reading both providers at that moment.
 */
public final class UserMenuUrlAsyncUseCaseFactory implements rh.d_2 {
    public final th.a_2<DispatcherProvider> coroutineDispatchersProvider;
    public final th.a_2<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    public UserMenuUrlAsyncUseCaseFactory(th.a_2<DispatcherProvider> provider, th.a_2<UserMenuUrlUseCase> provider2) {
        this.coroutineDispatchersProvider = provider;
        this.userMenuUrlUseCaseProvider = provider2;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = this.coroutineDispatchersProvider.get();
        UserMenuUrlUseCase userMenuUrlUseCase = this.userMenuUrlUseCaseProvider.get();
        // The wrapper is not cached here, so every get call returns a separate instance.
        return new UserMenuUrlUseCase.UserMenuUrlAsyncUseCase(dispatcherProvider, userMenuUrlUseCase);
    }
}
