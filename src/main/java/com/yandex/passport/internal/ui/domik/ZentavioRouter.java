package com.yandex.passport.internal.ui.domik;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.identifier.FragmentFactory;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierScreenFactory;
import com.yandex.passport.internal.ui.domik.identifier.SmartLockIdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartFragment;
import com.yandex.passport.internal.ui.social.SocialFragment;

import java.util.EnumSet;

/**
 * Moves the wizard between its branches (login, registration, social registration) and ends it:
 * every finish posts the result that the host activity returns.
 */
public final class ZentavioRouter {
    public static final String SMART_LOCK_TAG = "SmartLockIdentifierFragment";
    public final Context context;
    public final CommonViewModel commonViewModel;
    public final FlagRepository flagRepository;
    public final LoginProperties properties;
    public final ZentavioStatefulReporter statefulReporter;
    public final AccountList accounts;
    public final EventReporter2 eventReporter;
    public final ContextUtils contextUtils;
    /** The login action of a result where no login took place (a phone binding). */
    public static final int LOGIN_ACTION_EMPTY = 8;

    public ZentavioRouter(Context context, CommonViewModel commonViewModel, FlagRepository flagRepository, LoginProperties properties,
                          ZentavioStatefulReporter statefulReporter, AccountList accounts, EventReporter2 eventReporter,
                          ContextUtils contextUtils) {
        this.context = context;
        this.commonViewModel = commonViewModel;
        this.flagRepository = flagRepository;
        this.properties = properties;
        this.statefulReporter = statefulReporter;
        this.accounts = accounts;
        this.eventReporter = eventReporter;
        this.contextUtils = contextUtils;
    }

    private void show(NavigationEntry entry) {
        commonViewModel.showFragmentEvent.l(entry);
    }

    public final void showStartScreen(boolean addToBackStack) {
        if (properties.passportProperties != null && showBindPhone(addToBackStack)) {
            return;
        }
        AuthTrack track = AuthTrack.Companion.create(properties, null);
        show(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, IdentifierFragment::new),
                IdentifierFragment.TAG, addToBackStack));
    }

    /**
     * The first step again, showing the error that the common view model holds.
     */
    public final void showErrorScreen(boolean addToBackStack) {
        AuthTrack track = AuthTrack.Companion.create(properties, null);
        show(new NavigationEntry(() -> IdentifierFragment.Companion.newInstance(track, commonViewModel.eventError),
                IdentifierFragment.TAG, addToBackStack));
    }

    /**
     * An account whose token the backend refused signs in again: the relogin step asks for its
     * password.
     */
    public final void routeToTrack(MasterAccount account, boolean fromSmartLock, boolean addToBackStack, boolean isRelogin) {
        AuthTrack track = AuthTrack.Companion.create(properties, null).withLogin(account.getAccountName()).withRelogin(isRelogin)
                .withAccount(account);
        show(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, ReloginFragment::new), ReloginFragment.TAG, addToBackStack));
    }

    /**
     * Login through the provider; with an account, its profile at the provider is linked to it
     * again. The host activity gets the outcome (SocialFragment.ResultHandler).
     */
    public final void startSocialAuth(boolean addToBackStack, SocialConfiguration configuration, boolean isRelogin, MasterAccount account) {
        show(new NavigationEntry(() -> SocialFragment.newInstance(properties, configuration, isRelogin, account), SocialFragment.TAG,
                addToBackStack));
    }

    /**
     * Login in a browser (SAML SSO) at the url that the web flow asked for.
     */
    public final void showSamlSso(String authUrl, boolean addToBackStack) {
        AuthTrack track = AuthTrack.Companion.create(properties, null);
        show(new NavigationEntry(() -> SamlSsoFragment.newInstance(track, authUrl), SamlSsoFragment.TAG, addToBackStack));
    }

    public final void navigateToLogin(boolean addToBackStack) {
        showStartScreen(addToBackStack);
    }

    /**
     * Registration starts on the phone step (the identifier flow's screen 2); the code and name steps
     * follow from the registration start it runs.
     */
    public final void showRegistration(RegTrack track, boolean addToBackStack) {
        show(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, new FragmentFactory(2)), PhoneNumberFragment.TAG,
                addToBackStack));
    }

    public final void navigateToRegistration(RegTrack track, boolean addToBackStack) {
        showRegistration(track, addToBackStack);
    }

    public final void openSocialRegistration(SocialRegistrationTrack track) {
        show(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, SocialRegStartFragment::new), "SocialRegStartFragment",
                true));
    }

    public final void startSocialRegistration(SocialRegistrationTrack track) {
        openSocialRegistration(track);
    }

    /**
     * A skipped completion still ends in the social account that is already logged in.
     */
    public final void skipSocialRegistration(SocialRegistrationTrack track) {
        finish(new ZentavioResultImpl(track.masterAccount, null, track.loginAction, null, null,
                EnumSet.noneOf(FinishRegistrationActivities.class)));
    }

    public final void finish(ZentavioResult result) {
        commonViewModel.resultEvent.l(result);
    }

    public final void finishAuth(AuthTrack track, ZentavioResult result, boolean fromSmartLock) {
        finish(result);
    }

    public final void routeWithResult(AuthTrack track, ZentavioResult result, boolean fromSmartLock) {
        finish(result);
    }

    public final void finishWithResult(BaseTrack track, ZentavioResult result) {
        finish(result);
    }

    /**
     * A login with a password passes through the Smart Lock step, which saves the login and password
     * and then ends the wizard (routeWithResult); other logins end it at once.
     */
    public final void showResult(AuthTrack track, ZentavioResult result) {
        if (track.password == null) {
            finish(result);
            return;
        }
        ZentavioResultWrapper wrapper = new ZentavioResultWrapper(result, track.password);
        android.util.Pair<ZentavioResultWrapper, BaseTrack> save = new android.util.Pair<>(wrapper, track);
        show(new NavigationEntry(() -> {
            SmartLockIdentifierFragment step = (SmartLockIdentifierFragment) BaseDomikFragment.newInstance(track,
                    new IdentifierScreenFactory(0));
            step.requireArguments().putParcelable("smartlock-requested", wrapper);
            // The step's view model exists once the step is created; the save runs when it starts.
            step.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    step.viewModel.saveResult.k(save);
                }
            });
            return step;
        }, SMART_LOCK_TAG, false));
    }

    public final void showNextStep(AuthTrack track, ZentavioResult result, boolean fromSmartLock) {
        finish(result);
    }

    public final void finishRegistration(BaseTrack track, ZentavioResult result) {
        finish(result);
    }

    public final void finishRegistration(BaseTrack track, ZentavioResult result, boolean isRegistration) {
        finish(result);
    }

    /**
     * The code sent for a new account is asked for on the registration's SMS step.
     */
    public final void onSmsSent(RegTrack track, SmsSendResult result) {
        new RegRouter(commonViewModel, flagRepository).openSmsConfirmation(track, result, true);
    }

    public final void onPhonishAuthSuccess(RegTrack track, ZentavioResult result) {
        finish(result);
    }

    public final void finishPhonishAuth(RegTrack track, ZentavioResult result) {
        finish(result);
    }

    public final void onNeoPhonishAuthSuccess(RegTrack track, ZentavioResult result) {
        finish(result);
    }

    public final void finishNeoPhonishAuth(RegTrack track, ZentavioResult result) {
        finish(result);
    }

    /** The bound number goes back with the account's result. */
    public final void finishBind(BindPhoneTrack track) {
        ZentavioResult result = track.zentavioResult;
        ZentavioResultImpl bound = new ZentavioResultImpl(result.getMasterAccount(), null, result.getResultCode(), result.getResponse(),
                result.getTrackId(), result.getFlags());
        bound.phoneNumber = track.phoneNumber;
        finish(bound);
    }

    /**
     * Phone-binding options open the number step for the selected account when it is on the
     * device; otherwise the wizard starts as a login.
     */
    private boolean showBindPhone(boolean addToBackStack) {
        for (PassportAccount account : accounts) {
            if (account instanceof MasterAccount && ((MasterAccount) account).uid.equals(properties.selectedUid)) {
                BindPhoneTrack track = new BindPhoneTrack(properties, null, null, new ZentavioResultImpl((MasterAccount) account, null, LOGIN_ACTION_EMPTY,
                        null, null, EnumSet.noneOf(FinishRegistrationActivities.class)), false);
                show(new NavigationEntry(() -> BaseDomikFragment.newInstance(track, BindPhoneNumberFragment::new),
                        "BindPhoneNumberFragment", addToBackStack));
                return true;
            }
        }
        return false;
    }

    /** The code sent to the number is asked for on the bind-phone SMS step. */
    public final void onBindPhoneSmsSent(BindPhoneTrack track, SmsSendResult.BindPhoneConfirmationResult result) {
        show(new NavigationEntry(new BindPhoneResultProvider(0, track, result), "BindPhoneSmsFragment", true));
    }

    public static void onNeoPhonishRegSuccess(ZentavioRouter router, RegTrack track, ZentavioResult result) {
        router.finish(result);
    }

    public static void finishNeoPhonishRegistration(ZentavioRouter router, RegTrack track, ZentavioResult result) {
        router.finish(result);
    }

    public static void finishRegistration(ZentavioRouter router, RegTrack track, ZentavioResult result) {
        router.finish(result);
    }

    public static void returnResult(ZentavioRouter router, RegTrack track, ZentavioResult result) {
        router.finish(result);
    }

    public static void finishAuthorization(ZentavioRouter router, ZentavioTrack track, ZentavioResult result, boolean isRegistration) {
        router.finish(result);
    }

    public static void handleRegistrationResult(ZentavioRouter router, ZentavioTrack track, ZentavioResult result,
                                                boolean isRegistration) {
        router.finish(result);
    }
}
