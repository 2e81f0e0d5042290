/*
 * Handles the identifier step's next button. It reports the click, rejects a blank login, builds
 * the AuthTrack to submit and passes it to IdentifierViewModel.launchTrackCoroutine. The track it
 * builds depends on two things: whether the typed login still equals the Smart Lock login saved in
 * the fragment, and whether that saved entry has a password. All state is read from the target
 * fragment at click time.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.text.TextUtils;
import android.view.View;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.AuthTrack;

import ii.Intrinsics;

/**
 * The identifier step's next button: case 1 of the merged app/webview/ActionClickListener, moved out.
 */
public final class IdentifierNextClickListener implements View.OnClickListener {
    /**
     * The fragment whose fields, view model and track the click reads; the listener holds no state
     * of its own.
     */
    public final IdentifierFragment target;

    public IdentifierNextClickListener(IdentifierFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment identifierFragment = this.target;
        Intrinsics.f("this$0", identifierFragment);
        // The click is reported before any check, so a blank login is still counted as a click.
        identifierFragment.statefulReporter.reportNextClick();
        SocialButtonsHolder socialButtonsHolder = identifierFragment.ui;
        // A null field means the view was never bound; Intrinsics.m always throws, and the
        // throw null after it is never reached.
        if (socialButtonsHolder == null) {
            Intrinsics.m("ui");
            throw null;
        }
        // The login is sent exactly as typed, without trimming; only the blank check ignores
        // spaces, so "   " is rejected while " user1" is sent with its space.
        String login = socialButtonsHolder.loginInput.getText().toString();
        // A blank login stops here with the "login.empty" error and nothing is sent.
        if (kotlin.text.StringsKt.isBlank(login)) {
            identifierFragment.showError(new AuthError("login.empty", 0));
            return;
        }
        LoginCredentials loginCredentials = identifierFragment.loginCredentials;
        AuthTrack authTrack;
        // If there are no saved credentials or the typed login differs from them, a new
        // track is started from the current one with only the typed login.
        if (loginCredentials == null || !TextUtils.equals(login, loginCredentials.login)) {
            // Example: saved login "user1" and typed "user2" differ, so a fresh track with "user2"
            // is sent and any saved password is left out.
            IdentifierViewModel identifierViewModel = identifierFragment.viewModel;
            Intrinsics.e("viewModel", identifierViewModel);
            IdentifierViewModel.launchTrackCoroutine(identifierViewModel, AuthTrack.Companion.create(identifierFragment.currentTrack.properties, null).withLogin(login, false));
            return;
        }
        LoginCredentials loginCredentials2 = identifierFragment.loginCredentials;
        Intrinsics.c(loginCredentials2);
        // When the saved credentials carry a password, the track also gets the Smart Lock
        // analytics marker, that password and the saved avatar.
        if (loginCredentials2.password != null) {
            AuthTrack authTrack2 = identifierFragment.currentTrack.withAnalyticsFromValue(AuthTrack.SMARTLOCK_LOGIN);
            LoginCredentials loginCredentials3 = identifierFragment.loginCredentials;
            Intrinsics.c(loginCredentials3);
            AuthTrack trackWithPassword = authTrack2.withPassword(loginCredentials3.password);
            LoginCredentials loginCredentials4 = identifierFragment.loginCredentials;
            Intrinsics.c(loginCredentials4);
            authTrack = trackWithPassword.withAvatarUrl(loginCredentials4.avatarUrl);
        } else {
            // Without a password the current track is reused as it is.
            AuthTrack baseTrack = identifierFragment.currentTrack;
            Intrinsics.e("{\n                currentTrack\n            }", baseTrack);
            authTrack = baseTrack;
        }
        // Both saved-login branches set the login with the same false flag that the fresh-track
        // branch uses.
        IdentifierViewModel identifierViewModel2 = identifierFragment.viewModel;
        Intrinsics.e("viewModel", identifierViewModel2);
        LoginCredentials loginCredentials5 = identifierFragment.loginCredentials;
        Intrinsics.c(loginCredentials5);
        // Submits the saved login, which equals the typed text at this point.
        IdentifierViewModel.launchTrackCoroutine(identifierViewModel2, authTrack.withLogin(loginCredentials5.login, false));
    }
}
