/*
 * Builds the TOTP login interaction from the login helper, this view model's shared errors and an
 * empty handler. It binds the interaction to this view model and exposes it as interaction, which
 * TotpFragment.submitCode uses to run the login and report its outcome.
 */
package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.TotpLoginInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class TotpViewModel extends DomikBaseViewModel {
    /**
     * Interaction for TOTP login.
     */
    public final TotpLoginInteraction interaction;

    public TotpViewModel(ZentavioLoginHelper zentavioLoginHelper, EventReporter2 eventReporter, ZentavioRouter zentavioRouter, ZentavioStatefulReporter statefulReporter) {
        // The anonymous handler overrides nothing, so every method keeps the behaviour TotpHandler
        // itself declares.
        TotpLoginInteraction.TotpHandler handler = new TotpLoginInteraction.TotpHandler() {
        };

        TotpLoginInteraction interaction = new TotpLoginInteraction(zentavioLoginHelper, errors, handler);
        bindInteraction(interaction);
        this.interaction = interaction;
    }
}
