/*
 * Holds the login validation interaction for the choose-login screen and routes a chosen login on
 * to the password step. The constructor checks its four dependencies, builds the interaction from
 * the validation request and binds it to the base view model. The same interaction is then
 * returned through the holder interface, and chooseLogin passes the track to the router.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

import runtime.Checks;

public final class ChooseLoginViewModel extends DomikBaseViewModel implements ChooseLoginContract.ViewModelHolder {
    public final RegRouter regRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final LoginValidationInteraction loginValidationInteraction;

    /**
     * Each dependency is checked before any field is assigned.
     */
    public ChooseLoginViewModel(ClientChooser clientChooser, LoginValidationRequest loginValidationRequest, RegRouter regRouter, ZentavioStatefulReporter zentavioStatefulReporter) {
        Checks.checkParameter("clientChooser", clientChooser);
        Checks.checkParameter("loginValidationRequest", loginValidationRequest);
        Checks.checkParameter("regRouter", regRouter);
        Checks.checkParameter("statefulReporter", zentavioStatefulReporter);
        this.regRouter = regRouter;
        this.statefulReporter = zentavioStatefulReporter;
        LoginValidationInteraction loginValidationInteraction = new LoginValidationInteraction(loginValidationRequest);
        // The interaction is bound to the base view model before it is stored and exposed.
        bindInteraction(loginValidationInteraction);
        this.loginValidationInteraction = loginValidationInteraction;
    }

    @Override
    public final LoginValidationInteraction getChooseLoginViewModel() {
        // Returns the single interaction created in the constructor; every call gives the same
        // instance.
        return this.loginValidationInteraction;
    }

    /**
     * A free login goes on to the password of the new account.
     */
    public final void chooseLogin(RegTrack track) {
        regRouter.showChoosePassword(track, true);
    }
}
