/*
 * Provides DeleteBlockedMiddleware to the dependency graph. Each get() builds it from an
 * AccountsRetriever and a DeleteAccountUseCase taken from the two raw providers at that moment.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 3 builds the middleware that deletes blocked accounts.
 */
public final class DeleteBlockedMiddlewareFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public DeleteBlockedMiddlewareFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector value reaches it, not just 3. If
        // a provider yields the wrong type, the cast throws ClassCastException.
        switch (selector) {
            default:
                return new DeleteBlockedMiddleware((AccountsRetriever) provider.get(), (DeleteAccountUseCase) secondProvider.get());
        }
    }
}
