/*
 * Suspend lambda that, when run, calls the bound data's onThisApp callback and completes with
 * Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetSlab$performBind$2$1", f = "LogoutBottomsheetSlab.kt", l = {}, m = "invokeSuspend")
public final class ThisAppLogoutSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    // Slab data from performBind; the same object feeds every handler created in that bind.
    public final LogoutBottomsheetSlab.LogoutBottomsheetSlabData $data;

    public ThisAppLogoutSuspendLambda(LogoutBottomsheetSlab.LogoutBottomsheetSlabData logoutBottomsheetSlabData, Continuation<? super ThisAppLogoutSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$data = logoutBottomsheetSlabData;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Builds a fresh instance around the given continuation and runs it immediately with Unit
        // as the incoming result.
        return new ThisAppLogoutSuspendLambda(this.$data, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // No suspension occurs, so the callback finishes before `invoke` returns.
        this.$data.onThisApp.invoke();
        return Unit.INSTANCE;
    }
}
