/*
 * Turns the single object from sourceProvider into one of twelve bindings, with caseIndex choosing
 * which. Cases 0 to 10 each read the provider once and, except for case 1, wrap the result in a
 * new one-argument object. Case 1 passes the DataStoreManagerImpl it read to l_2.f and then
 * returns that same object. Any index outside 0 to 10 builds a ConditionsMetReportCommandPerformer
 * from a SlothReporter. The provider's type must match the case, or the cast throws
 * ClassCastException.
 */
package com.yandex.passport.internal.core.announcing;

import android.app.Activity;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutTitle;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.sloth.command.performers.ConditionsMetReportCommandPerformer;
import com.yandex.passport.sloth.SlothReporter;

import ii.l_2;

public final class ProvidingFactory implements dagger.internal.Factory {

    // Selects which binding get() builds.
    public final int caseIndex;
    /**
     * The only dependency source, read once per call to get(). If the provider returns fresh
     * objects, each built object receives its own argument.
     */
    public final javax.inject.Provider sourceProvider;

    /**
     * The index is the second constructor argument, although it is the first field.
     */
    public ProvidingFactory(javax.inject.Provider sourceProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                Context applicationContext = (Context) ((javax.inject.Provider) sourceProvider).get();

                return new AnnouncingFactory(applicationContext);
            // The only branch that constructs nothing: the object read from the provider is
            // returned as it is, so this binding exposes the provider's own instance.
            case 1:
                DataStoreManagerImpl dataStoreManagerImpl = (DataStoreManagerImpl) ((javax.inject.Provider) sourceProvider).get();
                l_2.f("dataStoreManagerImpl", dataStoreManagerImpl);

                return dataStoreManagerImpl;
            case 2:
                FlagRepository flagRepository = (FlagRepository) ((javax.inject.Provider) sourceProvider).get();
                DearDiaryFeature featureFlags = new DearDiaryFeature(flagRepository);

                return featureFlags;
            case 3:
                IReporterInternal iReporterInternal = (IReporterInternal) ((javax.inject.Provider) sourceProvider).get();
                MetricaEventReporter metricaEventReporter = new MetricaEventReporter(iReporterInternal);

                return metricaEventReporter;
            // Cases 4 and 9 both read a WebAmEulaSupport, yet case 4 builds a
            // CustomEulaStringsCommandPerformer and case 9 a WebUrlChecker, so only the index
            // decides which.
            case 4:
                WebAmEulaSupport webAmEulaSupport1 = (WebAmEulaSupport) ((javax.inject.Provider) sourceProvider).get();
                CustomEulaStringsCommandPerformer customEulaStringsCommandPerformer= new CustomEulaStringsCommandPerformer(webAmEulaSupport1);

                return customEulaStringsCommandPerformer;
            case 5:
                ExperimentsComponent experimentsComponent = (ExperimentsComponent) ((javax.inject.Provider) sourceProvider).get();
                GetExperimentsCommandPerformer getExperimentsCommandPerformer = new GetExperimentsCommandPerformer(experimentsComponent);

                return getExperimentsCommandPerformer;
            case 6:
                DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) ((javax.inject.Provider) sourceProvider).get();

                return new DeleteAccountActor(deleteAccountUseCase);
            case 7:
                BouncerAccountsUseCase bouncerAccountsUseCase = (BouncerAccountsUseCase) ((javax.inject.Provider) sourceProvider).get();

                return new SortAccountsMiddleware(bouncerAccountsUseCase);

            case 8:
                // Case 8 needs an Activity, so this binding works only where the provider yields
                // one.
                Activity activity1 = (Activity) ((javax.inject.Provider) sourceProvider).get();

                    return new RoundaboutTitle(activity1);
            case 9:
                WebAmEulaSupport webAmEulaSupport2 = (WebAmEulaSupport) ((javax.inject.Provider) sourceProvider).get();
                WebUrlChecker webUrlChecker = new WebUrlChecker(webAmEulaSupport2);

                return webUrlChecker;
            case 10:
                CommonErrors commonErrors = (CommonErrors) ((javax.inject.Provider) sourceProvider).get();

                return new SlothStringRepository(commonErrors);
        }

            // Reached for any index above 10 or below 0, for example 11. This SlothReporter is the
            // com.yandex.passport.sloth type, not the com.yandex.passport.internal.sloth
            // SlothReporter that ActivityWishFactory builds in its case 2.
            SlothReporter slothReporter = (SlothReporter) ((javax.inject.Provider) sourceProvider).get();
            ConditionsMetReportCommandPerformer conditionsMetReportCommandPerformer = new ConditionsMetReportCommandPerformer(slothReporter);

            return conditionsMetReportCommandPerformer;

    }
}
