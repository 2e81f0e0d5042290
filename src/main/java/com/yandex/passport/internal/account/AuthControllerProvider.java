/*
 * One dagger factory with two branches picked by switchId: 0 builds a LoginController, and any
 * other value builds a PrimarySlothPerformBinder. Both constructors take ten arguments, and get()
 * reads them from the ten stored providers in the same fixed order, so each slot feeds the
 * argument at the same position of whichever constructor is chosen. The field names describe the
 * LoginController branch; in the other branch the same slots carry command performers. Each get()
 * builds a new object.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer;
import com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer;
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.SlothPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;

public final class AuthControllerProvider implements dagger.internal.Factory {
    public final int switchId;
    public final javax.inject.Provider clientChooserProvider;
    public final javax.inject.Provider accountsSaverProvider;
    public final javax.inject.Provider authPropertiesProvider;
    public final javax.inject.Provider passportDatabaseHelperProvider;
    public final javax.inject.Provider eventReporter2Provider;
    public final javax.inject.Provider baseUrlDispatcherProvider;
    public final javax.inject.Provider backendClientProvider;
    public final javax.inject.Provider authorizeByPasswordUseCaseProvider;
    public final javax.inject.Provider fetchMasterAccountUseCaseProvider;
    public final javax.inject.Provider suggestedLanguageUseCaseProvider;

    /**
     * The parameters p, p1, p2, p3 and p8 to p13 go to the ten fields in declaration order, and
     * switchId comes last; the jump in the names from p3 to p8 has no effect.
     */
    public AuthControllerProvider(javax.inject.Provider p, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p8, javax.inject.Provider p9, javax.inject.Provider p10, javax.inject.Provider p11, javax.inject.Provider p12, javax.inject.Provider p13, int i) {

        super();

        // Never changes after construction, so one instance always builds the same kind of object.
        this.switchId = i;

        clientChooserProvider = p;
        accountsSaverProvider = p1;
        authPropertiesProvider = p2;
        passportDatabaseHelperProvider = p3;
        eventReporter2Provider = p8;
        baseUrlDispatcherProvider = p9;
        backendClientProvider = p10;
        authorizeByPasswordUseCaseProvider = p11;
        fetchMasterAccountUseCaseProvider = p12;
        suggestedLanguageUseCaseProvider = p13;
    }

    @Override
    public final Object get() {
        int i = switchId;
        // The locals reuse the constructor parameter names, so p13 here is the same provider as
        // the constructor's p13.
        javax.inject.Provider p13 = suggestedLanguageUseCaseProvider;
        javax.inject.Provider p12 = fetchMasterAccountUseCaseProvider;
        javax.inject.Provider p11 = authorizeByPasswordUseCaseProvider;
        javax.inject.Provider p10 = backendClientProvider;
        javax.inject.Provider p9 = baseUrlDispatcherProvider;
        javax.inject.Provider p8 = eventReporter2Provider;
        javax.inject.Provider p3 = passportDatabaseHelperProvider;
        javax.inject.Provider p2 = authPropertiesProvider;
        javax.inject.Provider p1 = accountsSaverProvider;
        javax.inject.Provider p = clientChooserProvider;

        switch (i) {
            // Arguments are passed in slot order: client chooser, accounts saver, auth properties,
            // database helper, event reporter, base URL dispatcher, the backend slot, then the
            // three use cases.
            case 0: {
                ClientChooser cc = (ClientChooser) p.get();
                AccountsSaver as = (AccountsSaver) p1.get();
                AuthProperties ap = (AuthProperties) p2.get();
                PassportDatabaseHelper pdb = (PassportDatabaseHelper) p3.get();
                EventReporter2 er = (EventReporter2) p8.get();
                BaseUrlDispatcher bud = (BaseUrlDispatcher) p9.get();
                // The backendClientProvider slot is read as a BackendParser (the network helper of LoginController) here.
                BackendParser ba = (BackendParser) p10.get();
                AuthorizeByPasswordUseCase abpu = (AuthorizeByPasswordUseCase) p11.get();
                FetchMasterAccountUseCase fmau = (FetchMasterAccountUseCase) p12.get();
                SuggestedLanguageUseCase slu = (SuggestedLanguageUseCase) p13.get();

                return new LoginController(cc, as, ap, pdb, er, bud, ba, abpu, fmau, slu);
            }
            // Any switchId other than 0 lands here, and the slots are read by position. For
            // example, clientChooserProvider must yield a CustomEulaStringsCommandPerformer and p9
            // a SlothPerformer, or the cast throws ClassCastException.
            default: {
                CustomEulaStringsCommandPerformer ce = (CustomEulaStringsCommandPerformer) p.get();
                GetOtpCommandPerformer ee = (GetOtpCommandPerformer) p1.get();
                PhoneRegionCodeCommandPerformer fe = (PhoneRegionCodeCommandPerformer) p2.get();
                GetSmsCommandPerformer ge = (GetSmsCommandPerformer) p3.get();
                AppSignatureCommandPerformer aeq = (AppSignatureCommandPerformer) p8.get();
                SlothPerformer sp = (SlothPerformer) p9.get();
                RequestLoginCredentialsCommandPerformer dexClos = (RequestLoginCredentialsCommandPerformer) p10.get();

                ClientCredentialsCommandPerformer ccpc = (ClientCredentialsCommandPerformer) p11.get();
                GetExperimentsCommandPerformer getExperimentsCommandPerformer = (GetExperimentsCommandPerformer) p12.get();

                SaveLoginCredentialsCommandPerformer urlCommandPerformer = (SaveLoginCredentialsCommandPerformer) p13.get();

                return new PrimarySlothPerformBinder(ce, ee, fe, ge, aeq, sp, dexClos, ccpc, getExperimentsCommandPerformer, urlCommandPerformer);
            }
        }
    }
}
