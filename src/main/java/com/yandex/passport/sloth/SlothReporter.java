/*
 * Forwards each analytics event unchanged to the host's SlothEventReporter through reportResult,
 * with no filtering, buffering or state of its own.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.sloth.dependencies.SlothEventReporter;

/**
 * Hands the engine's analytics events to the host's reporter.
 */
public final class SlothReporter {
    public final SlothEventReporter eventReporter;

    public SlothReporter(SlothEventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public final void report(SlothAnalyticsEvent event) {
        this.eventReporter.reportResult(event);
    }
}
