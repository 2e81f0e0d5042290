/*
 * SMTP step of the server form: it points ChildCreator at the state's smtpSettings, labels the
 * shared layout for SMTP and prefills port 465. On submit it starts the GimapAuthorizer
 * interaction with the whole current state, IMAP settings included.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;

/**
 * The SMTP step of the server settings form, after the IMAP one: its data is the state's
 * smtpSettings, and sending it logs in with both servers.
 */
public final class GimapSmtpSettingsFragment extends ChildCreator {
    public static final String TAG = "q";

    @Override
    public final GimapServerSettings getSettings(GimapViewState gimapViewState) {
        return gimapViewState.smtpSettings;
    }

    @Override
    public final void fillViews(View view) {
        ((TextView) view.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_smtp_step_text);
        ((TextView) view.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_smtp_title);
        ChildCreator.setInputHint(view, R.id.gimap_edit_host, R.string.passport_gimap_server_prefs_smtp_host_hint);
        // 465 is both the starting text and the hint, so clearing the field still shows it, while
        // the button stays disabled for an empty port.
        String port = String.valueOf(465);
        EditText editText = view.findViewById(R.id.gimap_input_port);
        editText.setText(port);
        editText.setHint(port);
        ChildCreator.setInputHint(view, R.id.gimap_edit_login, R.string.passport_gimap_server_prefs_smtp_login_hint);
        ChildCreator.setInputHint(view, R.id.gimap_edit_password, R.string.passport_gimap_server_prefs_smtp_pass_hint);
    }

    /**
     * The cast holds because ChildCreator.createViewModel creates a GimapAuthorizer; the state is
     * read after submit has written the fields into it.
     */
    @Override
    public final void onSubmit() {
        ((GimapAuthorizer) this.viewModel).interaction.start(getCurrentState());
    }

    @Override
    public final GimapViewState prefillSettings(GimapViewState gimapViewState) {
        // Mask 7 keeps email, password and IMAP settings; only the SMTP settings are replaced, by
        // what the fields hold.
        return GimapViewState.copy$default(gimapViewState, null, null, null, readSettingsFromViews(), 7);
    }
}
