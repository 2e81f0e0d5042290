/*
 * Dagger factory whose get builds a SlothUrlProviderImpl. Each call pulls one value from each of
 * five providers and passes them to the SlothUrlProviderImpl constructor.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothUseCasesFactory implements Factory {
    /**
     * Field names do not follow their types; for example, lookupUseCaseProvider supplies
     * AuthorizationUrlUseCase. The constructor and get rely on position, not on names.
     */
    public final Provider<GetAuthorizationUrlUseCase> useCaseProvider;
    public final Provider<AuthQrUseCase.AuthQrRetryingUseCase> useCaseBuilderProvider;
    public final Provider<ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase> accountUseCaseProvider;
    public final Provider<AuthorizationUrlUseCase> lookupUseCaseProvider;
    public final Provider<UserMenuUrlUseCase.UserMenuUrlAsyncUseCase> updateUseCaseProvider;

    public SlothUseCasesFactory(
            Provider<GetAuthorizationUrlUseCase> useCaseProvider,
            Provider<AuthQrUseCase.AuthQrRetryingUseCase> useCaseBuilderProvider,
            Provider<ShowAuthCodeUseCase.ShowAuthCodeAsyncUseCase> accountUseCaseProvider,
            Provider<AuthorizationUrlUseCase> lookupUseCaseProvider,
            Provider<UserMenuUrlUseCase.UserMenuUrlAsyncUseCase> updateUseCaseProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.useCaseBuilderProvider = useCaseBuilderProvider;
        this.accountUseCaseProvider = accountUseCaseProvider;
        this.lookupUseCaseProvider = lookupUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the SlothUrlProviderImpl constructor. A new instance is built
        // on each call, and the use cases are whatever each Provider returns.
        return new SlothUrlProviderImpl(
                useCaseProvider.get(),
                useCaseBuilderProvider.get(),
                accountUseCaseProvider.get(),
                lookupUseCaseProvider.get(),
                updateUseCaseProvider.get());
    }
}
