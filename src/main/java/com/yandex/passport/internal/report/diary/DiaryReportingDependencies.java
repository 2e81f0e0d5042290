/*
 * Bundles what diary reporting needs: the feature object, a clock, two recorders and a coroutine
 * scope bound to the IO dispatcher. DiaryProvider's classId 0 branch builds it.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.features.DearDiaryFeature;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

public final class DiaryReportingDependencies {
    public final DiaryArgumentsRecorder argumentsRecorder;
    public final TimeUtils clock;
    public final ContextScope coroutineScope;
    public final DearDiaryFeature dearDiaryFeature;
    public final DiaryEntityRecorder entityRecorder;

    public DiaryReportingDependencies(DearDiaryFeature dearDiaryFeature, TimeUtils timeUtils, DiaryEntityRecorder diaryEntityRecorder, DiaryArgumentsRecorder diaryArgumentsRecorder, DispatcherProvider dispatcherProvider) {
        this.dearDiaryFeature = dearDiaryFeature;
        this.clock = timeUtils;
        this.entityRecorder = diaryEntityRecorder;
        this.argumentsRecorder = diaryArgumentsRecorder;
        // The scope is created once per instance, on the provider's IO dispatcher. CoroutineScope
        // adds a Job when the context has none, and nothing in this class cancels that scope.
        this.coroutineScope = (ContextScope) CoroutineScopeKt.CoroutineScope(dispatcherProvider.getIoDispatcher());
    }
}
