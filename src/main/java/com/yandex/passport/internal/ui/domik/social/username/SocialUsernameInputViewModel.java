/*
 * Owns the one SocialAuthInteraction that the name entry fragment uses to load login suggestions.
 * The interaction receives this view model's errors, a trigger built from the reporter and the
 * social registration router, and the suggestions request. bindInteraction registers it with the
 * base view model before the public field is set.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.SocialAuthInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;

import ii.l_2;

import runnables.ExperimentsUpdateTrigger;

/**
 * Handles the entered user name during social registration
 * through the login suggestions request.
 */
public final class SocialUsernameInputViewModel extends DomikBaseViewModel {
  public final SocialAuthInteraction loginSuggestionsInteraction;

  public SocialUsernameInputViewModel(LoginSuggestionsRequest loginSuggestionsRequest, ClientChooser clientChooser, SocialRegRouter socialRegRouter, ZentavioStatefulReporter statefulReporter) {
    super();
    l_2.f("loginSuggestionsRequest", loginSuggestionsRequest);
    l_2.f("clientChooser", clientChooser);
    l_2.f("socialRegRouter", socialRegRouter);
    l_2.f("statefulReporter", statefulReporter);
    // The router and reporter are not stored on this class; they exist only inside the
    // ExperimentsUpdateTrigger handed to the interaction.
    SocialAuthInteraction interaction = new SocialAuthInteraction(
        this.errors,
        new ExperimentsUpdateTrigger(statefulReporter, socialRegRouter),
        loginSuggestionsRequest);
    bindInteraction(interaction);
    loginSuggestionsInteraction = interaction;
  }
}
