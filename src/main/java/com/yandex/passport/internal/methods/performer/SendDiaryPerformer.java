/*
 * Handles an upload-diary call by returning what CoroutineUtils.runSuspend yields for a
 * SendDiaryCoroutine built from this performer, which holds the DiaryUploadUseCase; the call
 * carries no data the performer uses.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class SendDiaryPerformer implements MethodPerformer {
    public final DiaryUploadUseCase diaryUploader;

    public SendDiaryPerformer(DiaryUploadUseCase diaryUploadUseCase) {
        Intrinsics.checkNotNullParameter(diaryUploadUseCase, "diaryUploader");
        this.diaryUploader = diaryUploadUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // The call is only type-checked before the coroutine runs.
        Intrinsics.checkNotNullParameter((MethodCall.UploadDiaryMethod) methodCall, "method");
        return CoroutineUtils.runSuspend(new SendDiaryCoroutine(this, null));
    }
}
