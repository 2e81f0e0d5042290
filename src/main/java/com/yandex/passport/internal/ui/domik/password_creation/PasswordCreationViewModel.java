/*
 * Holds what the login-and-password step needs: a login validation interaction built from the
 * request, and a registration interaction. When registration succeeds, that interaction hands the
 * track and result to the router's finishRegistration. Only the registration interaction goes
 * through addInteraction. The validation interaction is created directly and is not registered.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * Login and password step of the full registration: checks the login as it is typed and
 * registers the account, which ends the wizard.
 */
public final class PasswordCreationViewModel extends DomikBaseViewModel {
    public final ZentavioRouter zentavioRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final LoginValidationInteraction loginValidationInteraction;
    public final RegistrationInteraction authRouter;

    public PasswordCreationViewModel(ZentavioLoginHelper zentavioLoginHelper, ZentavioRouter zentavioRouter,
                                     ZentavioStatefulReporter statefulReporter, LoginValidationRequest loginValidationRequest) {
        this.zentavioRouter = zentavioRouter;
        this.statefulReporter = statefulReporter;
        this.loginValidationInteraction = new LoginValidationInteraction(loginValidationRequest);
        // The field named authRouter holds the registration interaction, not a router. The errors
        // object comes from the base view model.
        this.authRouter = addInteraction(new RegistrationInteraction(zentavioLoginHelper, errors,
                (track, result) -> {
                    // The success callback returns Unit because the interaction takes a Kotlin
                    // function type, which Java lambdas must satisfy explicitly.
                    ZentavioRouter.finishRegistration(zentavioRouter, track, result);
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
