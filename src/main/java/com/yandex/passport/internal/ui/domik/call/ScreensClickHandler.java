/*
 * One click listener shared by five screens and chosen by type: 0 the call step's use-SMS button,
 * 1 SMS resend, 2 the password step's web view, and 3 and 4 the way back to social registration.
 * The target must be the fragment class its type expects, or the cast in onClick throws. Each case
 * reads the fragment's fields at click time, so it sees their current values rather than those at
 * construction.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputFragment;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;

import ii.l_2;

// The other screens' types of the shared call ClickHandler (0 to 4).
public final class ScreensClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreensClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A type outside 0 to 4 matches no case, and the click does nothing.
        int type = this.type;
        String login = null;
        Object target = this.target;
        switch (type) {
            case 0:
                CallFragment callFragment = (CallFragment) target;
                String callTag = CallFragment.TAG;
                l_2.f("this$0", callFragment);
                SmsResendTimer smsResendTimer = callFragment.menuUseSmsWrapper;
                if (smsResendTimer == null) {
                    l_2.m("menuUseSmsWrapper");
                    throw null;
                } else if (Math.max(0, (int) ((smsResendTimer.startElapsedMs + SmsResendTimer.RESEND_INTERVAL_MS - SystemClock.elapsedRealtime()) / 1000)) <= 0) {
                    // Only this path triggers the timer's finish action; a click during the
                    // countdown is ignored.
                    smsResendTimer.onFinished.invoke();
                    return;
                } else {
                    return;
                }
            case 1:
                BaseSmsFragment baseSmsFragment = (BaseSmsFragment) target;
                int smsRequestCode = BaseSmsFragment.REQUEST_CODE;
                baseSmsFragment.resendSms();
                return;
            case 2:
                PasswordFragment passwordFragment = (PasswordFragment) target;
                String passwordTag = PasswordFragment.TAG;
                l_2.f("this$0", passwordFragment);
                BaseTrack currentTrack = passwordFragment.currentTrack;
                l_2.e("currentTrack", currentTrack);
                // The track must be an AuthTrack, or this cast throws.
                AuthTrack authTrack = (AuthTrack) currentTrack;
                passwordFragment.statefulReporter.reportAction(4, 14);
                if (authTrack.login != null) {
                    String rawLogin = authTrack.requireLogin();
                    // Strip leading and trailing characters up to and including the space character
                    int end = rawLogin.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Trace for a five-character login whose first two characters and last
                    // character count as blank: start climbs to 2, the flag flips, end drops from
                    // 4 to 3 and stops there, and subSequence(2, 4) keeps the middle two.
                    while (start <= end) {
                        // The start index is checked until the first non-blank character is found,
                        // then the end index is checked moving backwards.
                        boolean blank = l_2.h(rawLogin.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                                // Continuing without moving start re-enters the loop, which now
                                // tests from the end.
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                    // For an all-blank login, start passes end, giving the range (length, length),
                    // so the result is an empty string and not an error.
                    login = rawLogin.subSequence(start, end + 1).toString();
                }
                int webViewInitMarker = WebViewActivity.INIT_MARKER;
                Environment environment = authTrack.getEnvironment();
                Context requireContext = passwordFragment.requireContext();
                ThemeMode themeMode = authTrack.properties.theme;
                Bundle bundle = new Bundle();
                bundle.putString("key-login", login);
                // Login may still be null here if the track had none; request code 102 is what the
                // fragment's result handling has to match.
                passwordFragment.startActivityForResult(WebViewActivity.Companion.createIntent(environment, requireContext, themeMode, 5, bundle), 102);
                return;
            case 3:
                // Cases 3 and 4 do the same thing for two fragments: they reopen social
                // registration with the fragment's current track.
                BaseDomikFragment passwordCreationFragment = (SocialRegPasswordCreationFragment) target;
                int passwordCreationRequestCode = SocialRegPasswordCreationFragment.REQUEST_CODE;
                // Goes back to social registration with the current track, which must be a
                // SocialRegistrationTrack or the cast fails.
                passwordCreationFragment.getZentavioActivity().getZentavioRouter().openSocialRegistration((SocialRegistrationTrack) passwordCreationFragment.currentTrack);
                return;
            case 4:
                BaseDomikFragment socialUsernameFragment = (SocialUsernameInputFragment) target;
                int usernameRequestCode = SocialUsernameInputFragment.REQUEST_CODE;
                socialUsernameFragment.getZentavioActivity().getZentavioRouter().openSocialRegistration((SocialRegistrationTrack) socialUsernameFragment.currentTrack);
                return;
        }
    }
}
