package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.DiaryRecorder;

/**
 * The web flow's diary: the recorder and the reporting features it writes under.
 */
public final class SlothDiaryReporter {
    public final DiaryRecorder diaryRecorder;
    public final ReportingFeature reportingFeature;

    public SlothDiaryReporter(DiaryRecorder diaryRecorder, ReportingFeature reportingFeature) {
        this.diaryRecorder = diaryRecorder;
        this.reportingFeature = reportingFeature;
    }
}
