/*
 * A Dagger factory that holds eight providers. On each get(), it pulls one value from every
 * provider and builds a fresh AnalyticsFactory from them. The providers are stored once at
 * construction and only read afterwards.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> accountRepositoryProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<com.yandex.passport.common.TimeUtils> dependenciesProvider;
    public final javax.inject.Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> databaseHelperProvider;
    public final javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> databaseProvider;
    public final javax.inject.Provider<EventReporter2> dataProvider;
    public final javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> propertiesProvider;
    public final javax.inject.Provider<com.yandex.passport.internal.storage.PreferenceStorage> storageProvider;

    /**
     * The parameter order here differs from the field order and need not match it; only the
     * argument order in get() must follow the AnalyticsFactory constructor.
     */
    public AnalyticsTrackerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.yandex.passport.internal.storage.PreferenceStorage> storageProvider, javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> accountRepositoryProvider, javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> databaseProvider, javax.inject.Provider<EventReporter2> dataProvider, javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> propertiesProvider, javax.inject.Provider<com.yandex.passport.internal.database.AccountDatabaseHelper> databaseHelperProvider, javax.inject.Provider<com.yandex.passport.common.TimeUtils> dependenciesProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.databaseProvider = databaseProvider;
        this.dataProvider = dataProvider;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves all eight providers left to right in this argument order, so any
        // provider side effects happen in that order, and it returns a new instance every time.
        // The Object return type comes from the raw Factory interface.
        return new AnalyticsFactory(this.contextProvider.get(), this.storageProvider.get(), this.accountRepositoryProvider.get(), this.databaseProvider.get(), this.dataProvider.get(), this.propertiesProvider.get(), this.databaseHelperProvider.get(), this.dependenciesProvider.get());
    }
}
