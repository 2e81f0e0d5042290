/*
 * Wraps a WishConsumer so that each back action first goes to the wrapped consumer and is then
 * reported through SlothUiReporter as a UiWish analytics event.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;
import ii.Intrinsics;

public final class ReportingWishConsumer implements WishConsumer {
    public final SlothUiReporter reporter;
    public final WishConsumer wrapped;

    public ReportingWishConsumer(WishConsumer wishConsumer, SlothUiReporter slothUiReporter) {
        Intrinsics.f("wrapped", wishConsumer);
        Intrinsics.f("reporter", slothUiReporter);
        this.wrapped = wishConsumer;
        this.reporter = slothUiReporter;
    }

    @Override
    public final void accept(SlothBackAction slothBackAction) {
        this.wrapped.accept(slothBackAction);
        // The report runs after the wrapped call, so a throw there means no report. The enum name
        // is sent: CANCEL yields UiWish("CANCEL").
        this.reporter.report(new SlothAnalyticsEvent.UiWish(slothBackAction.toString()));
    }
}
