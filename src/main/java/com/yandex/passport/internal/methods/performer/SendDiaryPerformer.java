package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import runtime.NullChecks;

/**
 * Uploads the diary on a coroutine; the method call carries no data beyond its type.
 */
public final class SendDiaryPerformer implements MethodPerformer {
    public final DiaryUploadUseCase diaryUploader;

    public SendDiaryPerformer(DiaryUploadUseCase diaryUploadUseCase) {
        NullChecks.checkParameter("diaryUploader", diaryUploadUseCase);
        this.diaryUploader = diaryUploadUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // Checks only the type and non-null; nothing from the call is passed to the coroutine.
        NullChecks.checkParameter("method", (MethodCall.UploadDiaryMethod) methodCall);
        return CoroutineUtils.runSuspend(new SendDiaryCoroutine(this, null));
    }
}
