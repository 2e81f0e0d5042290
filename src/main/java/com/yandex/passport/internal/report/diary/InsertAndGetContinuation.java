/*
 * Holds the coroutine body for DiaryUploadDaoWrapper.insertAndGet. It captures the wrapper and the
 * entity to store, and when run on the I/O dispatcher it inserts the entity and reads it back
 * using the value the insert returned. Calling i makes a fresh copy bound to a new continuation,
 * and invoke runs i and then o. The database work in o has no suspension point of its own, so the
 * body finishes in a single step.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import kotlinx.coroutines.CoroutineScope;
import o9.c1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper$insertAndGet$2", f = "DiaryUploadDaoWrapper.kt", l = {}, m = "invokeSuspend")
public final class InsertAndGetContinuation extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DiaryUploadDaoWrapper wrapper;
    public final DiaryUploadEntity entity;

    public InsertAndGetContinuation(DiaryUploadDaoWrapper diaryUploadDaoWrapper, DiaryUploadEntity diaryUploadEntity, kotlin.coroutines.Continuation<? super InsertAndGetContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.wrapper = diaryUploadDaoWrapper;
        this.entity = diaryUploadEntity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start creates a new instance that carries the same wrapper and entity but a new
        // continuation; the scope argument is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InsertAndGetContinuation(this.wrapper, this.entity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertAndGetContinuation) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        c1_2.O(obj);
        DiaryUploadDao diaryUploadDao = this.wrapper.dao;
        DiaryUploadEntity diaryUploadEntity = this.entity;
        ii.l_2.f("entity", diaryUploadEntity);
        // The insert has to run before the lookup, because getUpload takes the value that
        // insertUpload returns.
        return diaryUploadDao.getUpload(diaryUploadDao.insertUpload(diaryUploadEntity));
    }
}
