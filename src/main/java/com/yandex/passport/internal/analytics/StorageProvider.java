/*
 * Dagger factory that maps an id from 0 to 8 to one object built from a single Provider's value
 * and throws AssertionError with the id for any other. Most ids wrap the value in a new instance
 * on every call. Id 2 treats the value as a Context and returns the dataStore kept in
 * DataStoreDelegates.dataStoreMigrations. It builds that dataStore on first use under the
 * delegate's lock and returns the same object afterwards.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.di.module.DataStoreDelegates;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.sloth.PerformBinderHolder;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformBinderHolder;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class StorageProvider implements dagger.internal.Factory {
    // selects which object get() builds
    public final int id;
    /**
     * Supplies each id's dependency; its type varies, such as Context for 2 and 4 or
     * FlagRepository for 3.
     */
    public final javax.inject.Provider tracker;

    public StorageProvider(javax.inject.Provider provider, int i) {
        this.id = i;
        this.tracker = provider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        javax.inject.Provider provider = this.tracker;
        switch (i) {
            case 0:
                return new TrackIdReporter((AnalyticsTracker) provider.get());
            case 1:
                return new LinkageUpdater((AccountsUpdater) provider.get());
            case 2:
                // The context matters only on the first call. Once dataStore is stored, later
                // contexts are ignored, so the store stays tied to the first caller's application
                // context.
                Context context = (Context) provider.get();
                ii.l_2.f("context", context);
                w0.c_2 delegate = DataStoreDelegates.dataStoreMigrations;
                kotlin.reflect.KProperty<Object> property = DataStoreDelegates.dataStoreProperties[0];
                delegate.getClass();
                ii.l_2.f("property", property);
                x0.b_2 dataStore = delegate.e;
                // Fast path: an existing instance is returned without taking the lock.
                if (dataStore == null) {
                    // lazily creates the single data store instance
                    synchronized (delegate.d) {
                        // Checked again under the lock because another thread may have created the
                        // instance between the first read and acquiring the lock.
                        if (delegate.e == null) {
                            // Only the application context is handed on, to the migrations and the
                            // file source; the caller's context itself is not.
                            Context applicationContext = context.getApplicationContext();
                            kotlin.jvm.functions.Function1<Context, List<u0.d_2<x0.d_2>>> produceMigrations = delegate.b;
                            ii.l_2.e("applicationContext", applicationContext);
                            // Migrations are produced once, at creation time, from the application
                            // context.
                            List<u0.d_2<x0.d_2>> migrations = produceMigrations.invoke(applicationContext);
                            CoroutineScope scope = delegate.c;
                            w0.b_2 fileSource = new w0.b_2(applicationContext, delegate);
                            ii.l_2.f("migrations", migrations);
                            ii.l_2.f("scope", scope);
                            x0.c_2 fileProducer = new x0.c_2(fileSource);
                            v0.a_2 handler = new v0.a_2<>();
                            List initializers = o9.l0_2.q(new u0.e_2(migrations, null));
                            // The store is assembled from the file producer, a one-element
                            // initializer list built from the migrations, a handler and the
                            // delegate's scope.
                            u0.q_2 store = new u0.q_2<>(fileProducer, initializers, handler, scope);
                            delegate.e = new x0.b_2(store);
                        }
                        // Read back inside the lock so the creating thread and a thread that found
                        // it already set return the same object.
                        dataStore = delegate.e;
                        ii.l_2.c(dataStore);
                    }
                }
                return dataStore;
            case 3:
                return new ChildrenInfoFeature((FlagRepository) provider.get());
            case 4:
                return new AppSignatureCommandPerformer((Context) provider.get());
            case 5:
                return new DataStoreManagerImpl((u0.i_2) provider.get());
            case 6:
                return new ChallengeStartMiddleware((ChallengeHelper) provider.get());
            case 7:
                return new PerformBinderHolder((PrimarySlothPerformBinder) provider.get());
            case 8:
                return new WebCardSlothPerformBinderHolder((WebCardSlothPerformBinder) provider.get());
            // Ids outside 0 to 8 throw AssertionError with the id, and provider.get() is not
            // called.
            default:
                throw new AssertionError(i);
        }
    }
}
