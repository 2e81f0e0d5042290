/*
 * Holds the login helper, the error mapper and a Listener for a registration step, and has no
 * methods of its own. The constructor stores all three without checks.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class RegistrationFlowInteraction extends AuthInteraction {
    public final ZentavioLoginHelper zentavioLoginHelper;
    /**
     * Declared as CommonErrors but assigned a ZentavioErrors, which therefore has to be assignable
     * to CommonErrors for this to compile.
     */
    public final CommonErrors zentavioRouter;

    public static abstract interface Listener {
        public abstract void onResult(RegTrack track, ZentavioResultImpl zentavioResult);
    }

    public final RegistrationFlowInteraction.Listener listener;

    public RegistrationFlowInteraction(ZentavioLoginHelper zentavioLoginHelper, ZentavioErrors zentavioRouter, RegistrationFlowInteraction.Listener listener) {
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.zentavioRouter = zentavioRouter;
        this.listener = listener;
    }
}
