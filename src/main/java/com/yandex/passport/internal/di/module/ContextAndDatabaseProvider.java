/*
 * Dagger factory with two bindings keyed by type, where the module object's class depends on the
 * type. For 0 the module is a DatabaseModule, and the open helper is taken from the provided
 * PassportDatabaseHelper. For any other value the module is a ServiceModule, and a
 * RestrictionContext is built from the application's package name.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.database.DatabaseOpenHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;

public final class ContextAndDatabaseProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final Object module;
    public final javax.inject.Provider provider;

    public ContextAndDatabaseProvider(Object obj, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        javax.inject.Provider provider = this.provider;
        Object obj = this.module;
        switch (i) {
            case 0:
                // This cast throws ClassCastException if the factory was built with a type and a
                // module that do not pair.
                DatabaseModule emptyModule = (DatabaseModule) obj;
                PassportDatabaseHelper databaseHelper = (PassportDatabaseHelper) provider.get();
                emptyModule.getClass();
                // Returns the helper's existing openHelper rather than creating one; the next call
                // checks that it is not null.
                DatabaseOpenHelper openHelper = databaseHelper.openHelper;
                EmptySerializers.checkNotNullFromProvides(openHelper);
                return openHelper;
            default:
                ServiceModule serviceModule = (ServiceModule) obj;
                Context context = (Context) provider.get();
                serviceModule.getClass();
                ii.l_2.f("applicationContext", context);
                String packageName = context.getPackageName();
                ii.l_2.e("applicationContext.packageName", packageName);
                // Each get() builds a new RestrictionContext keyed only by the package name.
                RestrictionContext restrictionContext = new RestrictionContext(packageName);
                return restrictionContext;
        }
    }
}
