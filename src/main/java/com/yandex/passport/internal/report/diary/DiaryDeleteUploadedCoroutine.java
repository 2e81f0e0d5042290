/*
 * Runs, as a coroutine body, the removal of uploaded diary rows older than a timestamp, through
 * the wrapper's dao. create copies the captured wrapper and timestamp into a fresh instance.
 * invoke builds one and runs it. invokeSuspend does the work in one pass, with no suspension
 * point.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import time.Seconds;

@DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper$deleteUploaded$2", f = "DiaryUploadDaoWrapper.kt", l = {}, m = "invokeSuspend")
public final class DiaryDeleteUploadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The cutoff is passed through Seconds.toSeconds before use, and both delete calls receive the
    // same converted value.
    public final long $timestamp;
    public final DiaryUploadDaoWrapper this$0;

    public DiaryDeleteUploadedCoroutine(DiaryUploadDaoWrapper diaryUploadDaoWrapper, long j, Continuation<? super DiaryDeleteUploadedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = diaryUploadDaoWrapper;
        this.$timestamp = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DiaryDeleteUploadedCoroutine(this.this$0, this.$timestamp, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiaryDeleteUploadedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a Kotlin Result failure; otherwise that value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao diaryUploadDao = this.this$0.dao;
        long j = this.$timestamp;
        // Methods are deleted before parameters in two separate calls. Nothing here wraps them in
        // a transaction, so if the second call throws, the first call's deletions stay applied.
        diaryUploadDao.deleteUploadedMethodsBefore(Seconds.toSeconds(j));
        diaryUploadDao.deleteUploadedParametersBefore(Seconds.toSeconds(j));
        return Unit.INSTANCE;
    }
}
