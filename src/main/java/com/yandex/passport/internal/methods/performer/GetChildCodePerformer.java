/*
 * Handles a get-child-code-by-parent-uid call by running GetChildCodeTask on the calling thread
 * through BlockingUtil.runBlocking. The task's outcome is returned unchanged. The task receives
 * this performer, from which getChildCodeByUidParentUseCase is reachable.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class GetChildCodePerformer implements MethodPerformer3 {
    public final GetChildCodeByUidParentUseCase getChildCodeByUidParentUseCase;

    public GetChildCodePerformer(GetChildCodeByUidParentUseCase getChildCodeByUidParentUseCase) {
        Intrinsics.checkNotNullParameter(getChildCodeByUidParentUseCase, "getChildCodeByUidParentUseCase");
        this.getChildCodeByUidParentUseCase = getChildCodeByUidParentUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.GetChildCodeByUidParentMethod getChildCodeByUidParentMethod = (MethodCall.GetChildCodeByUidParentMethod) methodCall;
        Intrinsics.checkNotNullParameter(getChildCodeByUidParentMethod, "method");
        // Blocks until the task completes; unlike GetCodeByCookiePerformer, no error mapping
        // happens here.
        return BlockingUtil.runBlocking(new GetChildCodeTask(this, getChildCodeByUidParentMethod, null));
    }
}
