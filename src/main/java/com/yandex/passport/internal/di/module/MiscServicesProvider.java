package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;

import bindings.f3_2;
import bindings.g6_2;

/**
 * The module object is cast to a different class in each branch, so type and module must be paired
 * correctly by the caller.
 */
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
        // Types 0 to 2 map to fixed bindings; any other value takes the payment branch and casts
        // the module to rf.a_2.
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
                DiaryUploadDao diaryDao = passportDatabase.getDiaryDao();
                // The DAO comes from the database and is checked before it is returned.
                EmptySerializers.checkNotNullFromProvides(diaryDao);
                return diaryDao;
            case 2:
                ModuleHolder moduleHolder = (ModuleHolder) obj;
                AnalyticsTracker appAnalyticsTracker = (AnalyticsTracker) provider.get();
                moduleHolder.getClass();
                ii.l_2.f("appAnalyticsTracker", appAnalyticsTracker);
                // A new reporter is built on each call around the shared tracker.
                return new AuthReporterImpl(appAnalyticsTracker);
            default:
                rf.a_2 paymentModule = (rf.a_2) obj;
                f3_2 diehardBackendApi = (f3_2) provider.get();
                paymentModule.getClass();
                ii.l_2.f("diehardBackendApi", diehardBackendApi);
                // The payment context and merchant come from fields of the payment module, and the
                // merchant is checked before use.
                b3.h_2 paymentContext = c0.b_2.g(paymentModule.b);
                cf.v_2 merchant = paymentModule.d;
                ii.l_2.f("merchant", merchant);
                return new g6_2(paymentContext, new androidx.appcompat.widget.m_2(merchant.a), diehardBackendApi, paymentModule.e.o);
        }
    }
}
