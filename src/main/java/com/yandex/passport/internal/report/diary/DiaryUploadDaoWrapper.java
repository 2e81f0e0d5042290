package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;

/**
 * Pairs the upload DAO with a dispatcher provider so database calls can be moved off the caller's
 * thread.
 */
public final class DiaryUploadDaoWrapper {
    public final DiaryUploadDao dao;
    public final DispatcherProvider dispatchers;

    public DiaryUploadDaoWrapper(DiaryUploadDao diaryUploadDao, DispatcherProvider dispatcherProvider) {
        // Both dependencies are null-checked up front, so a half-built wrapper never exists.
        ii.l_2.f("wrapped", diaryUploadDao);
        ii.l_2.f("dispatchers", dispatcherProvider);
        this.dao = diaryUploadDao;
        this.dispatchers = dispatcherProvider;
    }
}
