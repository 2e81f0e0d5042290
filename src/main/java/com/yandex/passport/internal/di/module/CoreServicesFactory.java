/*
 * Serves three unrelated Dagger bindings from one class. For each branch, the runtime type of
 * module must match that branch: DatabaseModule, ModuleHolder or ServiceModule. The single
 * provider must give a Context, an AuthProperties or an AnalyticsTracker in the same order. Each
 * get() call builds a new object, so calling it twice for the database gives two separate Room
 * instances.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.properties.AuthProperties;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import intrinsics.Intrinsics;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import androidx.room.RoomDatabase;

/**
 * Selector 0 builds the database, 1 the HTTP client, and any other value the event reporter
 * (the payment bindings are in payment/injection/PaymentCoreServicesFactory).
 */
public final class CoreServicesFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;

    public CoreServicesFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        // Only 0 and 1 are explicit; every other value, negatives included, takes the event
        // reporter branch.
        switch (selector) {
            case 0: {
                DatabaseModule databaseModule = (DatabaseModule) module;
                Object context = provider.get();
                databaseModule.getClass();
                // The database name is fixed here, so every instance built by this branch opens
                // the same named Room database.
                RoomDatabase.Builder<PassportDatabase> builder = new RoomDatabase.Builder<>((Context) context, PassportDatabase.class, "passport-database");
                return (PassportDatabase) builder.build();
            }
            case 1: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                Object properties = provider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("properties", (AuthProperties) properties);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // This is the builder object held by the properties, not a fresh one. The timeout
                // calls below change it in place, and the change stays visible to anything else
                // that uses that builder.
                OkHttpClient.Builder clientBuilder = ((AuthProperties) properties).okHttpClientBuilder;
                clientBuilder.getClass();
                Intrinsics.checkNotNullParameter("unit", timeUnit);
                // Connect, read and write each get 30 seconds. For example, a server that sends
                // nothing for 30 s after connecting makes the read fail.
                clientBuilder.connectTimeout(30L, timeUnit);
                clientBuilder.readTimeout(30L, timeUnit);
                clientBuilder.writeTimeout(30L, timeUnit);
                // The client takes the builder's settings as they stand at this point. Later
                // changes to the builder do not reach this client.
                return new OkHttpClient(clientBuilder);
            }
            default: {
                ServiceModule serviceModule = (ServiceModule) module;
                Object tracker = provider.get();
                serviceModule.getClass();
                Intrinsics.checkNotNullParameter("analyticsTrackerWrapper", (AnalyticsTracker) tracker);
                return new EventReporter2((AnalyticsTracker) tracker);
            }
        }
    }
}
