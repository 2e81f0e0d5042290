package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import runtime.NullChecks;

/**
 * Runs the avatar update from the call on a coroutine and returns the suspend runner's result.
 */
public final class UpdateAvatarPerformer implements MethodPerformer {
    public final UpdateAvatarUseCase updateAvatarUseCase;

    public UpdateAvatarPerformer(UpdateAvatarUseCase updateAvatarUseCase) {
        NullChecks.checkParameter("updateAvatarUseCase", updateAvatarUseCase);
        this.updateAvatarUseCase = updateAvatarUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.UpdateAvatarMethod updateAvatarMethod = (MethodCall.UpdateAvatarMethod) methodCall;
        NullChecks.checkParameter("method", updateAvatarMethod);
        return CoroutineUtils.runSuspend(new UpdateAvatarCoroutine(this, updateAvatarMethod, null));
    }
}
