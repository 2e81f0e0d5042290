/*
 * First wizard step, where the login is entered. setupView prefills the login from the track,
 * wires the next, registration, social and restore-login buttons, and observes the view model's
 * authTrackEvent once. A Smart Lock child fragment without a view may fill the field; the entry it
 * read is kept in loginCredentials, which IdentifierNextClickListener compares with the typed
 * text. An AuthError passed in the arguments under KEY_ERROR is shown on the first creation only.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.domik.ZentavioNavigationClickListener;
import com.yandex.passport.internal.ui.domik.ZentavioNextClickListener;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.authbytrack.AuthUiCallback;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

/**
 * The first step of the wizard: the login, phone or e-mail is entered here and the view model
 * finds out how the account signs in; a login that is not found leads to registration.
 */
public class IdentifierFragment extends BaseDomikFragment<IdentifierViewModel, AuthTrack> {
    public static final String TAG = IdentifierFragment.class.getCanonicalName();
    public static final String FRAGMENT_TAG = TAG;
    public static final String KEY_ERROR = "error";
    public static final SocialConfiguration defaultSocialConfiguration = SocialConfigurations.FIRST;
    public static final Companion Companion = new Companion();

    public SocialButtonsHolder ui;
    /** Formats the login as a phone number while it starts with "+". */
    public final PhoneNumberFormattingTextWatcher phoneNumberWatcher = new PhoneNumberFormattingTextWatcher();
    /** The login read from Smart Lock, while it is the one typed. */
    public LoginCredentials loginCredentials;

    public static final class Companion {
        /**
         * Builds the fragment through the base newInstance with the track, then stores the error
         * under KEY_ERROR in its arguments. A null error is stored as well, and setupView then
         * shows nothing.
         */
        public IdentifierFragment newInstance(AuthTrack track, AuthError error) {
            IdentifierFragment fragment = (IdentifierFragment) BaseDomikFragment.newInstance(track, IdentifierFragment::new);
            fragment.requireArguments().putParcelable(KEY_ERROR, error);
            return fragment;
        }
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newIdentifierViewModel();
    }

    @Override
    public int getStepId() {
        return 1;
    }

    public boolean isSocialEnabled() {
        // Read from the current track's visual properties on each call, so it always follows the
        // latest track.
        return currentTrack.properties.visualProperties.isSocialAuthorizationEnabled;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The holder is built with the design provider's identifierLayout, and the view this
        // method returns is taken from that holder.
        ui = new SocialButtonsHolder(requireActivity(), getZentavioComponent().getZentavioDesignProvider().identifierLayout);
        return ui.b.root;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        // Whenever the track carries a login it is put in the field, so returning to this step
        // shows the login already submitted.
        if (currentTrack.login != null) {
            ui.loginInput.setText(currentTrack.login);
        }
        ui.nextButton.setOnClickListener(new IdentifierNextClickListener(this));
        ui.registrationButton.setOnClickListener(new ZentavioNextClickListener(5, this));
        ui.setOnClickListener(configuration -> {
            // Each social button passes its configuration straight to the router's
            // startSocialAuth.
            getZentavioComponent().getZentavioRouter().startSocialAuth(true, configuration, false, null);
            return kotlin.Unit.INSTANCE;
        });
        view.findViewById(R.id.button_restore_login).setOnClickListener(new ZentavioNavigationClickListener(2, this));
        viewModel.authTrackEvent.observeOnce(getViewLifecycleOwner(), new AuthUiCallback(2, this));
        // Smart Lock is set up after the buttons are wired, and again every time the view is set
        // up.
        readSmartLock();
        AuthError error = requireArguments().getParcelable(KEY_ERROR);
        // Shown only when savedInstanceState is null, so a restored step does not show the same
        // error a second time.
        if (error != null && savedInstanceState == null) {
            showError(error);
        }
    }

    /**
     * The Smart Lock step, held under this one without a view, reads the saved login into the field.
     */
    private void readSmartLock() {
        // Looks the child up by tag first, so a recreated view reuses the child already added
        // instead of adding a second one.
        SmartLockIdentifierFragment smartLock = (SmartLockIdentifierFragment) getChildFragmentManager().findFragmentByTag(ZentavioRouter.SMART_LOCK_TAG);
        if (smartLock == null) {
            smartLock = (SmartLockIdentifierFragment) BaseDomikFragment.newInstance(currentTrack, new IdentifierScreenFactory(0));
            // commitNow performs the add immediately, so the child is attached before its view
            // model is read just below.
            getChildFragmentManager().beginTransaction().add(smartLock, ZentavioRouter.SMART_LOCK_TAG).commitNow();
        }
        smartLock.viewModel.credentials.observe(getViewLifecycleOwner(), credentials -> {
            // Failed reads are ignored. On success, loginCredentials is stored before the text is
            // set, so from then on the saved login matches the field.
            if (credentials.success) {
                loginCredentials = credentials;
                ui.loginInput.setText(credentials.login);
            }
        });
    }

    @Override
    public boolean isErrorHandled(String errorCode) {
        // A prefix match: "login.not_found" and "fake.account.not_found" are handled by this step,
        // while "password.not_matched" is not.
        return errorCode.startsWith("login.") || errorCode.startsWith("fake.account.not_found");
    }
}
