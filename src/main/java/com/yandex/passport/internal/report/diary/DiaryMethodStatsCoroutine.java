/*
 * Coroutine body that reads per-method counts for a time range from the wrapper's dao, then tags
 * the same range with the given upload's id, and returns the counts. create copies the captured
 * wrapper, range and upload into a fresh instance. invoke builds one and runs it. invokeSuspend
 * runs the query, an optional debug log and the marking in that order, without suspending.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.DebugLogger;
import logging.LogLevel;
import time.Seconds;

@DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper$getMethodStats$2", f = "DiaryUploadDaoWrapper.kt", l = {}, m = "invokeSuspend")
public final class DiaryMethodStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $endTimestamp;
    public final long $startTimestamp;
    // The upload whose id is written onto the range's method rows. It must be non-null, since its
    // id is read directly.
    public final DiaryUploadEntity $upload;
    public final DiaryUploadDaoWrapper this$0;

    public DiaryMethodStatsCoroutine(DiaryUploadDaoWrapper diaryUploadDaoWrapper, long j, long j2, DiaryUploadEntity diaryUploadEntity, Continuation<? super DiaryMethodStatsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = diaryUploadDaoWrapper;
        this.$startTimestamp = j;
        this.$endTimestamp = j2;
        this.$upload = diaryUploadEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DiaryMethodStatsCoroutine(this.this$0, this.$startTimestamp, this.$endTimestamp, this.$upload, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiaryMethodStatsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao diaryUploadDao = this.this$0.dao;
        DiaryUploadEntity diaryUploadEntity = this.$upload;
        long j = this.$startTimestamp;
        // The start is converted here for the query. The marking call converts start and end again
        // with the same function, so both calls get the same range.
        long jSeconds = Seconds.toSeconds(j);
        long j2 = this.$endTimestamp;
        ArrayList methodCounts = diaryUploadDao.getMethodCounts(jSeconds, Seconds.toSeconds(j2));
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        // The list's text is built only when debug logging is on, so the string concatenation is
        // skipped otherwise.
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "Got method stats: " + methodCounts, 8);
        }
        // Marking runs after the counts are read, so the returned list is taken before this
        // upload's id is on the rows. If the query throws, nothing is marked.
        diaryUploadDao.markMethodsUploaded(Seconds.toSeconds(j), Seconds.toSeconds(j2), diaryUploadEntity.id);
        return methodCounts;
    }
}
