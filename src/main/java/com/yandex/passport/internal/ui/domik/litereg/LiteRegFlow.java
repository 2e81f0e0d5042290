/*
 * Works out which field a lite registration still needs and shows the screen for it, or starts
 * registration once nothing required is missing. proceedOrRequestFields reads three requirement
 * codes from the track's auth response and checks a flag for the optional case. It then either
 * hands a NavigationEntry for the phone, username or password screen to the shared view model's
 * showFragmentEvent, or calls register on the interaction it was given. finishRegistration
 * forwards a completed track and result to the router, and the view models' success callbacks call
 * it. So a track passes through proceedOrRequestFields again and again until every field it must
 * ask for is set.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.network.response.AuthResponse;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.FragmentFactory;
import com.yandex.passport.internal.ui.domik.ChoosePasswordAction;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.UsernameStepAction;
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment;

import ii.Intrinsics;

public final class LiteRegFlow {
    /**
     * Shared view model; its showFragmentEvent receives the entry for the next screen to show.
     */
    public final CommonViewModel zentavioViewModel;
    public final ZentavioRouter zentavioRouter;
    public final FlagRepository flags;

    public LiteRegFlow(FlagRepository flagRepository, CommonViewModel commonViewModel, ZentavioRouter zentavioRouter) {
        this.zentavioViewModel = commonViewModel;
        this.zentavioRouter = zentavioRouter;
        this.flags = flagRepository;
    }

    /**
     * Screens are checked in a fixed order: phone, then username, then password. Only the first
     * missing one is shown per call, so the flow moves on only when this runs again with the
     * updated track, as SmsCodeViewModel.handleTrack does. Example: phone state 3 with a phone
     * already on the track, username state 2 with ASK_LITE_REG_USERNAME off, and password state 3
     * with no password gives the password screen.
     */
    public final void proceedOrRequestFields(RegisterLiteInteraction registerLiteInteraction, ZentavioTrack zentavioTrack) {
        Intrinsics.f("track", zentavioTrack);
        Intrinsics.f("registerLiteInteraction", registerLiteInteraction);
        AuthResponse authResponse = zentavioTrack.authResponse;
        Intrinsics.c(authResponse);
        FlagRepository flagRepository = this.flags;
        // A field is asked for when its state is 3, or 2 with the matching flag on.
        int phoneState = authResponse.phoneRequirement;
        // The flag is read only when the state is exactly 2, because || and && short-circuit. Any
        // other value, such as 0 or 1, means the field is not asked for.
        boolean askPhone = phoneState == 3 || (phoneState == 2 && flagRepository.get(ZentavioFlags.ASK_LITE_REG_PHONE).booleanValue());
        int usernameState = authResponse.usernameRequirement;
        boolean askUsername = usernameState == 3 || (usernameState == 2 && flagRepository.get(ZentavioFlags.ASK_LITE_REG_USERNAME).booleanValue());
        int passwordState = authResponse.passwordRequirement;
        boolean askPassword = passwordState == 3 || (passwordState == 2 && flagRepository.get(ZentavioFlags.ASK_LITE_REG_PASSWORD).booleanValue());
        CommonViewModel commonViewModel = this.zentavioViewModel;
        if (askPhone && zentavioTrack.phoneNumber == null) {
            commonViewModel.showFragmentEvent.l(new NavigationEntry(() -> BaseDomikFragment.newInstance(zentavioTrack, new FragmentFactory(1)), LiteRegPhoneFragment.TAG, true, 1));
        } else if (askUsername && zentavioTrack.username == null) {
            commonViewModel.showFragmentEvent.l(new NavigationEntry(new UsernameStepAction(zentavioTrack, 1), LiteRegUsernameFragment.TAG, true, 1));
        } else if (askPassword && zentavioTrack.password == null) {
            commonViewModel.showFragmentEvent.l(new NavigationEntry(new ChoosePasswordAction(1, zentavioTrack), ChoosePasswordFragment.TAG, true, 1));
        } else {
            // Also reached when fields are asked for but all of them are already filled on the
            // track.
            registerLiteInteraction.register(zentavioTrack);
        }
    }

    public final void startRegistration(RegisterLiteInteraction registerLiteInteraction, ZentavioTrack zentavioTrack) {
        proceedOrRequestFields(registerLiteInteraction, zentavioTrack);
    }

    public final void finishRegistration(ZentavioTrack zentavioTrack, ZentavioResult zentavioResult) {
        Intrinsics.f("track", zentavioTrack);
        Intrinsics.f("zentavioResult", zentavioResult);
        ZentavioRouter.handleRegistrationResult(this.zentavioRouter, zentavioTrack, zentavioResult, true);
    }
}
