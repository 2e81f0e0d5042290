/*
 * Dagger factory that picks its product by an integer id fixed at construction and reads the id
 * again on each get(). Each get() calls provider.get() once and casts the value to the type that
 * id expects. If the value does not match, the cast throws ClassCastException. Most ids wrap the
 * value in a new instance on every call. Id 2 instead returns the provided ActivityDispatchersImpl
 * itself after passing it to ii.l_2.f.
 */
package com.yandex.passport.internal.analytics;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchersImpl;
import com.yandex.passport.internal.authsdk.AccountsHolder;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.diary.DiaryEventReporter;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.roundabout.AvatarSlab;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.sloth.WebCookieStore;

/**
 * Builds one of fourteen types chosen by id (12 and 13 both build ActivityFinisher). All of them take a single dependency pulled from the
 * wrapped provider.
 */
public final class ReporterProvider implements dagger.internal.Factory {
    // selects which object get() builds
    public final int id;
    /**
     * Supplies the single dependency for every id; its value is cast per id, for example to
     * Context for 7 or Activity for 8, 10, 12 and 13.
     */
    public final javax.inject.Provider tracker;

    /**
     * The id is not checked here; an unknown id only takes effect in get(), where it falls to the
     * default branch.
     */
    public ReporterProvider(javax.inject.Provider provider, int i) {
        this.id = i;
        this.tracker = provider;
    }

    /**
     * Always uses id 8, so the returned factory builds ActivityOrientationController from an
     * Activity.
     */
    public static ReporterProvider create(javax.inject.Provider provider) {
        return new ReporterProvider(provider, 8);
    }

    @Override
    public final Object get() {
        // This class keeps no instance; whether objects repeat depends only on the provider and on
        // id 2 passing its value through.
        int i = this.id;
        javax.inject.Provider provider = this.tracker;
        switch (i) {
            case 0:
                return new StatusReporter((AnalyticsTracker) provider.get());
            case 1:
                return new AccountsHolder((AccountsRetriever) provider.get());
            case 2:
                // Nothing is wrapped here: the provided object passes through ii.l_2.f and comes
                // back as is.
                ActivityDispatchersImpl activityDispatchersImpl = (ActivityDispatchersImpl) provider.get();
                ii.l_2.f("impl", activityDispatchersImpl);
                return activityDispatchersImpl;
            case 3:
                return new ChallengeFeature((FlagRepository) provider.get());
            case 4:
                return new SlothFeature((FlagRepository) provider.get());
            case 5:
                return new DiaryEventReporter((EventReporter) provider.get());
            case 6:
                return new RequestLoginCredentialsCommandPerformer((SmartLockInterface) provider.get());
            case 7:
                return new PreferenceStorage((Context) provider.get());
            case 8:
                return new ActivityOrientationController((Activity) provider.get());
            case 9:
                return new SetCurrentAccountMiddleware((SaveMasterAccountUseCase) provider.get());
            case 10:
                return new AvatarSlab((Activity) provider.get());
            case 11:
                return new OrientationLocker((ActivityOrientationController) provider.get());
            case 12:
                return new ActivityFinisher((Activity) provider.get());
            case 13:
                return new ActivityFinisher((Activity) provider.get());
            // Negative ids and ids above 13 land here and build WebCookieStore from a Context.
            // SocialReporterProvider and StorageProvider throw AssertionError in the same
            // situation.
            default:
                return new WebCookieStore((Context) provider.get());
        }
    }
}
