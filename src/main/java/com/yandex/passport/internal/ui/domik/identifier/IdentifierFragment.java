package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.domik.ZentavioNextClickListener;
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

    public static final class Companion {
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
        return currentTrack.properties.visualProperties.isSocialAuthorizationEnabled;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ui = new SocialButtonsHolder(requireActivity(), getZentavioComponent().getZentavioDesignProvider().identifierLayout);
        return ui.b.root;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        if (currentTrack.login != null) {
            ui.loginInput.setText(currentTrack.login);
        }
        ui.nextButton.setOnClickListener(v -> onNextClicked());
        ui.registrationButton.setOnClickListener(new ZentavioNextClickListener(5, this));
        viewModel.authTrackEvent.observeOnce(getViewLifecycleOwner(), new AuthUiCallback(2, this));
        AuthError error = requireArguments().getParcelable(KEY_ERROR);
        if (error != null && savedInstanceState == null) {
            showError(error);
        }
    }

    /**
     * An empty login is answered here; any other goes with the track to the view model.
     */
    public void onNextClicked() {
        statefulReporter.reportNextClick();
        String login = ui.loginInput.getText().toString().trim();
        if (login.isEmpty()) {
            showError(new AuthError("login.empty", 0));
            return;
        }
        IdentifierViewModel.launchTrackCoroutine(viewModel, currentTrack.withLogin(login, false));
    }

    @Override
    public boolean isErrorHandled(String errorCode) {
        return errorCode.startsWith("login.") || errorCode.startsWith("fake.account.not_found");
    }
}
