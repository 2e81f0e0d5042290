/*
 * accept wraps the action flow in FilteredShowMansionFlow, wraps that in MappedShowMansionFlow
 * together with this middleware, and returns the outer flow. The SlothFeature and AuthProperties
 * passed in at construction stay in public fields for the wrapped flows to use.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import mvi.Middleware;

public final class ShowMansionMiddleware implements Middleware<BouncerAction> {

    /**
     * Named accountChecker but holds the SlothFeature that the constructor receives as
     * slotFeature.
     */
    public final SlothFeature accountChecker;

    public final AuthProperties authProperties;

    public ShowMansionMiddleware(SlothFeature slotFeature, AuthProperties properties) {
        ii.l_2.f("slotFeature", slotFeature);
        ii.l_2.f("properties", properties);
        this.accountChecker = slotFeature;
        this.authProperties = properties;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow accept(kotlinx.coroutines.flow.MutableSharedFlow flow) {
        ii.l_2.f("actions", flow);
        return new MappedShowMansionFlow(new FilteredShowMansionFlow(flow), this);
    }
}
