/*
 * First step of the mail login: it reads the address and password, checks the address and starts
 * the login interaction with the state that reduceState builds from them. The settings button
 * instead opens the IMAP settings step through GimapNavigationClickListener type 4. When the
 * backend reports missing server parameters, handleKnownError opens the SMTP or IMAP settings
 * step, which then continues from the shared state.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.NavigationEntry;

/**
 * The mail login's first step: the user types the address and password of the mailbox; the
 * backend logs in by IMAP with them, or asks for the servers, which the settings steps then take.
 */
public final class GimapFragment extends SocialAuthBaseFragment<GimapLoginUseCase> {
    public static final int MARKER = 0;
    public static final String TAG = "GimapFragment";

    public EditText emailView;
    public EditText passwordView;
    public Button nextButton;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return new GimapLoginUseCase(getViewModel(), component.getEventReporter(), component.getLoginController());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap, container, false);
        emailView = view.findViewById(R.id.gimap_edit_email);
        passwordView = view.findViewById(R.id.gimap_edit_email_password);
        nextButton = view.findViewById(R.id.gimap_button_next);
        nextButton.setOnClickListener(v -> onNextClicked());
        view.findViewById(R.id.gimap_button_settings).setOnClickListener(new GimapNavigationClickListener(4, this));
        return view;
    }

    public String getEmail() {
        // Trimmed, so surrounding spaces never reach validation or the state.
        return emailView.getText().toString().trim();
    }

    public void onNextClicked() {
        // An invalid address stops here: only a snackbar is shown, and neither the state nor the
        // login is touched.
        if (!isValidEmail(getEmail())) {
            showSnackbar(getString(R.string.passport_gimap_err_invalid_email));
            return;
        }
        // The state built by reduceState is what the login interaction starts with.
        this.viewModel.interaction.start(updateState());
    }

    /** The typed address and password, also as the IMAP login of the mailbox. */
    @Override
    public GimapViewState reduceState(GimapViewState state) {
        String email = getEmail();
        // The password is not trimmed, unlike the address.
        String password = passwordView.getText().toString();
        GimapServerSettings imap = GimapServerSettings.copy$default(state.imapSettings, null, null, null, email, password, 7);
        // Mask 8 keeps the current SMTP settings and takes email, password and the new IMAP
        // settings from the arguments; the environment always comes from the old state.
        return GimapViewState.copy$default(state, email, password, imap, null, 8);
    }

    @Override
    public void renderState(GimapViewState state) {
        // Null fields leave the views as they are.
        if (state.email != null) {
            emailView.setText(state.email);
        }
        if (state.password != null) {
            passwordView.setText(state.password);
        }
    }

    @Override
    public void restoreArguments(@NonNull Bundle arguments) {
    }

    /** The backend needs the servers: the settings step of the server it misses opens. */
    @Override
    public void handleKnownError(GimapErrorType errorType) {
        this.viewModel.reportError(errorType);
        // SMTP_INCOMPLETE_PARAMS opens step 6, the SMTP settings; IMAP_INCOMPLETE_PARAMS and any
        // other error open step 7, the IMAP settings.
        int screen = errorType == GimapErrorType.SMTP_INCOMPLETE_PARAMS ? 6 : 7;
        String tag = screen == 6 ? GimapSmtpSettingsFragment.TAG : GimapServerSettingsFragment.TAG;
        ((MailGIMAPActivity) requireActivity()).showFragment(new NavigationEntry(new GimapScreenFactory(screen), tag, true, 1));
    }
}
