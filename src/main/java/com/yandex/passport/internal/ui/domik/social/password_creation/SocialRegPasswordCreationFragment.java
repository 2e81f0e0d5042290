/*
 * The social registration's password-creation screen takes its view model from the Zentavio
 * component rather than from the component parameter. On submit, it hands the social track with
 * the typed login, the social token and the password to the registration interaction. It reports
 * itself as screen 5.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.BasePasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

/**
 * The social registration's step where the new account gets a login and a password; both go with
 * the social token to the registration.
 */
public final class SocialRegPasswordCreationFragment extends BasePasswordCreationFragment {
    public static final String TAG = SocialRegPasswordCreationFragment.class.getCanonicalName();
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newSocialRegPasswordCreationViewModel();
    }

    @Override
    public void submitCredentials(String login, String password) {
        // The cast and requireSocialToken both run before execute: a non-social track throws
        // ClassCastException and a missing token throws IllegalStateException, so in either case
        // no registration starts.
        SocialRegistrationTrack socialTrack = (SocialRegistrationTrack) track;
        ((SocialRegPasswordCreationViewModel) viewModel).socialRegChoosePasswordInteraction
                .execute(socialTrack.withLogin(login), socialTrack.requireSocialToken(), password);
    }

    @Override
    public int getScreenId() {
        return 5;
    }
}
