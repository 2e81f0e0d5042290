/*
 * Builds the single registration interaction for the password step and keeps the social
 * registration router and the reporter. Unlike the password-creation view model, it has no login
 * validation interaction.
 */
package com.yandex.passport.internal.ui.domik.social.choosepassword;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.SocialRegChoosePasswordInteraction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

/**
 * Password step of the social registration: registers the social account with the chosen
 * password, then the social registration router ends the wizard.
 */
public final class SocialRegChoosePasswordViewModel extends DomikBaseViewModel {
    public final SocialRegRouter socialRegRouter;
    public final ZentavioStatefulReporter statefulReporter;
    public final SocialRegChoosePasswordInteraction socialRegChoosePasswordInteraction;

    public SocialRegChoosePasswordViewModel(LoginController loginController, ClientChooser clientChooser, SocialRegRouter socialRegRouter,
                                            ZentavioStatefulReporter statefulReporter, SuggestedLanguageUseCase suggestedLanguageUseCase) {
        this.socialRegRouter = socialRegRouter;
        this.statefulReporter = statefulReporter;
        // Completion goes to socialRegRouter::finishRegistration, bound at construction.
        // clientChooser, loginController and suggestedLanguageUseCase reach only this interaction,
        // and errors is the base view model's field.
        this.socialRegChoosePasswordInteraction = addInteraction(new SocialRegChoosePasswordInteraction(clientChooser, loginController,
                suggestedLanguageUseCase, errors, socialRegRouter::finishRegistration));
    }
}
