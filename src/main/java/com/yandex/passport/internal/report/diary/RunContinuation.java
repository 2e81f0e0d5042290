/*
 * Keeps the suspended state of DiaryUploadUseCase.run between resumptions. On resume, o saves the
 * incoming result, sets the sign bit of state to mark the call as a resumption, and calls run
 * again with this object as its continuation.
 */
package com.yandex.passport.internal.report.diary;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.report.diary.DiaryUploadUseCase", f = "DiaryUploadUseCase.kt", l = {38, 40}, m = "run")
public final class RunContinuation extends bi.c_2 {
    public DiaryUploadUseCase useCase;
    public Object result;
    public int state;
    public final DiaryUploadUseCase outer;

    public RunContinuation(DiaryUploadUseCase diaryUploadUseCase, kotlin.coroutines.Continuation<? super RunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outer = diaryUploadUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.run(this);
    }
}
