/*
 * accept wraps the incoming action flow in FilteredChallengeFinishFlow, wraps that in
 * MappedChallengeFinishFlow together with this middleware, and returns the outer flow. The
 * middleware keeps no state of its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import mvi.Middleware;

public final class ChallengeFinishMiddleware implements Middleware<BouncerAction> {

    @Override
    public final kotlinx.coroutines.flow.Flow accept(kotlinx.coroutines.flow.MutableSharedFlow flow) {
        ii.l_2.f("actions", flow);
        return new MappedChallengeFinishFlow(new FilteredChallengeFinishFlow(flow), this);
    }
}
