/*
 * Runs the IMAP step of the server settings screens. It labels the shared views with IMAP texts
 * and port 993 and works on the view state's imapSettings. Before the state moves on,
 * prefillSettings copies the entered IMAP host, login and password into any SMTP fields that are
 * still empty. On submit it starts the account interaction. A SMTP_INCOMPLETE_PARAMS status sends
 * the user to another screen instead of the base error handling.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.interaction.GimapAccountInteraction;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.NavigationEntry;

public class GimapServerSettingsFragment extends ChildCreator {
    public static final int ZERO;
    public static final String TAG = "n";

    static {
        ZERO = 0;
    }

    @Override
    public final GimapServerSettings getSettings(GimapViewState gimapViewState) {
        return gimapViewState.imapSettings;
    }

    @Override
    public final void fillViews(View view) {
        ((TextView) view.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_imap_step_text);
        ((TextView) view.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_imap_title);
        ChildCreator.setInputHint(view, R.id.gimap_edit_host, R.string.passport_gimap_server_prefs_imap_host_hint);
        // 993 is used both as the text and as the hint, so the port field starts filled in and
        // still shows the default after it is cleared.
        String valueOf = String.valueOf(993);
        EditText editText = (EditText) view.findViewById(R.id.gimap_input_port);
        editText.setText(valueOf);
        editText.setHint(valueOf);
        ChildCreator.setInputHint(view, R.id.gimap_edit_login, R.string.passport_gimap_server_prefs_imap_login_hint);
        ChildCreator.setInputHint(view, R.id.gimap_edit_password, R.string.passport_gimap_server_prefs_imap_pass_hint);
    }

    @Override
    public final void onSubmit() {
        GimapAccountInteraction interaction = ((GimapAuthorizer) this.viewModel).interaction;
        // The interaction starts from a copy of the current state in which an all-null
        // GimapServerSettings is passed in one of the replaced positions.
        interaction.start(GimapViewState.copy$default(getCurrentState(), null, null, null, new GimapServerSettings(null, null, null, null, null), 23));
    }

    // Prefills the SMTP settings from the entered IMAP settings where they are still empty.
    @Override
    public final GimapViewState prefillSettings(GimapViewState gimapViewState) {
        GimapServerSettings B0 = readSettingsFromViews();
        gimapViewState.getClass();
        GimapServerSettings gimapServerSettings = gimapViewState.smtpSettings;
        String str = gimapServerSettings.host;
        if (str == null && B0.host != null) {
            // Replacement ignores case and affects every occurrence. For example, "IMAP.mail"
            // becomes "smtp.mail". It happens only when the SMTP host is unset and an IMAP host
            // was entered.
            str = kotlin.text.StringsKt.replace(B0.host, "imap", "smtp", true);
        }
        String str2 = gimapServerSettings.login;
        if (str2 == null) {
            str2 = B0.login;
        }
        String str3 = gimapServerSettings.password;
        if (str3 == null) {
            str3 = B0.password;
        }
        // Mask 6 keeps the SMTP port and ssl as they were and replaces host, login and password
        // with the prefilled values. The IMAP settings just read from the views are placed into
        // the state as well.
        return GimapViewState.copy$default(gimapViewState, null, B0.password, B0, GimapServerSettings.copy$default(gimapServerSettings, str, null, null, str2, str3, 6), 17);
    }

    @Override
    public final void onStatusChanged(GimapErrorType gimapErrorType) {
        // For this status both the error and progress views are set to GONE (8) before the screen
        // from GimapScreenFactory(6) is shown. Every other status goes to the base handler.
        if (gimapErrorType == GimapErrorType.SMTP_INCOMPLETE_PARAMS) {
            this.errorView.setVisibility(8);
            this.progressView.setVisibility(8);
            BaseActivity activity = (MailGIMAPActivity) requireActivity();
            activity.showFragment(new NavigationEntry(new GimapScreenFactory(6), "q", true, 1));
            return;
        }
        super.onStatusChanged(gimapErrorType);
    }
}
