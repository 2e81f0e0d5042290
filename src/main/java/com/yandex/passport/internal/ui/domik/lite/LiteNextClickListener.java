/*
 * Handles the Next tap on the lite login screen. The click carries an id and a target, and only id
 * 6 does anything, treating the target as the lite registration login fragment. That branch
 * reports the tap and reads the typed login. It then shows an empty-login error on the fragment,
 * or builds a new auth track and passes it to the fragment's identifier view model. Any other id
 * returns silently, with no report.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.view.View;
import android.widget.EditText;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;

import kotlin.text.StringsKt;

/**
 * The lite login screen's branch (6) of the merged push/NextButtonClickListener, moved out.
 */
public final class LiteNextClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public LiteNextClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
            case 6:
                {
                    // The cast assumes id 6 was always paired with a
                    // LiteRegistrationLoginFragment. Any other target throws ClassCastException
                    // here.
                    LiteRegistrationLoginFragment fragment = (LiteRegistrationLoginFragment) target;
                    // The tap is reported before the login is checked, so it is counted even when
                    // the login turns out blank.
                    fragment.statefulReporter.reportNextClick();
                    EditText editLogin = fragment.editLogin;
                    String login = editLogin.getText().toString();
                    // A login of only whitespace counts as blank here, unlike the captcha check
                    // which rejects only a truly empty string.
                    if (StringsKt.isBlank(login)) {
                        fragment.showError(new AuthError("login.empty", 0));
                    } else {
                        BaseViewModel viewModel = fragment.viewModel;
                        // This cast assumes the fragment's view model is an IdentifierViewModel.
                        IdentifierViewModel identifierViewModel = (IdentifierViewModel) viewModel;
                        // A fresh auth track is built from the current properties, so only the
                        // login and the mailing opt-out carry over.
                        IdentifierViewModel.identify(identifierViewModel,
                                AuthTrack.Companion.create(((AuthTrack) fragment.currentTrack).properties, null)
                                        .withLogin(login, false)
                                        .withUnsubscribeMailing(((AuthTrack) fragment.currentTrack).unsubscribeMailing));
                    }
                    return;
                }
            default:
                // Unknown ids fall through here and do nothing, not even report the tap.
                return;
        }
    }
}
