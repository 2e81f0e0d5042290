/*
 * Turns each finish-registration action into a follow-up action by handing lh.i_2.d the filtered
 * action flow, the shared state flow and a template FinishRegistrationActorActLambda whose g
 * builds the step for each action.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;

public final class FinishRegistrationActor implements mvi.Actor<BouncerAction, BouncerState> {
    @Override
    public final kotlinx.coroutines.flow.Flow a(kotlinx.coroutines.flow.MutableSharedFlow actions, kotlinx.coroutines.flow.MutableStateFlow state) {
        ii.l_2.f("actions", actions);
        ii.l_2.f("state", state);
        // The lambda is made with a null continuation and never receives an action itself; its g
        // creates a new instance for each call.
        return lh.i_2.d(new FinishRegistrationActionFlow(actions), state, new FinishRegistrationActorActLambda(null));
    }
}
