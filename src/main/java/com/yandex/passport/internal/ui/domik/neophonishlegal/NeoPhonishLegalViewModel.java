/*
 * Holds the registration step of the neo-phonish legal screen. The constructor builds a
 * RegistrationInteraction that reports failures into this view model's errors. On success it calls
 * SuccessRegistrationHandler, which reports the event and passes the result to router.
 * NeophonishLegalClickListener starts registration through loginInteraction after setting the
 * mailing status on the track.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

import internal.Intrinsics;

public final class NeoPhonishLegalViewModel extends DomikBaseViewModel {
    public final ZentavioRouter router;
    public final RegistrationInteraction loginInteraction;

    public NeoPhonishLegalViewModel(ZentavioStatefulReporter zentavioStatefulReporter, ZentavioLoginHelper zentavioLoginHelper, ZentavioRouter zentavioRouter) {
        Intrinsics.checkNotNullParameter("zentavioRouter", zentavioRouter);
        Intrinsics.checkNotNullParameter("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.checkNotNullParameter("statefulReporter", zentavioStatefulReporter);
        this.router = zentavioRouter;
        ZentavioErrors errorEvent = this.errors;
        Intrinsics.checkNotNullExpressionValue("errors", errorEvent);
        // The handler keeps this view model and reaches router through it when registration
        // succeeds.
        RegistrationInteraction registrationStartInteraction = new RegistrationInteraction(zentavioLoginHelper, errorEvent, new SuccessRegistrationHandler(zentavioStatefulReporter, this));
        bindInteraction(registrationStartInteraction);
        this.loginInteraction = registrationStartInteraction;
    }
}
