/*
 * Builds the two interactions the password-creation fragment uses: login validation backed by the
 * given request, and registration that ends through socialRegRouter.finishRegistration. The
 * fragment casts its view model and reads the registration interaction from the public field, so
 * that field's name and type are part of the contract with the fragment.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.interaction.SocialRegChoosePasswordInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

/**
 * Login and password step of the social registration: checks the login as it is typed and
 * registers the social account with both, then the social registration router ends the wizard.
 */
public final class SocialRegPasswordCreationViewModel extends DomikBaseViewModel {
    public final SocialRegRouter socialRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final LoginValidationInteraction loginValidationInteraction;
    public final SocialRegChoosePasswordInteraction socialRegChoosePasswordInteraction;

    public SocialRegPasswordCreationViewModel(ClientChooser clientChooser, LoginController loginController, SocialRegRouter socialRegRouter,
                                              ZentavioStatefulReporter statefulReporter, SuggestedLanguageUseCase suggestedLanguageUseCase,
                                              LoginValidationRequest loginValidationRequest) {
        this.socialRegRouter = socialRegRouter;
        this.statefulReporter = statefulReporter;
        // clientChooser, loginController and suggestedLanguageUseCase are not kept by this view
        // model; they go only into the registration interaction, whose errors argument is the base
        // view model's errors field.
        this.loginValidationInteraction = addInteraction(new LoginValidationInteraction(loginValidationRequest));
        // The router method reference is bound now, to the router given at construction.
        this.socialRegChoosePasswordInteraction = addInteraction(new SocialRegChoosePasswordInteraction(clientChooser, loginController,
                suggestedLanguageUseCase, errors, socialRegRouter::finishRegistration));
    }
}
