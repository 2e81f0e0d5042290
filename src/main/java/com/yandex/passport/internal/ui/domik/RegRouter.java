package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsStepFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

/**
 * Steps of the registration branch.
 */
public final class RegRouter {
    public static final String KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result";
    public final CommonViewModel commonViewModel;
    public final CommonViewModel viewModel;
    public final FlagRepository flagRepository;

    public RegRouter(CommonViewModel commonViewModel, FlagRepository flagRepository) {
        this.commonViewModel = commonViewModel;
        this.viewModel = commonViewModel;
        this.flagRepository = flagRepository;
    }

    public final void showUsername(RegTrack track, boolean addToBackStack) {
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.newInstance(track, UsernameFragment::new), "UsernameFragment", addToBackStack));
    }

    /**
     * A confirmed phone goes on to the name, as the start of a new account.
     */
    public final void openRegistration(RegTrack track, boolean addToBackStack) {
        showUsername(track, addToBackStack);
    }

    /**
     * The code step gets the send result (code length, resend delay) next to the track.
     */
    public final void openSmsConfirmation(RegTrack track, SmsSendResult result, boolean addToBackStack) {
        commonViewModel.showFragmentEvent.l(new NavigationEntry(() -> {
            Fragment fragment = BaseDomikFragment.newInstance(track, SmsStepFragment::new);
            fragment.requireArguments().putParcelable(KEY_PHONE_CONFIRMATION_RESULT, result);
            return fragment;
        }, SmsStepFragment.CLASS_NAME, addToBackStack));
    }

    public final void showSmsCode(RegTrack track, SmsSendResult result, boolean addToBackStack) {
        openSmsConfirmation(track, result, addToBackStack);
    }

    public final void showSmsCode(RegTrack track, SmsSendResult result) {
        openSmsConfirmation(track, result, true);
    }

    public final void showSmsSent(RegTrack track, SmsSendResult result, boolean addToBackStack) {
        openSmsConfirmation(track, result, addToBackStack);
    }

    /**
     * A phone that needs no code goes straight on to the account's name.
     */
    public final void showPhoneConfirmed(RegTrack track, boolean addToBackStack) {
        openRegistration(track, addToBackStack);
    }

    public final void showChoosePassword(RegTrack track, boolean addToBackStack) {
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.newInstance(track, ChoosePasswordFragment::new), ChoosePasswordFragment.Companion.getCANONICAL_NAME(),
                addToBackStack));
    }
}
