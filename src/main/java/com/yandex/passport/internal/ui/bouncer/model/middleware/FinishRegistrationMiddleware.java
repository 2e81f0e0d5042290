/*
 * Middleware that wraps the incoming action stream first in SelectChildActionFlow and then in
 * SelectChildFlow, and returns that chain; it keeps no state of its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;

public final class FinishRegistrationMiddleware implements mvi.Middleware<BouncerAction> {
    @Override
    public final kotlinx.coroutines.flow.Flow accept(kotlinx.coroutines.flow.MutableSharedFlow actions) {
        ii.l_2.f("actions", actions);
        return new SelectChildFlow(new SelectChildActionFlow(actions));
    }
}
