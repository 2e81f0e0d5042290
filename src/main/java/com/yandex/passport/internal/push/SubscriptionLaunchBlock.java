/*
 * Coroutine body that builds the command's registration action on each invocation and passes it to
 * the registration use case from the dependencies.
 */
package com.yandex.passport.internal.push;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that runs a push command's registration action without the registration
 * service.
 */
public final class SubscriptionLaunchBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PushDependencies dependencies;
    public final PushCommand command;

    public SubscriptionLaunchBlock(PushDependencies dependencies, PushCommand command, Continuation<?> continuation) {
        this.dependencies = dependencies;
        this.command = command;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The use case's result is returned as is, including the suspension marker when execute
        // suspends, so the coroutine machinery resumes it later.
        return dependencies.registrationUseCase.execute(command.createAction(), continuation);
    }
}
