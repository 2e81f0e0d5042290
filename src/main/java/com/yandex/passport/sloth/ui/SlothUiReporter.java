/*
 * Forwards analytics events to a SlothInteractor, which must be assigned to the public interactor
 * field first. Until then, report drops each event and, when debug logging is on, logs "interactor
 * is not ready".
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothAnalyticsEvent;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.Unit;

public final class SlothUiReporter {
    /**
     * This field is null after construction; the factory below does not set it.
     */
    public SlothInteractor interactor;

    public final void report(SlothAnalyticsEvent slothAnalyticsEvent) {
        Unit unit;
        SlothInteractor slothInteractor = this.interactor;
        if (slothInteractor != null) {
            slothInteractor.handleEvent(slothAnalyticsEvent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            DebugLogger debugLogger = DebugLogger.INSTANCE;
            if (DebugLogger.isEnabled()) {
                DebugLogger.log$default(debugLogger, LogLevel.ERROR, null, "interactor is not ready", 8);
            }
        }
    }
}
