/*
 * Records a method call as a diary entity flagged false, named after the call's method and stamped
 * with the clock's time, then records its arguments.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.methods.MethodCall

internal suspend fun recordMethod(method: MethodCall<*>, recorder: DiaryReportingDependencies) {
    recorder.entityRecorder.recordMethodEntity(DiaryMethodEntity(method.method.name, false, recorder.clock.timeInMillis()))
    recorder.argumentsRecorder.recordMethodArguments(method)
}
