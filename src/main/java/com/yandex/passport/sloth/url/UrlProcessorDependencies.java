/*
 * Holds six collaborators in final public fields: the Sloth parameters, an account URL provider, a
 * URL allow checker, an event handler, a failure handler and a reporter.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.ui.SlothFailureHandler;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AccountUrlProvider;
import com.yandex.passport.sloth.dependencies.UrlAllowChecker;

import ii.Intrinsics;

public final class UrlProcessorDependencies {
    public final SlothParams params;
    public final AccountUrlProvider baseUrlProvider;
    public final UrlAllowChecker urlChecker;
    public final SlothEventHandler finishProcessor;
    public final SlothFailureHandler errorProcessor;
    public final SlothReporter reporter;

    /**
     * The field names differ from the parameter types: the AccountUrlProvider is stored as
     * baseUrlProvider, the SlothEventHandler as finishProcessor and the SlothFailureHandler as
     * errorProcessor, so search for usages by field name.
     */
    public UrlProcessorDependencies(SlothParams slothParams, AccountUrlProvider accountUrlProvider, UrlAllowChecker urlChecker2, SlothEventHandler finishProcessor2, SlothFailureHandler errorProcessor2, SlothReporter slothReporter) {
        // Every argument is passed to Intrinsics.f with its field name before any assignment.
        Intrinsics.f("params", slothParams);
        Intrinsics.f("baseUrlProvider", accountUrlProvider);
        Intrinsics.f("urlChecker", urlChecker2);
        Intrinsics.f("finishProcessor", finishProcessor2);
        Intrinsics.f("errorProcessor", errorProcessor2);
        Intrinsics.f("reporter", slothReporter);
        this.params = slothParams;
        this.baseUrlProvider = accountUrlProvider;
        this.urlChecker = urlChecker2;
        this.finishProcessor = finishProcessor2;
        this.errorProcessor = errorProcessor2;
        this.reporter = slothReporter;
    }
}
