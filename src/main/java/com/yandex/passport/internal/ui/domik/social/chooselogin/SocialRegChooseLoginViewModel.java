/*
 * Wires the login step of the social registration. One interaction checks a typed login through
 * the given validation request. The other registers the account and, on success, calls the main
 * router's finishRegistration. The view reaches the validation interaction through
 * getChooseLoginViewModel, as the choose-login contract requires, and reaches the registration
 * interaction through the public field.
 */
package com.yandex.passport.internal.ui.domik.social.chooselogin;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.interaction.SocialRegChoosePasswordInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

/**
 * Login step of the social registration: checks the login as it is typed; with a social token
 * the account is registered with the chosen login at once and the wizard ends.
 */
public final class SocialRegChooseLoginViewModel extends DomikBaseViewModel implements ChooseLoginContract.ViewModelHolder {
    public final ZentavioRouter zentavioRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final LoginValidationInteraction loginValidationInteraction;
    public final SocialRegChoosePasswordInteraction socialRegChooseLoginUseCase;

    public SocialRegChooseLoginViewModel(LoginController loginController, ClientChooser clientChooser, ZentavioRouter zentavioRouter,
                                         ZentavioStatefulReporter statefulReporter, SuggestedLanguageUseCase suggestedLanguageUseCase,
                                         LoginValidationRequest loginValidationRequest) {
        this.zentavioRouter = zentavioRouter;
        this.statefulReporter = statefulReporter;
        // loginController, clientChooser and suggestedLanguageUseCase are not kept by this view
        // model; they go only into the registration interaction.
        this.loginValidationInteraction = addInteraction(new LoginValidationInteraction(loginValidationRequest));
        // Unlike the two password view models, this one sends completion to
        // zentavioRouter::finishRegistration, bound to that router instance at construction.
        // errors is the base view model's field, handed to the interaction.
        this.socialRegChooseLoginUseCase = addInteraction(new SocialRegChoosePasswordInteraction(clientChooser, loginController,
                suggestedLanguageUseCase, errors, zentavioRouter::finishRegistration));
    }

    @Override
    public LoginValidationInteraction getChooseLoginViewModel() {
        return loginValidationInteraction;
    }
}
