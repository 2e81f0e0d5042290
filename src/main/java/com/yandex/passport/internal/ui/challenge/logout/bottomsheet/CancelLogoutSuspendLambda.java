/*
 * One-argument suspend lambda that calls onCancel from the bound slab data and completes with
 * Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetSlab$performBind$2$4", f = "LogoutBottomsheetSlab.kt", l = {}, m = "invokeSuspend")
public final class CancelLogoutSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    // Captured at construction; onCancel is read from it each time the lambda runs.
    public final LogoutBottomsheetSlab.LogoutBottomsheetSlabData $data;

    public CancelLogoutSuspendLambda(LogoutBottomsheetSlab.LogoutBottomsheetSlabData logoutBottomsheetSlabData, Continuation<? super CancelLogoutSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$data = logoutBottomsheetSlabData;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A new instance per call binds each run to its own continuation; the receiving instance
        // serves only as a template here.
        return new CancelLogoutSuspendLambda(this.$data, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Unit from `invoke` is not a failure, so this throws only when resumed with a failed
        // result.
        ResultKt.throwOnFailure(obj);
        this.$data.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
