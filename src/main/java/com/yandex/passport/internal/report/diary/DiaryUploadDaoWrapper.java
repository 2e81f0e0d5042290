/*
 * Runs each diary-upload database operation on the I/O dispatcher from the DispatcherProvider, so
 * suspending callers can use the DAO without blocking their own thread. Each public method builds
 * a small coroutine body object holding this wrapper and its arguments, then hands it to
 * withContext along with the caller's continuation. The body does the actual query or write by
 * reading the dao field. The wrapper keeps no state beyond its two injected collaborators.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class DiaryUploadDaoWrapper {
    /**
     * The coroutine body classes read this field directly; InsertAndGetContinuation, for example,
     * calls insertUpload and then getUpload on it.
     */
    public final DiaryUploadDao dao;
    public final DispatcherProvider dispatchers;

    public DiaryUploadDaoWrapper(DiaryUploadDao diaryUploadDao, DispatcherProvider dispatcherProvider) {
        ii.l_2.f("wrapped", diaryUploadDao);
        ii.l_2.f("dispatchers", dispatcherProvider);
        this.dao = diaryUploadDao;
        this.dispatchers = dispatcherProvider;
    }

    public final Object getFirstIssueTimestamp(Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new DiaryFirstIssueTimestampCoroutine(this, null), continuation);
    }

    public final Object getLastUploadTimestamp(Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new DiaryLastUploadTimestampCoroutine(this, null), continuation);
    }

    /**
     * The result is the entity that getUpload reloads using the value insertUpload returned, not
     * the argument object itself.
     */
    public final Object insertAndGet(DiaryUploadEntity entity, Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new InsertAndGetContinuation(this, entity, null), continuation);
    }

    public final Object getMethodStats(long startTimestamp, long endTimestamp, DiaryUploadEntity upload, Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new DiaryMethodStatsCoroutine(this, startTimestamp, endTimestamp, upload, null), continuation);
    }

    public final Object getParameterStats(long startTimestamp, long endTimestamp, DiaryUploadEntity upload, Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new DiaryParameterStatsCoroutine(this, startTimestamp, endTimestamp, upload, null), continuation);
    }

    public final Object deleteUploaded(long timestamp, Continuation continuation) {
        return BuildersKt.withContext(this.dispatchers.getIoDispatcher(), new DiaryDeleteUploadedCoroutine(this, timestamp, null), continuation);
    }
}
