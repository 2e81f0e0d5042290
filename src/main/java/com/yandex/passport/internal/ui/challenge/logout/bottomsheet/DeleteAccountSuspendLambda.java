/*
 * Suspend lambda bound to slab data; each run calls the data's onDelete callback and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetSlab$performBind$2$3", f = "LogoutBottomsheetSlab.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomsheetSlab.LogoutBottomsheetSlabData $data;

    public DeleteAccountSuspendLambda(LogoutBottomsheetSlab.LogoutBottomsheetSlabData logoutBottomsheetSlabData, Continuation<? super DeleteAccountSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$data = logoutBottomsheetSlabData;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Each call wraps the supplied continuation in a fresh instance and runs it at once with
        // Unit, so the callback fires during this `invoke` call itself.
        return new DeleteAccountSuspendLambda(this.$data, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Unit passes through unchanged. onDelete then runs on the calling thread, because
        // invokeSuspend is entered directly from `invoke`.
        ResultKt.throwOnFailure(obj);
        this.$data.onDelete.invoke();
        return Unit.INSTANCE;
    }
}
