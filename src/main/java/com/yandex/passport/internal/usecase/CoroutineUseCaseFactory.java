/*
 * Dagger factory that builds a new AuthQrUseCase.AuthQrRetryingUseCase on each get() call, from a
 * DispatcherProvider and an inner AuthQrUseCase taken from its two providers.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoroutineUseCaseFactory implements Factory {

  public final Provider<AuthQrUseCase> secondaryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public CoroutineUseCaseFactory(Provider<DispatcherProvider> coroutineDispatchersProvider,
      Provider<AuthQrUseCase> secondaryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public final Object get() {
        // Both providers are asked again on each call, so whether the wrapped AuthQrUseCase is
        // shared depends on how those providers are scoped.
        return new AuthQrUseCase.AuthQrRetryingUseCase(
        (DispatcherProvider) coroutineDispatchersProvider.get(), (AuthQrUseCase) secondaryProvider.get());
  }
}
