package com.yandex.passport.internal.ui.bouncer.model.middleware;

/**
 * Factory that builds a fresh BouncerMiddlewares from one provider per middleware.
 */
public final class MiddlewareListFactory implements rh.d_2 {

    public final th.a_2<LoadAccountsMiddleware> loadAccountsProvider;

    public final th.a_2<SortAccountsMiddleware> sortAccountsProvider;

    public final th.a_2<SelectAccountMiddleware> selectAccountProvider;

    public final th.a_2<FinishRegistrationMiddleware> selectChildMiddlewareProvider;

    public final th.a_2<ShowMansionMiddleware> showLoginProvider;

    public final th.a_2<StartSlothMiddleware> startSlothProvider;

    public final th.a_2<ProcessFallbackResultMiddleware> processFallbackResultProvider;

    public final th.a_2<ChallengeStartMiddleware> challengeStartProvider;

    public final th.a_2<ChallengeFinishMiddleware> challengeFinishProvider;

    public final th.a_2<SetCurrentAccountMiddleware> setCurrentAccountProvider;

    public final th.a_2<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

    public MiddlewareListFactory(
        th.a_2<LoadAccountsMiddleware> provider,
        th.a_2<SortAccountsMiddleware> provider2,
        th.a_2<SelectAccountMiddleware> provider3,
        th.a_2<FinishRegistrationMiddleware> provider4,
        th.a_2<ShowMansionMiddleware> provider5,
        th.a_2<StartSlothMiddleware> provider6,
        th.a_2<ProcessFallbackResultMiddleware> provider7,
        th.a_2<ChallengeStartMiddleware> provider8,
        th.a_2<ChallengeFinishMiddleware> provider9,
        th.a_2<SetCurrentAccountMiddleware> provider10,
        th.a_2<DeleteBlockedMiddleware> provider11
    ) {
        // The providers are stored without null checks; a null provider only fails when get is
        // called.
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
        // Each call asks every provider once, in the same order as the constructor parameters, and
        // builds a new holder.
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
