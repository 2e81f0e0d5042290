/*
 * Builds a ClientTokenFetcher or a ZentavioLoginHelper from five providers, chosen by an integer
 * variant. The providers are resolved only inside get and in constructor order, and their values
 * are passed to the chosen constructor. Any other variant throws an AssertionError.
 */
package com.yandex.passport.internal.core.tokens;



import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;




import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider-backed factory with three variants: 0 builds a ClientTokenFetcher, 1 builds a
 * ZentavioLoginHelper, and 2 (payment/injection/GooglePayBinderFactory) builds a GooglePayBinder.
 */
public final class TokenUseCaseFactory implements Factory {
    /**
     * Fixed at construction; get supports only 0 and 1.
     */
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * Always cast to Provider in get, even though it is declared as Object.
     */
    public final Object fifthDependency;

    /**
     * The fifth provider is kept as an Object field but is used like the other four.
     */
    public TokenUseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthDependency = fifthProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved on every call, so each get builds a new object.
        switch (variant) {
            case 0:
                {
                    PassportDatabaseHelper databaseHelper = (PassportDatabaseHelper) firstProvider.get();
                    AccountDatabaseHelper legacyDatabaseHelper = (AccountDatabaseHelper) secondProvider.get();
                    ClientChooser clientChooser = (ClientChooser) thirdProvider.get();
                    AccountsUpdater accountsUpdater = (AccountsUpdater) fourthProvider.get();
                    // Variant 0 supplies the legacy database helper and the AccountsUpdater that
                    // the fetcher uses for migration and for invalidating master tokens.
                    EventReporter2 eventReporter = (EventReporter2) ((Provider) fifthDependency).get();
                    return new ClientTokenFetcher(databaseHelper, legacyDatabaseHelper, clientChooser, accountsUpdater, eventReporter);
                }
            case 1:
                {
                    ClientChooser clientChooser = (ClientChooser) firstProvider.get();
                    AuthProperties properties = (AuthProperties) secondProvider.get();
                    LoginController masterAccountFactory = (LoginController) thirdProvider.get();
                    AuthorizeByPasswordRequest authRequest = (AuthorizeByPasswordRequest) fourthProvider.get();
                    RegisterPhonishUseCase registerPhonishUseCase = (RegisterPhonishUseCase) ((Provider) fifthDependency).get();
                    return new ZentavioLoginHelper(clientChooser, properties, masterAccountFactory, authRequest, registerPhonishUseCase);
                }
            // The failing variant number becomes the AssertionError message.
            default:
                throw new AssertionError(variant);
        }
    }
}
