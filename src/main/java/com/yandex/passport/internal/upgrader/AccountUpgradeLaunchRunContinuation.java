/*
 * Continuation for a suspended run of AccountUpgradeLaunchUseCase, with public fields for the use
 * case, its params, the uid, the resumed result and a label. o resumes the run by calling back
 * into the use case's b.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.internal.entities.Uid;

/* compiled from: AccountUpgradeLaunchUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase", f = "AccountUpgradeLaunchUseCase.kt", l = 43, m = "run-gIAlu-s")
public final class AccountUpgradeLaunchRunContinuation extends bi.c_2 {
    public AccountUpgradeLaunchUseCase useCase;
    public AccountUpgradeLaunchUseCase.Params params;
    public Uid uid;
    public Object result;
    public int label;
    public final AccountUpgradeLaunchUseCase this$0;

    public AccountUpgradeLaunchRunContinuation(AccountUpgradeLaunchUseCase accountUpgradeLaunchUseCase, kotlin.coroutines.Continuation<? super AccountUpgradeLaunchRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = accountUpgradeLaunchUseCase;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit of label is set and b gets null in place of its input, so whatever b needs
        // on resumption must come from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
