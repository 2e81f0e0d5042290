/*
 * Bundles a UI controller, a reporting wish consumer and a UI reporter into one holder whose final
 * public fields are set once, in the constructor.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.ReportingWishConsumer;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.SlothUiReporter;

import ii.Intrinsics;

public final class SlothWebViewController {
    public final SlothUiController uiController;
    public final ReportingWishConsumer wishConsumer;
    public final SlothUiReporter reporter;

    public SlothWebViewController(SlothUiController slothUiController, ReportingWishConsumer reportingWishConsumer, SlothUiReporter slothReporter) {
        // Each argument is passed to Intrinsics.f with its parameter name before any field is
        // assigned.
        Intrinsics.f("uiController", slothUiController);
        Intrinsics.f("wishConsumer", reportingWishConsumer);
        Intrinsics.f("reporter", slothReporter);
        this.uiController = slothUiController;
        this.wishConsumer = reportingWishConsumer;
        this.reporter = slothReporter;
    }
}
