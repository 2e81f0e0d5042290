/*
 * Handles an update-avatar call by returning what CoroutineUtils.runSuspend yields for an
 * UpdateAvatarCoroutine built from this performer, which holds the UpdateAvatarUseCase, and the
 * call.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvatarPerformer implements MethodPerformer {
    public final UpdateAvatarUseCase updateAvatarUseCase;

    public UpdateAvatarPerformer(UpdateAvatarUseCase updateAvatarUseCase) {
        Intrinsics.checkNotNullParameter(updateAvatarUseCase, "updateAvatarUseCase");
        this.updateAvatarUseCase = updateAvatarUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // A call of another MethodCall subtype fails this cast with ClassCastException before the
        // null check.
        MethodCall.UpdateAvatarMethod updateAvatarMethod = (MethodCall.UpdateAvatarMethod) methodCall;
        Intrinsics.checkNotNullParameter(updateAvatarMethod, "method");
        // No continuation is passed to the coroutine's constructor.
        return CoroutineUtils.runSuspend(new UpdateAvatarCoroutine(this, updateAvatarMethod, null));
    }
}
