/*
 * Dagger factory with three bindings keyed by type, each reading a different module class. Type 0
 * returns the provided ApplicationDetailsProviderImpl, 1 returns the diary upload DAO from the
 * provided PassportDatabase, and other values wrap the provided AnalyticsTracker in a new
 * AuthReporterImpl. Each case casts both the module and the provider, so both constructor
 * arguments must match the chosen type.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;

public final class MiscServicesProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final Object module;
    public final javax.inject.Provider provider;

    public MiscServicesProvider(Object obj, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        javax.inject.Provider provider = this.provider;
        Object obj = this.module;
        // Types 0 and 1 map to fixed bindings; any other value builds the reporter.
        switch (i) {
            case 0:
                AppModule accountSlabBindAction = (AppModule) obj;
                ApplicationDetailsProviderImpl commonImpl = (ApplicationDetailsProviderImpl) provider.get();
                accountSlabBindAction.getClass();
                ii.l_2.f("impl", commonImpl);
                return commonImpl;
            case 1:
                DatabaseModule emptyModule = (DatabaseModule) obj;
                PassportDatabase passportDatabase = (PassportDatabase) provider.get();
                emptyModule.getClass();
                // getDiaryDao returns the upload DAO, and the result is checked with
                // checkNotNullFromProvides before it is returned.
                DiaryUploadDao diaryDao = passportDatabase.getDiaryDao();
                EmptySerializers.checkNotNullFromProvides(diaryDao);
                return diaryDao;
            default:
                ModuleHolder moduleHolder = (ModuleHolder) obj;
                AnalyticsTracker appAnalyticsTracker = (AnalyticsTracker) provider.get();
                moduleHolder.getClass();
                ii.l_2.f("appAnalyticsTracker", appAnalyticsTracker);
                // A new reporter is built on every get() call, so there is no shared instance at
                // this level.
                return new AuthReporterImpl(appAnalyticsTracker);
        }
    }
}
