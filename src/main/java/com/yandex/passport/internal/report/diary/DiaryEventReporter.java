/*
 * A reporter for diary events that adds nothing to BaseReporter beyond passing it the
 * EventReporter.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.BaseReporter;

public final class DiaryEventReporter extends BaseReporter {
    public DiaryEventReporter(EventReporter eventReporter) {
        super(eventReporter);
    }
}
