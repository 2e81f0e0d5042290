/*
 * Backs the password step of registration with one interaction. When registration succeeds, the
 * interaction passes the registration track and its result to the router, and the router's
 * finishRegistration ends the wizard with the new account. Failures are not handled here; the
 * interaction receives the view model's shared errors, so they surface through the step's common
 * error path.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * Password step of the full registration: registers the account with the chosen password and
 * ends the wizard with the new account.
 */
public final class ChoosePasswordViewModel extends DomikBaseViewModel {
    public final ZentavioStatefulReporter statefulReporter;
    public final ZentavioRouter zentavioRouter;
    public final RegistrationInteraction registrationInteraction;

    public ChoosePasswordViewModel(ZentavioStatefulReporter statefulReporter, ZentavioLoginHelper zentavioLoginHelper,
                                   ZentavioRouter zentavioRouter) {
        this.statefulReporter = statefulReporter;
        this.zentavioRouter = zentavioRouter;
        // Built in the constructor and passed through addInteraction before it is kept in the
        // field. The interaction shares the view model's errors, so a failed registration is
        // reported on this step rather than lost.
        this.registrationInteraction = addInteraction(new RegistrationInteraction(zentavioLoginHelper, errors,
                (RegTrack track, ZentavioResult result) -> {
                    // The lambda calls the constructor argument, which is the same router stored
                    // in zentavioRouter. It returns kotlin.Unit because the callback is a Kotlin
                    // function type.
                    zentavioRouter.finishRegistration(track, result);
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
