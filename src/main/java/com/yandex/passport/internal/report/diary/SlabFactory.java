/*
 * Builds one of nine unrelated objects, each from exactly two injected providers, and classId
 * decides which constructor get calls. Both providers are read again on every get, so each call
 * returns a new instance wired to whatever the providers supply at that moment. The two providers
 * must be in the order the chosen constructor expects. A mismatch only shows up at get time, as a
 * ClassCastException. Any classId outside 0 to 7 falls through to the default branch and builds a
 * SlothCoroutineScope.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.SlothCoroutineScope;
import com.yandex.passport.sloth.SlothReporter;

public final class SlabFactory implements dagger.internal.Factory {
    // selects which of the merged factories this instance acts as
    public final int classId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    @Override
    public final Object get() {
        // For example, classId 0 builds a DiaryUploadDaoWrapper with firstProvider as its DAO and
        // secondProvider as its dispatchers. ClassId 8, or any negative or larger value, reaches
        // the default branch.
        switch (this.classId) {
            case 0:
                return new DiaryUploadDaoWrapper((DiaryUploadDao) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get());
            case 1:
                return new WebAmEventReporter((EventReporter) this.firstProvider.get(), (ReportingFeature) this.secondProvider.get());
            case 2:
                return new ClientCredentialsCommandPerformer((AuthProperties) this.firstProvider.get(), (AnalyticsHelper) this.secondProvider.get());
            case 3:
                return new WrongAccountSlab((ErrorSlabUi) this.firstProvider.get(), (BouncerWishSource) this.secondProvider.get());
            case 4:
                return new BouncerEvents((AdditionalInfoSaver) this.firstProvider.get(), (AccountReporter) this.secondProvider.get());
            case 5:
                return new ShowMansionMiddleware((SlothFeature) this.firstProvider.get(), (AuthProperties) this.secondProvider.get());
            case 6:
                return new SlothUiHolder((SlothDependenciesFactory) this.firstProvider.get(), (BouncerWishMapper) this.secondProvider.get());
            case 7:
                return new RegRouter((CommonViewModel) this.firstProvider.get(), (FlagRepository) this.secondProvider.get());
            // The default branch catches every remaining id, so a wrong id never fails here.
            // Instead it quietly builds a SlothCoroutineScope, and fails only if the providers do
            // not hold a DispatcherProvider and a SlothReporter.
            default:
                return new SlothCoroutineScope((DispatcherProvider) this.firstProvider.get(), (SlothReporter) this.secondProvider.get());
        }
    }

    /**
     * The providers come first and the selector comes last; classId stays fixed for the life of
     * the instance.
     */
    public SlabFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int i) {
        this.classId = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
