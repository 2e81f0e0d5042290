/*
 * A single dagger factory that builds one of sixteen branches' objects, chosen by the switchId
 * fixed at construction. Every branch calls a two-argument constructor: get() reads the first
 * argument from firstDependency and the second from secondDependency and passes them in that
 * order. Each call to get() constructs a new instance, and nothing here caches it. The providers
 * must yield the types the chosen branch casts to; otherwise the cast throws ClassCastException.
 */
package com.yandex.passport.internal.account;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.database.diary.DiaryInsertDao;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.reporters.ErrorReporter;
import com.yandex.passport.internal.sloth.SlothDependencyProvider;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.loading.MainBackgroundLoadingView;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformConfiguration;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothConfiguration;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;

public final class AccountComponentProvider implements dagger.internal.Factory {
    /**
     * Values 0 to 14 have their own case; every other value, including negatives, falls to the
     * default branch.
     */
    public final int switchId;
    /**
     * Supplies the first constructor argument of whatever get() builds, so the type it must
     * produce depends on switchId.
     */
    public final javax.inject.Provider firstDependency;
    /**
     * Supplies the second constructor argument; its required type also depends on switchId.
     */
    public final javax.inject.Provider secondDependency;

    /**
     * The parameter order differs from the field order: the two providers come first and the
     * switch id comes last.
     */
    public AccountComponentProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, int switchId) {
        super();
        this.switchId = switchId;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        javax.inject.Provider p;
        int d;

        d = this.switchId;
        p = this.secondDependency;
        javax.inject.Provider firstDepedency = this.firstDependency;
        // For example, switchId 3 reads AnalyticalIdentifiers from the first provider and
        // ClientCredentials from the second, and builds a CommonBackendQuery.
        switch (d) {
            case 0: {
                PreferenceStorage pr = (PreferenceStorage) firstDepedency.get();
                AccountsRetriever ar = (AccountsRetriever) p.get();
                // Building this reads the accounts at once, because CurrentAccountProvider's
                // constructor seeds its flow with the current account.
                return new CurrentAccountProvider(pr, ar);
            }
            case 1: {
                AccountsUpdater au = (AccountsUpdater) firstDepedency.get();
                ClientChooser cc = (ClientChooser) p.get();
                return new LegacyAccountUpgrader(au, cc);
            }
            case 2: {
                AccountsRetriever ar = (AccountsRetriever) firstDepedency.get();
                TimeUtils tu = (TimeUtils) p.get();
                return new LinkageCandidateFinder(ar, tu);
            }
            case 3: {
                AnalyticalIdentifiers ac = (AnalyticalIdentifiers) firstDepedency.get();
                ClientCredentials cc = (ClientCredentials) p.get();
                return new CommonBackendQuery(ac, cc);
            }
            case 4: {
                DispatcherProvider dp = (DispatcherProvider) firstDepedency.get();
                DiaryInsertDao did = (DiaryInsertDao) p.get();
                return new DiaryEntityRecorder(dp, did);
            }
            case 5: {
                EventReporter er = (EventReporter) firstDepedency.get();
                ReportingFeature feat = (ReportingFeature) p.get();
                return new ErrorReporter(er, feat);
            }
            case 6: {
                Context ctx = (Context) firstDepedency.get();
                AuthProperties aprop = (AuthProperties) p.get();
                return new WebAmEulaSupport(ctx, aprop);
            }
            case 7: {
                WebCardFlowHolder fhold = (WebCardFlowHolder) firstDepedency.get();
                FlagRepository frepo = (FlagRepository) p.get();
                return new SetPopupSizeCommandPerformer(fhold, frepo);
            }
            case 8: {
                Context ctx = (Context) firstDepedency.get();
                EventReporter2 eventReporter1 = (EventReporter2) p.get();
                return new SsoApplicationsResolver(ctx, eventReporter1);
            }
            case 9: {
                MainBackgroundLoadingView mblv = (MainBackgroundLoadingView) firstDepedency.get();
                BouncerWishSource bws = (BouncerWishSource) p.get();
                return new LoadingPresenter(mblv, bws);
            }
            case 10: {
                // Reads this.firstDependency directly, which is the same provider as the local
                // firstDepedency.
                Activity act = (Activity) this.firstDependency.get();
                ActivityDispatchers adisp = (ActivityDispatchers) p.get();
                return new NetworkStatus(act, adisp);
            }
            case 11: {
                SlothDependencyProvider sdp = (SlothDependencyProvider) this.firstDependency.get();
                PrimarySlothPerformConfiguration psp = (PrimarySlothPerformConfiguration) p.get();
                return new SlothConfiguration(sdp, psp);
            }
            case 12: {
                Activity act = (Activity) this.firstDependency.get();
                BouncerWishSource bws = (BouncerWishSource) p.get();
                return new AddNewSlab(act, bws);
            }
            case 13: {
                SlothDependenciesFactory sdf = (SlothDependenciesFactory) this.firstDependency.get();
                ActivityFinisher af = (ActivityFinisher) p.get();
                return new SlothComponent(sdf, af);
            }
            // Same construction as case 13: both ids build a SlothComponent from the same two
            // dependency types.
            case 14: {
                SlothDependenciesFactory umsdf = (SlothDependenciesFactory) this.firstDependency.get();
                ActivityFinisher umwc = (ActivityFinisher) p.get();
                return new SlothComponent(umsdf, umwc);
            }
            default: {
                // Reached for switchId 15 and for any other unlisted value.
                AccountsUpdater au6 = (AccountsUpdater) firstDepedency.get();
                TimeUtils tm6 = (TimeUtils) p.get();
                return new UpgradeStashUpdater(au6, tm6);
            }
        }
    }
}
