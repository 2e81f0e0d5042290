/*
 * Actor that passes the client-token actions, filtered through GetClientTokenActionFlow, and the
 * state flow to lh.i_2.d. The step lambda receives this actor so that it can reach the stored use
 * case.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;

public final class GetClientTokenActor implements mvi.Actor<BouncerAction, BouncerState> {
    /**
     * Fixed at construction and shared by every step of the lambda built in a, which is given this
     * actor.
     */
    public final GetClientTokenUseCase getClientTokenUseCase;

    public GetClientTokenActor(GetClientTokenUseCase getClientTokenUseCase) {
        ii.l_2.f("getClientTokenUseCase", getClientTokenUseCase);
        this.getClientTokenUseCase = getClientTokenUseCase;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow a(kotlinx.coroutines.flow.MutableSharedFlow actions, kotlinx.coroutines.flow.MutableStateFlow state) {
        ii.l_2.f("actions", actions);
        ii.l_2.f("state", state);
        return lh.i_2.d(new GetClientTokenActionFlow(actions), state, new GetClientTokenActorActLambda(this, null));
    }
}
