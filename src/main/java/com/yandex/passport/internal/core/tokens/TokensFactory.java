/*
 * Builds a TokenDropper, an ExperimentsFetcher or a BouncerModel from five providers, chosen by an
 * integer variant. get resolves all five providers in order and passes them positionally to the
 * chosen constructor. There is no failing branch: any variant other than 0 or 1 yields a
 * BouncerModel.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.ExperimentsParser;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.reporters.ErrorReporter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokensFactory implements Factory {
    /**
     * Set once in the constructor; 0 and 1 select their own cases, and every other value, negative
     * ones included, builds a BouncerModel.
     */
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Only stores the providers; the meaning of each one depends on the variant, so the order of
     * the arguments has to match the branch used.
     */
    public TokensFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // A new object is built on every call from freshly resolved provider values.
        switch (variant) {
            case 0:
                {
                    // Variant 0 passes the legacy helper second and the AccountsRetriever last,
                    // matching the TokenDropper constructor order.
                    PassportDatabaseHelper databaseHelper = (PassportDatabaseHelper) firstProvider.get();
                    AccountDatabaseHelper legacyDatabaseHelper = (AccountDatabaseHelper) secondProvider.get();
                    EventReporter2 eventReporter = (EventReporter2) thirdProvider.get();
                    PushSubscriptionScheduler pushSubscriptionScheduler = (PushSubscriptionScheduler) fourthProvider.get();
                    AccountsRetriever accountsRetriever = (AccountsRetriever) fifthProvider.get();
                    return new TokenDropper(databaseHelper, legacyDatabaseHelper, eventReporter, pushSubscriptionScheduler, accountsRetriever);
                }
            case 1:
                {
                    // Variant 1 wires the request, storage, parser, error reporter and identifiers
                    // provider into the experiments fetcher in that order.
                    ExperimentsRequest experimentsRequest = (ExperimentsRequest) firstProvider.get();
                    ExperimentsStorage experimentsHolder = (ExperimentsStorage) secondProvider.get();
                    ExperimentsParser experimentsOverrides = (ExperimentsParser) thirdProvider.get();
                    ErrorReporter errorReporter = (ErrorReporter) fourthProvider.get();
                    IdentifiersProvider analyticsHelper = (IdentifiersProvider) fifthProvider.get();
                    return new ExperimentsFetcher(experimentsRequest, experimentsHolder, experimentsOverrides, errorReporter, analyticsHelper);
                }
            // Acts as the case for every unmatched variant, so a wrong variant builds a
            // BouncerModel instead of failing.
            default:
                {
                    BouncerReducer bouncerReducer = (BouncerReducer) firstProvider.get();
                    BouncerActors bouncerActors = (BouncerActors) secondProvider.get();
                    BouncerMiddlewares bouncerMiddlewares = (BouncerMiddlewares) thirdProvider.get();
                    BouncerWishMapper bouncerWishMapper = (BouncerWishMapper) fourthProvider.get();
                    BouncerEvents bouncerEvents = (BouncerEvents) fifthProvider.get();
                    return new BouncerModel(bouncerReducer, bouncerActors, bouncerMiddlewares, bouncerWishMapper, bouncerEvents);
                }
        }
    }
}
