package com.yandex.passport.internal.account;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.NetworkHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sloth.performers.AccountCommandPerformer;
import com.yandex.passport.internal.sloth.performers.AuthCommandPerformer;
import com.yandex.passport.internal.sloth.performers.BaseCommandPerformer;
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.FlowCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.SlothPerformer;
import com.yandex.passport.internal.sloth.performers.StatusCommandPerformer;
import com.yandex.passport.internal.sloth.performers.UrlCommandPerformer;
import com.yandex.passport.internal.sloth.performers.WebCommandPerformer;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;

/**
 * Provider shared by two bindings with ten dependencies each. switchId 0 builds LoginController;
 * any other value builds PrimarySlothPerformBinder.
 */
public final class AuthControllerProvider implements rh.d_2 {
    public final int switchId;
    public final th.a_2 clientChooserProvider;
    public final th.a_2 accountsSaverProvider;
    public final th.a_2 authPropertiesProvider;
    public final th.a_2 passportDatabaseHelperProvider;
    public final th.a_2 eventReporter2Provider;
    public final th.a_2 baseUrlDispatcherProvider;
    public final th.a_2 backendClientProvider;
    public final th.a_2 authorizeByPasswordUseCaseProvider;
    public final th.a_2 fetchMasterAccountUseCaseProvider;
    public final th.a_2 suggestedLanguageUseCaseProvider;

    /**
     * Each parameter is stored under the name matching its use in case 0. In the default case the
     * same slots hold command performers instead, so the field names describe only case 0.
     */
    public AuthControllerProvider(th.a_2 p, th.a_2 p1, th.a_2 p2, th.a_2 p3, th.a_2 p8, th.a_2 p9, th.a_2 p10, th.a_2 p11, th.a_2 p12, th.a_2 p13, int i) {

        super();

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
        th.a_2 p13 = suggestedLanguageUseCaseProvider;
        th.a_2 p12 = fetchMasterAccountUseCaseProvider;
        th.a_2 p11 = authorizeByPasswordUseCaseProvider;
        th.a_2 p10 = backendClientProvider;
        th.a_2 p9 = baseUrlDispatcherProvider;
        th.a_2 p8 = eventReporter2Provider;
        th.a_2 p3 = passportDatabaseHelperProvider;
        th.a_2 p2 = authPropertiesProvider;
        th.a_2 p1 = accountsSaverProvider;
        th.a_2 p = clientChooserProvider;

        switch (i) {
            case 0: {
                ClientChooser cc = (ClientChooser) p.get();
                AccountsSaver as = (AccountsSaver) p1.get();
                AuthProperties ap = (AuthProperties) p2.get();
                PassportDatabaseHelper pdb = (PassportDatabaseHelper) p3.get();
                EventReporter2 er = (EventReporter2) p8.get();
                BaseUrlDispatcher bud = (BaseUrlDispatcher) p9.get();
                // The backendClientProvider slot is read as a NetworkHelper here.
                NetworkHelper ba = (NetworkHelper) p10.get();
                AuthorizeByPasswordUseCase abpu = (AuthorizeByPasswordUseCase) p11.get();
                FetchMasterAccountUseCase fmau = (FetchMasterAccountUseCase) p12.get();
                SuggestedLanguageUseCase slu = (SuggestedLanguageUseCase) p13.get();

                return new LoginController(cc, as, ap, pdb, er, bud, ba, abpu, fmau, slu);
            }
            default: {
                // The same ten slots are reinterpreted as performer providers. A binding with
                // switchId other than 0 must therefore supply them in this order.
                AccountCommandPerformer ce = (AccountCommandPerformer) p.get();
                AuthCommandPerformer ee = (AuthCommandPerformer) p1.get();
                FlowCommandPerformer fe = (FlowCommandPerformer) p2.get();
                WebCommandPerformer ge = (WebCommandPerformer) p3.get();
                BaseCommandPerformer aeq = (BaseCommandPerformer) p8.get();
                SlothPerformer sp = (SlothPerformer) p9.get();
                StatusCommandPerformer dexClos = (StatusCommandPerformer) p10.get();

                ClientCredentialsCommandPerformer ccpc = (ClientCredentialsCommandPerformer) p11.get();
                GetExperimentsCommandPerformer getExperimentsCommandPerformer = (GetExperimentsCommandPerformer) p12.get();

                UrlCommandPerformer urlCommandPerformer = (UrlCommandPerformer) p13.get();

                return new PrimarySlothPerformBinder(ce, ee, fe, ge, aeq, sp, dexClos, ccpc, getExperimentsCommandPerformer, urlCommandPerformer);
            }
        }
    }
}
