/*
 * Runs on the IO dispatcher and returns 0 without work when the feature is off, when the last
 * upload is under a day old, or when there is neither a last upload nor a first issue to start
 * from. Otherwise it inserts a new upload row and walks from the last upload, or the first
 * recorded issue, up to now in day-long windows. For each window it reports method and parameter
 * counts through DiaryEventReporter. It then calls deleteUploaded with the same now and reports
 * one DearDiaryUpload event.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.database.diary.DiaryUploadEntity
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.report.DearDiary
import com.yandex.passport.internal.report.ExperimentParameter
import com.yandex.passport.internal.report.FlagParameter
import domain.UseCase

/**
 * Uploads the diary once a day: the method and parameter counts of each day since the last upload
 * are reported as events, then the uploaded rows are deleted. It gives the number of rows uploaded.
 */
class DiaryUploadUseCase(
    dispatchers: DispatcherProvider,
    private val feature: DearDiaryFeature,
    private val dao: DiaryUploadDaoWrapper,
    private val clock: TimeUtils,
    private val reporter: DiaryEventReporter,
) : UseCase<Unit, Int>(dispatchers.ioDispatcher) {

    override suspend fun run(params: Unit): Any? = run()

    suspend fun run(): Any? {
        if (!feature.isEnabled) return 0
        val now = clock.timeInMillis()
        // Example: an upload at 10:00 yesterday and now at 09:00 today is 23 hours apart, under
        // DAY, so the run returns 0.
        val lastUpload = dao.getLastUploadTimestamp() as Long?
        if (lastUpload != null && now - lastUpload < DAY) return 0
        val from = lastUpload
            ?: dao.getFirstIssueTimestamp() as Long?
            ?: return 0
        // The upload row is inserted before the loop and handed to every stats query of this pass.
        val upload = dao.insertAndGet(DiaryUploadEntity(0, now)) as DiaryUploadEntity
        var dayStart = from
        var uploaded = 0
        while (dayStart < now) {
            // The last window is cut at now: starting at T with now at T + 2.5 days gives [T,
            // T+1d), [T+1d, T+2d) and [T+2d, T+2.5d).
            val dayEnd = minOf(dayStart + DAY, now)
            uploaded += uploadDiaryMethodsForDay(this, dayStart, dayEnd, upload) as Int
            uploaded += uploadDiaryParametersForDay(this, dayStart, dayEnd, upload) as Int
            dayStart = dayEnd
        }
        dao.deleteUploaded(now)
        reporter.reportEvent(DearDiary.DearDiaryUpload.INSTANCE)
        return uploaded
    }

    companion object {
        /**
         * 86,400,000 ms.
         */
        private const val DAY = 24 * 60 * 60 * 1000L

        @JvmStatic
        suspend fun uploadDiaryMethodsForDay(useCase: DiaryUploadUseCase, start: Long, end: Long, upload: DiaryUploadEntity?): Any? {
            val stats = useCase.dao.getMethodStats(start, end, upload) as List<DiaryMethodStats>
            for (stat in stats) {
                useCase.reporter.reportWithParams(DearDiary.DearDiaryMethods.DearDiaryMethodsEntry(stat.name), FlagParameter(stat.count))
            }
            // Counts are summed, not rows: stats with counts 3 and 5 add 8 to the total.
            return stats.sumOf { it.count }
        }

        @JvmStatic
        suspend fun uploadDiaryParametersForDay(useCase: DiaryUploadUseCase, start: Long, end: Long, upload: DiaryUploadEntity?): Any? {
            val stats = useCase.dao.getParameterStats(start, end, upload) as List<DiaryParameterStats>
            for (stat in stats) {
                val node = DearDiary.DearDiaryParams.DearDiaryParamsEntry(stat.methodName).DearDiaryParamsEntryInner(stat.name)
                useCase.reporter.reportWithParams(node, ExperimentParameter("value", stat.value), FlagParameter(stat.count))
            }
            return stats.sumOf { it.count }
        }
    }
}
