/*
 * Continuation for a suspended run of UpdateAvatarUseCase, with fields for the use case, the
 * account, the resumed result and a label. o sets label's sign bit and re-enters b with a null
 * input, so b's state must come from these fields.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.account.PassportAccount;

/* compiled from: UpdateAvatarUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.UpdateAvatarUseCase", f = "UpdateAvatarUseCase.kt", l = 106, m = "run-gIAlu-s")
public final class UpdateAvatarRunContinuation extends bi.c_2 {
    public UpdateAvatarUseCase useCase;
    public PassportAccount account;
    public Object result;
    public int label;
    public final UpdateAvatarUseCase this$0;

    public UpdateAvatarRunContinuation(UpdateAvatarUseCase updateAvatarUseCase, kotlin.coroutines.Continuation<? super UpdateAvatarRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = updateAvatarUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
