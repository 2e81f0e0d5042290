/*
 * Routes the social registration completion. Each step is posted as a navigation entry on the
 * common view model's showFragmentEvent. Each entry holds a lambda that builds the fragment from
 * the track only when run. A confirmed phone leads to the username step, and the names lead to the
 * login choice. Finishing hands only the result to the main router. navigate posts an entry the
 * caller has already built.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputFragment;

/**
 * Steps of the registration that completes a social account.
 */
public final class SocialRegRouter {
    public final FlagRepository flagRepository;
    public final CommonViewModel commonViewModel;
    public final ZentavioRouter zentavioRouter;

    public SocialRegRouter(FlagRepository flagRepository, CommonViewModel commonViewModel, ZentavioRouter zentavioRouter) {
        this.flagRepository = flagRepository;
        this.commonViewModel = commonViewModel;
        this.zentavioRouter = zentavioRouter;
    }

    /**
     * After the phone is confirmed the completion asks for the user's name.
     */
    public final void continueRegistration(SocialRegistrationTrack track, boolean addToBackStack) {
        // The tag here is a literal string, while the login step takes its tag from the fragment's
        // companion.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.newInstance(track, SocialUsernameInputFragment::new), "SocialUsernameInputFragment",
                addToBackStack));
    }

    public final void openPhoneConfirmed(SocialRegistrationTrack track, boolean addToBackStack) {
        // Has the same effect as continueRegistration: a confirmed phone goes straight to the
        // username step.
        continueRegistration(track, addToBackStack);
    }

    /**
     * The names are in: the login step offers the logins the backend suggested for them.
     */
    public final void showChooseLogin(SocialRegistrationTrack track) {
        // This step always passes true, unlike continueRegistration, which takes the value from
        // its caller.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.newInstance(track, SocialRegChooseLoginFragment::new),
                SocialRegChooseLoginFragment.Companion.getCLASS_NAME(), true));
    }

    public final void navigate(NavigationEntry entry) {
        // Posts a ready-made entry unchanged, for callers that build their own navigation.
        commonViewModel.showFragmentEvent.l(entry);
    }

    /**
     * The completed social account ends the wizard.
     */
    public final void finishRegistration(SocialRegistrationTrack track, ZentavioResult result) {
        // The track is not used here. Only the result reaches the main router.
        zentavioRouter.finish(result);
    }
}
