/*
 * Keeps the suspended state of DiaryUploadUseCase.uploadDiaryMethodsForDay. On resume, o saves the
 * incoming result and sets the sign bit of state to mark the call as a resumption. It then calls
 * that static method again with this object as the continuation. The owning use case comes from
 * outer, which is set once in the constructor.
 */
package com.yandex.passport.internal.report.diary;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadUseCase", f = "DiaryUploadUseCase.kt", l = 90, m = "uploadDiaryMethodsForDay-96VSug8")
public final class UploadMethodsContinuation extends bi.c_2 {
    public DiaryUploadUseCase useCase;
    public Object result;
    public int state;
    public final DiaryUploadUseCase outer;

    public UploadMethodsContinuation(DiaryUploadUseCase diaryUploadUseCase, kotlin.coroutines.Continuation<? super UploadMethodsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outer = diaryUploadUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DiaryUploadUseCase.uploadDiaryMethodsForDay(this.outer, 0L, 0L, null, this);
    }
}
