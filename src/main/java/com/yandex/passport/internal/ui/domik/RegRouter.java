/*
 * Moves the registration flow between screens. Each step wraps a lambda that builds a fragment in
 * a NavigationEntry, together with a tag and a back-stack flag, and hands it to
 * commonViewModel.showFragmentEvent. Many public methods are aliases that all end in showUsername,
 * openSmsConfirmation or showAccountSuggestions. showAccountSuggestions stores the registration
 * and the two callbacks in fields. shouldShowCreateNewAccountButton, continueRegistration and
 * selectAccount read those fields later, so they act only after a showAccountSuggestions call on
 * the same router.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.interaction.RegistrationStartInteraction;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.ZentavioFragmentSupplier;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsStepFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Steps of the registration branch.
 */
public final class RegRouter {
    /**
     * Argument key under which openSmsConfirmation puts the SmsSendResult; any screen that reads
     * the result back must use this same key.
     */
    public static final String KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result";
    public final CommonViewModel commonViewModel;
    /**
     * Same object as commonViewModel, since the constructor assigns the one argument to both
     * fields.
     */
    public final CommonViewModel viewModel;
    public final FlagRepository flagRepository;
    // What the last suggestions screen was given: the registration to go on with, the login into a
    // picked account, and what to do when neither is possible.
    private RegistrationStartInteraction suggestionsRegistration;
    /**
     * Like the field above, it stays null until showAccountSuggestions sets it; selectAccount
     * checks it for null before calling it.
     */
    private Function2 suggestionsAuthorize;
    /**
     * Fallback for continueRegistration and selectAccount when their own route is missing.
     */
    private Function0 suggestionsNoAuthMethods;

    public RegRouter(CommonViewModel commonViewModel, FlagRepository flagRepository) {
        this.commonViewModel = commonViewModel;
        this.viewModel = commonViewModel;
        this.flagRepository = flagRepository;
    }

    public final void showUsername(RegTrack track, boolean addToBackStack) {
        // The fragment is built only when the lambda runs, not at this call, so the track is
        // captured as it is now.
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
            // requireArguments relies on newInstance having given the fragment an arguments
            // bundle; the result is added to that bundle next to the track.
            fragment.requireArguments().putParcelable(KEY_PHONE_CONFIRMATION_RESULT, result);
            return fragment;
        }, SmsStepFragment.CLASS_NAME, addToBackStack));
    }

    public final void showSmsCode(RegTrack track, SmsSendResult result, boolean addToBackStack) {
        openSmsConfirmation(track, result, addToBackStack);
    }

    /**
     * Two-argument form always adds the screen to the back stack.
     */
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

    /**
     * The accounts already bound to the track's phone are offered before a new one is made; the
     * suggestions screen logs in to the one picked or goes on with the registration.
     */
    public final void showAccountSuggestions(RegTrack track, AccountSuggestionsResult result, RegistrationStartInteraction registration,
                                             Function2 authorize, Function0 onNoAuthMethods, boolean addToBackStack) {
        // Each call overwrites the three fields, so the last suggestions screen shown decides what
        // the later actions do.
        suggestionsRegistration = registration;
        suggestionsAuthorize = authorize;
        suggestionsNoAuthMethods = onNoAuthMethods;
        commonViewModel.showFragmentEvent.l(new NavigationEntry(() -> {
            Fragment fragment = BaseDomikFragment.newInstance(track, AccountSuggestionsFragment::new);
            // The suggestions travel in the fragment arguments under this literal key rather than
            // in the track.
            fragment.requireArguments().putParcelable("suggested_accounts", result);
            return fragment;
        }, AccountSuggestionsFragment.CLASS_NAME, addToBackStack));
    }

    public final void handleSuggestions(RegTrack track, AccountSuggestionsResult result, RegistrationStartInteraction registration,
                                        Function2 authorize, Function0 onNoAuthMethods, boolean addToBackStack) {
        showAccountSuggestions(track, result, registration, authorize, onNoAuthMethods, addToBackStack);
    }

    /**
     * A new account is offered only while a registration can go on from the suggestions.
     */
    public final boolean shouldShowCreateNewAccountButton(RegTrack track, AccountSuggestionsResult result) {
        // The answer depends only on the stored registration; before any showAccountSuggestions
        // call, or when it was given null, it is false.
        return suggestionsRegistration != null;
    }

    /**
     * "Not my account": the registration of the named user goes on to the new account's login
     * (then its password); with no registration to go on with, the screen's own no-methods action runs.
     */
    public final void continueRegistration(RegTrack track, AccountSuggestionsResult result, LoginProperties clientChosenProperties,
                                           Function0 onNoAuthMethods) {
        // The order of checks is: the new-account route first, then the caller's callback, then
        // the stored one. If all are missing, nothing happens.
        if (shouldShowCreateNewAccountButton(track, result)) {
            // Always pushed onto the back stack, so going back returns to the suggestions.
            commonViewModel.showFragmentEvent.l(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, new ZentavioFragmentSupplier(1)),
                    ChooseLoginFragment.Companion.getCANONICAL_NAME(), true));
        } else if (onNoAuthMethods != null) {
            onNoAuthMethods.invoke();
        } else if (suggestionsNoAuthMethods != null) {
            suggestionsNoAuthMethods.invoke();
        }
    }

    /**
     * A picked account is logged in by its login on the track's confirmed phone.
     */
    public final void selectAccount(AccountSuggestionsResult.SuggestedAccount account, RegTrack track,
                                    LoginProperties clientChosenProperties) {
        if (suggestionsAuthorize != null) {
            // The authorize callback gets the track and the picked account's login. If no
            // authorize callback was stored, the stored no-methods action runs instead, and if
            // that is null too the pick does nothing.
            suggestionsAuthorize.invoke(track, account.login);
        } else if (suggestionsNoAuthMethods != null) {
            suggestionsNoAuthMethods.invoke();
        }
    }
}
