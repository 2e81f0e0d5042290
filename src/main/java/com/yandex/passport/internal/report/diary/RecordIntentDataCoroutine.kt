/*
 * Records an intent-started method: first a method entity flagged true and stamped with the
 * clock's time, then the intent's arguments.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.ui.router.RouterParams

internal suspend fun recordIntentData(
    methodName: String?,
    router: RouterParams,
    recorder: DiaryReportingDependencies,
    intent: Bundle
) {
    // A null methodName falls back to the router's default, so both records share one name.
    val recordingMethodName = methodName ?: router.defaultName
    recorder.entityRecorder.recordMethodEntity(DiaryMethodEntity(recordingMethodName, true, recorder.clock.timeInMillis()))
    recorder.argumentsRecorder.recordIntentArguments(recordingMethodName, router, intent)
}
