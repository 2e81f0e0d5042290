/*
 * Object factories that choose by id which type to build, then feed it the one object the given
 * provider yields. Each method calls get once and casts the result to the argument type of the
 * branch taken. A provider of the wrong type throws ClassCastException at that cast, while a null
 * passes the cast and reaches the constructor. The return type is Object, so callers cast the
 * result back, and an id not listed in a switch always reaches its default branch.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthEventTracker;
import com.yandex.passport.sloth.command.performers.SlothCommandHandler;
import com.yandex.passport.sloth.command.performers.SlothCommandPerformer;
import com.yandex.passport.sloth.dependencies.SlothDependencies;

import javax.inject.Provider;

/**
 * The branches of the merged graph factories that no id of the graph reaches (moved, lines kept):
 * common/coroutine/ProviderFactory 9, 10 and default, analytics/ActivityContextFactory 0, 5, 6, 12 and
 * default, analytics/SocialReporterProvider 9 and default, analytics/StorageProvider default.
 */
final class SlothEngineBranches {

    /**
     * Only id 9 casts to SlothReporter; every other id, 10 included, casts the delegate's object
     * to LayoutInflaterAlt.
     */
    static Object providerFactory(int id, Provider delegate) {
        switch (id) {
            case 9:
                SlothReporter slothReporter = (com.yandex.passport.sloth.SlothReporter) delegate.get();
                return new LayoutInflaterAlt(slothReporter);
            case 10:
                // Ids 10 and the default case both take a LayoutInflaterAlt but build different
                // performers.
                LayoutInflaterAlt layoutInflaterAlt = (LayoutInflaterAlt) delegate.get();
                return new com.yandex.passport.sloth.command.performers.LayoutPerformer(layoutInflaterAlt);
            default:
                LayoutInflaterAlt layoutInflaterAlt2 = (LayoutInflaterAlt) delegate.get();
                return new com.yandex.passport.sloth.command.performers.AltLayoutPerformer(layoutInflaterAlt2);
        }
    }

    /**
     * Ids 0, 5, 6 and 12 each cast to a different type; every other id, 1 or 7 for example, takes
     * the default branch and needs a SlothController.
     */
    static Object activityContextFactory(int id, Provider provider) {
        switch (id) {
            case 0:
                {
                    AnalyticsTracker tracker = (AnalyticsTracker) provider.get();
                    return new AuthEventTracker(tracker);
                }
            case 5:
                {
                    com.yandex.passport.internal.report.reporters.BouncerReporter reporter = (com.yandex.passport.internal.report.reporters.BouncerReporter) provider.get();
                    return new com.yandex.passport.internal.ui.bouncer.model.BouncerReportingHandler(reporter);
                }
            case 6:
                {
                    com.yandex.passport.internal.sloth.performers.SlothPerformers performers = (com.yandex.passport.internal.sloth.performers.SlothPerformers) provider.get();
                    return new com.yandex.passport.internal.ui.bouncer.model.sloth.BouncerSlothHandler(performers);
                }
            case 12:
                {
                    com.yandex.passport.sloth.dependencies.SlothDependencies dependencies = (com.yandex.passport.sloth.dependencies.SlothDependencies) provider.get();
                    return new com.yandex.passport.sloth.SlothDependenciesHandler(dependencies);
                }
            // This branch catches every id other than 0 to 12. A wrong id does not fail fast here;
            // it fails at the cast to SlothController.
            default:
                {
                    com.yandex.passport.sloth.SlothController controller = (com.yandex.passport.sloth.SlothController) provider.get();
                    return new com.yandex.passport.sloth.command.performers.CommandPerformer(controller);
                }
        }
    }

    /**
     * The two branches cast the provider's object to different types, so the provider must match
     * the id: SlothDependencies for 9 and SlothConfig for any other.
     */
    static Object socialReporterProvider(int i, Provider provider) {
        switch (i) {
            case 9:
                return new SlothEngine((SlothDependencies) provider.get());
            // Any id outside 0 to 9, negative ones included, falls through to
            // SlothCommandPerformer instead of failing.
            default:
                return new SlothCommandPerformer((SlothConfig) provider.get());
        }
    }

    /**
     * The switch has only a default, so the id never changes the outcome: every call casts to
     * SlothConfig and builds a new SlothCommandHandler.
     */
    static Object storageProvider(int i, Provider provider) {
        switch (i) {
            // Any id greater than 8, or negative, builds SlothCommandHandler.
            default:
                return new SlothCommandHandler((SlothConfig) provider.get());
        }
    }
}
