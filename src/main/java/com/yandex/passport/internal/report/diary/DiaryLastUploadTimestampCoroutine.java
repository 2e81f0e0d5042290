/*
 * Coroutine body that reads the latest upload time from the wrapper's dao and returns it as the
 * coroutine's result. create makes a fresh instance bound to the same wrapper. invoke creates one
 * and runs it. invokeSuspend completes without suspending.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper$getLastUploadTimestamp$2", f = "DiaryUploadDaoWrapper.kt", l = {}, m = "invokeSuspend")
public final class DiaryLastUploadTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiaryUploadDaoWrapper this$0;

    public DiaryLastUploadTimestampCoroutine(DiaryUploadDaoWrapper diaryUploadDaoWrapper, Continuation<? super DiaryLastUploadTimestampCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = diaryUploadDaoWrapper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DiaryLastUploadTimestampCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiaryLastUploadTimestampCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried by the resume value is rethrown here, before the dao is queried.
        ResultKt.throwOnFailure(obj);
        // The dao's value is returned unchanged, so its unit is whatever the dao stores. No
        // Seconds conversion is applied on the way out.
        return this.this$0.dao.getLatestUploadTime();
    }
}
