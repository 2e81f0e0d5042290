/*
 * Turns each step of the login branch into a NavigationEntry posted on the shared view model's
 * showFragmentEvent, and the host observes that event to build and show the fragment under the
 * given tag. The fragment factories are lambdas, so no fragment is created until the entry is
 * consumed. Several public methods only forward to showMagicLinkSent or showSmsCode, so a change
 * to one of those two reaches every alias.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.call.FragmentFactory;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;

import java.util.concurrent.Callable;

/**
 * Screens of the login branch: the password, the code sent by SMS, and for the magic link the
 * waiting for the link and "the link was sent".
 */
public final class AuthRouter {
    public final CommonViewModel commonViewModel;
    public final CommonViewModel zentavioViewModel;

    public AuthRouter(CommonViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
        this.zentavioViewModel = commonViewModel;
    }

    /**
     * Opens the screen that polls the backend until the link in the mail is followed.
     */
    public final void showTrack(ZentavioTrack track, boolean addToBackStack) {
        // The string is the entry's tag; the step itself is built by
        // BaseDomikFragment.createFragment with FragmentFactory(1) when the entry is consumed.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.createFragment(track, new FragmentFactory(1)), "AccountPullingFragment", addToBackStack));
    }

    public final void showMagicLinkSent(ZentavioTrack track, boolean addToBackStack) {
        // The lambda holds the track, so the fragment is made only when the host runs the entry.
        Callable factory = () -> BaseDomikFragment.createFragment(track, AuthMessageSentFragment::new);
        commonViewModel.showFragmentEvent.l(new NavigationEntry(factory, "AuthMessageSentFragment", addToBackStack));
    }

    /**
     * Alias: opens the same step as showMagicLinkSent with the same arguments.
     */
    public final void magicLinkSent(ZentavioTrack track, boolean addToBackStack) {
        showMagicLinkSent(track, addToBackStack);
    }

    /**
     * Alias: leads to the sent-link step, not a separate magic-link screen.
     */
    public final void showMagicLink(ZentavioTrack track, boolean addToBackStack) {
        showMagicLinkSent(track, addToBackStack);
    }

    /**
     * The code step gets the send result (code length, resend delay) next to the track.
     */
    public final void showSmsCode(AuthTrack track, SmsSendResult result, boolean addToBackStack) {
        // The send result travels with the track, so the code step can read both from its
        // arguments.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(() -> {
            Fragment fragment = BaseDomikFragment.newInstance(track, AuthBySmsFragment::new);
            // requireArguments throws if newInstance set no arguments; the result must be added
            // before the fragment is shown, and the key must match the one the step reads.
            fragment.requireArguments().putParcelable(RegRouter.KEY_PHONE_CONFIRMATION_RESULT, result);
            return fragment;
        }, AuthBySmsFragment.CLASS_NAME, addToBackStack));
    }

    /**
     * Alias of showSmsCode.
     */
    public final void showSmsSent(AuthTrack track, SmsSendResult result, boolean addToBackStack) {
        showSmsCode(track, result, addToBackStack);
    }

    /**
     * Alias of showSmsCode.
     */
    public final void goToSmsCode(AuthTrack track, SmsSendResult result, boolean addToBackStack) {
        showSmsCode(track, result, addToBackStack);
    }

    public final void goToPassword(AuthTrack track, boolean addToBackStack) {
        // A null error opens the plain password step; handleError passes its error through the
        // same factory.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> PasswordFragment.Companion.newInstance(track, false, null), PasswordFragment.TAG, addToBackStack));
    }

    /**
     * The password screen shows the error that ended the other way of logging in.
     */
    public final void handleError(AuthTrack track, AuthError error) {
        // This always adds to the back stack, whatever the caller's step was.
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> PasswordFragment.Companion.newInstance(track, false, error), PasswordFragment.TAG, true));
    }
}
