/*
 * Dagger factory that builds BouncerMiddlewares from eleven providers, one for each middleware
 * type. The constructor only stores the providers and resolves nothing. Every get call asks each
 * provider in turn and passes the results, in order, to the BouncerMiddlewares constructor.
 * Whether the middleware instances are shared or new on each call depends on how those providers
 * are set up.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class MiddlewareListFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<LoadAccountsMiddleware> loadAccountsProvider;

    public final javax.inject.Provider<SortAccountsMiddleware> sortAccountsProvider;

    public final javax.inject.Provider<SelectAccountMiddleware> selectAccountProvider;

    /**
     * Supplies the FinishRegistrationMiddleware that BouncerMiddlewares stores as
     * selectChildMiddleware.
     */
    public final javax.inject.Provider<FinishRegistrationMiddleware> selectChildMiddlewareProvider;

    /**
     * Supplies the ShowMansionMiddleware that BouncerMiddlewares stores as showLogin.
     */
    public final javax.inject.Provider<ShowMansionMiddleware> showLoginProvider;

    public final javax.inject.Provider<StartSlothMiddleware> startSlothProvider;

    public final javax.inject.Provider<ProcessFallbackResultMiddleware> processFallbackResultProvider;

    public final javax.inject.Provider<ChallengeStartMiddleware> challengeStartProvider;

    public final javax.inject.Provider<ChallengeFinishMiddleware> challengeFinishProvider;

    public final javax.inject.Provider<SetCurrentAccountMiddleware> setCurrentAccountProvider;

    public final javax.inject.Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

    /**
     * Providers are matched by position, provider through provider11, so this order has to stay in
     * step with the fields and with the BouncerMiddlewares constructor.
     */
    public MiddlewareListFactory(
        javax.inject.Provider<LoadAccountsMiddleware> provider,
        javax.inject.Provider<SortAccountsMiddleware> provider2,
        javax.inject.Provider<SelectAccountMiddleware> provider3,
        javax.inject.Provider<FinishRegistrationMiddleware> provider4,
        javax.inject.Provider<ShowMansionMiddleware> provider5,
        javax.inject.Provider<StartSlothMiddleware> provider6,
        javax.inject.Provider<ProcessFallbackResultMiddleware> provider7,
        javax.inject.Provider<ChallengeStartMiddleware> provider8,
        javax.inject.Provider<ChallengeFinishMiddleware> provider9,
        javax.inject.Provider<SetCurrentAccountMiddleware> provider10,
        javax.inject.Provider<DeleteBlockedMiddleware> provider11
    ) {
        this.loadAccountsProvider = provider;
        this.sortAccountsProvider = provider2;
        this.selectAccountProvider = provider3;
        this.selectChildMiddlewareProvider = provider4;
        this.showLoginProvider = provider5;
        this.startSlothProvider = provider6;
        this.processFallbackResultProvider = provider7;
        this.challengeStartProvider = provider8;
        this.challengeFinishProvider = provider9;
        this.setCurrentAccountProvider = provider10;
        this.deleteBlockedMiddlewareProvider = provider11;
    }

    @Override
    public final Object get() {
        // The providers are called in argument order, so any provider that fails stops the build
        // before the later providers are called.
        return new BouncerMiddlewares(
            this.loadAccountsProvider.get(),
            this.sortAccountsProvider.get(),
            this.selectAccountProvider.get(),
            this.selectChildMiddlewareProvider.get(),
            this.showLoginProvider.get(),
            this.startSlothProvider.get(),
            this.processFallbackResultProvider.get(),
            this.challengeStartProvider.get(),
            this.challengeFinishProvider.get(),
            this.setCurrentAccountProvider.get(),
            this.deleteBlockedMiddlewareProvider.get()
        );
    }
}
