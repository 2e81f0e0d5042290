/*
 * Suspend lambda that runs the bound data's onAllApps callback and finishes with Unit. `invoke`
 * takes a continuation, builds a fresh instance tied to it and runs invokeSuspend straight away
 * with Unit as the incoming result.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetSlab$performBind$2$2", f = "LogoutBottomsheetSlab.kt", l = {}, m = "invokeSuspend")
public final class AllAppsLogoutSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomsheetSlab.LogoutBottomsheetSlabData $data;

    public AllAppsLogoutSuspendLambda(LogoutBottomsheetSlab.LogoutBottomsheetSlabData logoutBottomsheetSlabData, Continuation<? super AllAppsLogoutSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$data = logoutBottomsheetSlabData;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        return new AllAppsLogoutSuspendLambda(this.$data, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the incoming result is a failure; `invoke` always passes Unit, so the
        // callback runs.
        ResultKt.throwOnFailure(obj);
        // The callback runs synchronously with no suspension point, so Unit is returned directly.
        this.$data.onAllApps.invoke();
        return Unit.INSTANCE;
    }
}
