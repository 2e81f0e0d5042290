/*
 * Shared base of the server-settings steps: onCreateView inflates one form layout, lets the
 * subclass's fillViews set titles, hints and defaults, then wires a text watcher that enables the
 * next button only while host, port, login and password are all non-empty. Pressing next goes
 * through GimapNavigationClickListener type 5 to submit, which hides the old error, writes the
 * fields into the state (reduceState delegates to prefillSettings) and then lets the subclass send
 * it. renderState copies the subclass's server settings back into the fields. Errors end in
 * onStatusChanged, which hides the progress and shows the message.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;

/**
 * A step of the mail server settings form (host, port, SSL, login, password of one server): what
 * the user types goes into the shared state, the next button sends it to the backend.
 */
public abstract class ChildCreator extends SocialAuthBaseFragment<BaseGimapAuthenticator> {
    /** The host field, where typing starts. */
    public EditText inputView;
    public EditText portView;
    public EditText loginView;
    public EditText passwordView;
    /** The next button: enabled while every field is filled. */
    public Button toggle;
    /** The SSL switch. */
    public CheckBox toggleBox;
    public TextView errorView;
    public View progressView;

    /** This step's server in the state. */
    public abstract GimapServerSettings getSettings(GimapViewState gimapViewState);

    /**
     * Called from onCreateView after all fields are looked up and before the text watcher is
     * attached, so text set here does not pass through the watcher; the button state is still
     * computed once at the end.
     */
    public abstract void fillViews(View view);

    /**
     * Runs after the state has been updated with the fields, so implementations can read it back
     * through getCurrentState.
     */
    public abstract void onSubmit();

    /** The state with what this step's fields hold. */
    public abstract GimapViewState prefillSettings(GimapViewState gimapViewState);

    /**
     * Casts the found view, so id must name an EditText inside the given view.
     */
    public static void setInputHint(View view, int id, int hint) {
        ((EditText) view.findViewById(id)).setHint(hint);
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return new GimapAuthorizer(getViewModel(), component.getEventReporter(), component.getLoginController());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap_server_prefs, container, false);
        inputView = view.findViewById(R.id.gimap_edit_host);
        portView = view.findViewById(R.id.gimap_input_port);
        loginView = view.findViewById(R.id.gimap_edit_login);
        passwordView = view.findViewById(R.id.gimap_edit_password);
        toggleBox = view.findViewById(R.id.gimap_ssl_switch);
        toggle = view.findViewById(R.id.gimap_button_next);
        errorView = view.findViewById(R.id.gimap_error_text);
        progressView = view.findViewById(R.id.gimap_progress);
        fillViews(view);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change re-reads all four fields, so the button follows whichever field was
                // edited; a host of only spaces is trimmed to empty and keeps the button disabled.
                toggle.setEnabled(isToggleEnabled());
            }
        };
        // One watcher instance serves all four fields.
        for (EditText field : new EditText[]{inputView, portView, loginView, passwordView}) {
            field.addTextChangedListener(watcher);
        }
        toggleBox.setOnCheckedChangeListener(new SwitchCheckedListener(0, this));
        toggle.setOnClickListener(new GimapNavigationClickListener(5, this));
        // Sets the starting state, since the watcher only reacts to later edits; in the SMTP step
        // the port already holds 465 but host, login and password are empty, so the button starts
        // disabled.
        toggle.setEnabled(isToggleEnabled());
        return view;
    }

    public final boolean isToggleEnabled() {
        GimapServerSettings settings = readSettingsFromViews();
        // TextUtils.isEmpty treats null as empty too; for example, host, port and login filled but
        // password empty gives false.
        return !TextUtils.isEmpty(settings.host) && !TextUtils.isEmpty(settings.port) && !TextUtils.isEmpty(settings.login)
                && !TextUtils.isEmpty(settings.password);
    }

    public final GimapServerSettings readSettingsFromViews() {
        // Host, port and login are trimmed, but the password is kept exactly as typed, so a
        // password of spaces counts as filled; ssl is the switch's checked state and is never null
        // here.
        return new GimapServerSettings(text(inputView), text(portView), text(loginView), passwordView.getText().toString(),
                toggleBox.isChecked());
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    public final GimapViewState getCurrentState() {
        GimapViewModel viewModel = getViewModel();
        // Reads under the view model's own lock, the same object the state is guarded by.
        synchronized (viewModel) {
            return viewModel.currentState;
        }
    }

    /** Keeps the fields in the state and sends the step. */
    public final void submit() {
        // Hides the error of a previous attempt before a new one starts.
        errorView.setVisibility(View.GONE);
        // The state is written first because onSubmit reads it back.
        updateState();
        onSubmit();
    }

    @Override
    public final GimapViewState reduceState(GimapViewState state) {
        // Every step's reduction is its subclass's prefillSettings, which replaces only that
        // step's server.
        return prefillSettings(state);
    }

    @Override
    public final void renderState(GimapViewState state) {
        GimapServerSettings settings = getSettings(state);
        // Null fields leave the view as it is, so a default such as the SMTP port set in fillViews
        // survives a state with no port; each setText also goes through the watcher and updates
        // the button.
        if (settings.host != null) {
            inputView.setText(settings.host);
        }
        if (settings.port != null) {
            portView.setText(settings.port);
        }
        if (settings.ssl != null) {
            toggleBox.setChecked(settings.ssl);
        }
        if (settings.login != null) {
            loginView.setText(settings.login);
        }
        if (settings.password != null) {
            passwordView.setText(settings.password);
        }
    }

    @Override
    public final void restoreArguments(@NonNull Bundle arguments) {
    }

    @Override
    public final void handleKnownError(GimapErrorType errorType) {
        // The error is reported before the screen shows it; a step of this form shows even a known
        // error as its message instead of navigating away.
        this.viewModel.reportError(errorType);
        onStatusChanged(errorType);
    }

    /** Shows the error on the step. */
    public void onStatusChanged(GimapErrorType gimapErrorType) {
        // The progress is hidden so the error message takes its place.
        this.progressView.setVisibility(View.GONE);
        this.errorView.setText(gimapErrorType.messageRes);
        this.errorView.setVisibility(View.VISIBLE);
    }
}
