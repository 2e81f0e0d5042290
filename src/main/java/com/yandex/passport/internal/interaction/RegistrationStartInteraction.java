/*
 * Stores the login helper, the error mapper and the onComplete callback for the start of a
 * registration in public final fields, and declares no methods of its own.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class RegistrationStartInteraction extends AuthInteraction {

    public final ZentavioLoginHelper zentavioLoginHelper;

    /**
     * Typed CommonErrors while the constructor takes a ZentavioErrors, so the stored object is
     * seen here only through the CommonErrors type.
     */
    public final CommonErrors zentavioRouter;

    public final kotlin.jvm.functions.Function2<RegTrack,ZentavioResult,kotlin.Unit> onComplete;

    /**
     * onComplete arrives as a raw hi.p, so storing it in the typed field is unchecked. Only
     * zentavioLoginHelper goes through ii.l_2.f.
     */
    public RegistrationStartInteraction(ZentavioLoginHelper zentavioLoginHelper, ZentavioErrors zentavioRouter, kotlin.jvm.functions.Function2 onComplete) {
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.zentavioRouter = zentavioRouter;
        this.onComplete = onComplete;
    }
}
