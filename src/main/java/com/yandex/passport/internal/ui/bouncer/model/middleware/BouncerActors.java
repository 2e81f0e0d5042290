/*
 * Bundles the seven actors that turn bouncer actions into new actions, using the current bouncer
 * state, and exposes them through ActorList. Each actor comes in through the constructor, is
 * passed with its parameter name to ii.l_2.f, and is then kept in a public final field. get hands
 * them back as a single collection in a fixed order.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import java.util.List;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import mvi.Actor;
import mvi.ActorList;

public final class BouncerActors implements ActorList<BouncerAction, BouncerState> {

    public final DeleteAccountActor deleteAccount;
    public final GetClientTokenActor getClientToken;
    public final VerifyResultActor verifyResult;
    public final FinishRegistrationActor finishRegistration;
    public final ProcessEventActor processEvent;
    public final RouteActor route;
    public final RestartMiddleware restart;

    /**
     * Every parameter goes through ii.l_2.f, tagged with its own name, before any field is
     * assigned.
     */
    public BouncerActors(
            DeleteAccountActor deleteAccount,
            GetClientTokenActor getClientToken,
            VerifyResultActor verifyResult,
            FinishRegistrationActor finishRegistration,
            ProcessEventActor processEvent,
            RouteActor route,
            RestartMiddleware restart
    ) {
        ii.l_2.f("deleteAccount", deleteAccount);
        ii.l_2.f("getClientToken", getClientToken);
        ii.l_2.f("verifyResult", verifyResult);
        ii.l_2.f("finishRegistration", finishRegistration);
        ii.l_2.f("processEvent", processEvent);
        ii.l_2.f("route", route);
        ii.l_2.f("restart", restart);
        this.deleteAccount = deleteAccount;
        this.getClientToken = getClientToken;
        this.verifyResult = verifyResult;
        this.finishRegistration = finishRegistration;
        this.processEvent = processEvent;
        this.route = route;
        this.restart = restart;
    }

    @Override
    public final List<Actor<BouncerAction, BouncerState>> get() {
        // The array order, from deleteAccount to restart, matches the field order, so adding an
        // actor takes a new constructor parameter, a new field and a new entry here.
        return o9.l0_2.r(new Actor[]{this.deleteAccount, this.getClientToken, this.verifyResult, this.finishRegistration, this.processEvent, this.route, this.restart});
    }
}
