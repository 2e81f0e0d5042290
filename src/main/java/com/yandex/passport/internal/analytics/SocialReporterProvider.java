/*
 * Dagger factory that selects by id which of nine objects to build from a single Provider's value.
 * Each get() for ids 0 to 8 calls provider.get() once, casts the value to that id's dependency
 * type and wraps it in a new instance. Any other id throws AssertionError carrying the id. A bad
 * id therefore surfaces only on the first get(), not at construction.
 */
package com.yandex.passport.internal.analytics;

import android.app.Activity;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsParser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.ErrorReporter;
import com.yandex.passport.internal.sloth.performers.SlothPerformer;
import com.yandex.passport.internal.ui.bouncer.error.BouncerErrorView;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.common.web.WebViewLayout;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;

public final class SocialReporterProvider implements dagger.internal.Factory {
    // selects which object get() builds
    public final int id;
    /**
     * Supplies each id's dependency; ids 1 and 4 both expect AuthProperties, and 5 and 7 both
     * expect an Activity.
     */
    public final javax.inject.Provider tracker;

    /**
     * The id is stored unchecked; validation happens only in get().
     */
    public SocialReporterProvider(javax.inject.Provider provider, int i) {
        this.id = i;
        this.tracker = provider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        javax.inject.Provider provider = this.tracker;
        switch (i) {
            case 0:
                return new SocialAuthReporter((AnalyticsTracker) provider.get());
            case 1:
                return new Credentials((AuthProperties) provider.get());
            case 2:
                return new MegaUserInfoFeature((FlagRepository) provider.get());
            case 3:
                return new ExperimentsParser((ErrorReporter) provider.get());
            case 4:
                return new SlothPerformer((AuthProperties) provider.get());
            case 5:
                return new BouncerErrorView((Activity) provider.get());
            case 6:
                return new ProcessFallbackResultMiddleware((BouncerEvents) provider.get());
            case 7:
                return new WebViewLayout((Activity) provider.get());
            case 8:
                return new UserMenuPerformConfiguration((UserMenuSlothPerformBinder) provider.get());
            // The provider is never asked for an invalid id; the AssertionError message is the id,
            // for example "9".
            default:
                throw new AssertionError(i);
        }
    }
}
