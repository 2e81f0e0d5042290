/*
 * Maps a finish-registration action and the current bouncer state to one result action without
 * suspending. The result is either a Fallback that carries the state's login properties, selected
 * account and relogin flag, or an Error when the state has no login properties. g copies its
 * arguments into a fresh instance and then runs o on it, so o reads fields that g has just set.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor$act$1", f = "FinishRegistrationActor.kt", l = {}, m = "invokeSuspend")
public final class FinishRegistrationActorActLambda extends bi.i_2 implements hi.q_2<Object, Object, Object, Object> {
    // Set by g on the fresh instance before o runs; the template instance leaves it null.
    public BouncerAction.FinishRegistration action;
    public BouncerState state;

    public FinishRegistrationActorActLambda(kotlin.coroutines.Continuation<? super FinishRegistrationActorActLambda> continuation) {
        // The 3 matches the three arguments g unpacks: action, state and continuation.
        super(3, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // hi.q_2
    public final Object g(Object o, Object o1, Object o2) {
        BouncerAction.FinishRegistration finishRegistration = (BouncerAction.FinishRegistration) o;
        BouncerState bouncerState = (BouncerState) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        FinishRegistrationActorActLambda lambda = new FinishRegistrationActorActLambda(continuation);
        lambda.action = finishRegistration;
        lambda.state = bouncerState;
        return lambda.o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object result;
        o9.c1_2.O(obj);
        BouncerAction.FinishRegistration finishRegistration = this.action;
        // A null loginProperties cannot feed the Fallback, so the else branch reports an Error
        // instead.
        LoginProperties loginProperties = state.loginProperties;
        if (loginProperties != null) {
            // Experiments are an empty map with both flags false, and from the action only
            // selectedAccount and isRelogin pass through; the other arguments are fixed values.
            result = new BouncerAction.Fallback(new UiState.Fallback(loginProperties, new FrozenExperiments(kotlin.collections.MapsKt.emptyMap(), false, false), true, null, finishRegistration.selectedAccount, false, finishRegistration.isRelogin, null, false, 392));
        } else {
            result = new BouncerAction.Error("FinishRegistrationActor", "No login properties in current state", null);
        }
        return result;
    }
}
