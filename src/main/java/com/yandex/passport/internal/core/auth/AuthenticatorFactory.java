/*
 * Dagger factory that builds a new Authenticator on every get call, resolving five providers at
 * that moment and casting them by position to the constructor's parameter types.
 */
package com.yandex.passport.internal.core.auth;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.database.PassportDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the authenticator of the system accounts.
 */
public final class AuthenticatorFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public AuthenticatorFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // Order matters: context, accounts retriever, token revoker, database helper, client token
        // fetcher; a provider in the wrong slot fails here with ClassCastException.
        return new Authenticator((Context) provider.get(), (AccountsRetriever) secondProvider.get(), (ClientTokenRevoker) thirdProvider.get(), (PassportDatabaseHelper) fourthProvider.get(), (ClientTokenFetcher) fifthProvider.get());
    }
}
