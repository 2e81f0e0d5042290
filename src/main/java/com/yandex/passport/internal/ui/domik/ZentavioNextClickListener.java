/*
 * One click handler for three next buttons, picked by listenerId. Id 3 submits the captcha answer,
 * 5 leaves the identifier step for registration, and 8 has the one-time-code step submit its code.
 * The target is cast only inside onClick. A mismatched id and target therefore fails with
 * ClassCastException on the click, and an id other than 3, 5 or 8 throws IllegalStateException.
 */
package com.yandex.passport.internal.ui.domik;

import android.text.TextUtils;
import android.view.View;

import com.yandex.passport.internal.analytics.AnalyticsFlow;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;

/**
 * The captcha (3), identifier (5) and one-time-code (8) steps' ids of the merged
 * push/NextButtonClickListener, moved out; target must be the step that id casts to.
 */
public final class ZentavioNextClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Object target;

    public ZentavioNextClickListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        switch (listenerId) {
            case 3:
                {
                    CaptchaFragment fragment = (CaptchaFragment) target;
                    // The click is reported before validation, so empty submissions are counted
                    // too.
                    fragment.statefulReporter.reportNextClick();
                    // The answer is taken exactly as typed, without trimming, so a lone space
                    // counts as non-empty and is submitted.
                    String answer = fragment.captchaEditText.getText().toString();
                    // An empty answer never reaches the server; it surfaces as the local
                    // "local.captcha_empty" error instead.
                    if (TextUtils.isEmpty(answer)) {
                        ((CaptchaViewModel) fragment.viewModel).errorEvent
                                .l(new AuthError("local.captcha_empty", 0));
                    } else {
                        ((CaptchaViewModel) fragment.viewModel)
                                .submitCaptcha(((AuthTrack) fragment.currentTrack)
                                .withAnalyticsFromValue(AnalyticsFromValue.CAPTCHA), answer, false);
                    }
                    return;
                }
            case 5:
                {
                    BaseDomikFragment fragment = (IdentifierFragment) target;
                    // Analytics flow is switched to registration before routing, so events from
                    // the next screen are attributed to registration.
                    fragment.statefulReporter.reportScreenEvent(2, 6);
                    fragment.statefulReporter.setFlow(AnalyticsFlow.registration);
                    ZentavioRouter zentavioRouter = fragment.getZentavioComponent().getZentavioRouter();
                    BaseTrack currentTrack = fragment.currentTrack;
                    // The current track must be an AuthTrack. Any other track, or a null one read
                    // through its fields below, throws before routing but after the analytics
                    // calls above have run.
                    AuthTrack authTrack = (AuthTrack) currentTrack;
                    // REGISTRATION marks an ordinary sign-up, as against the LOGIN_RESTORE origin
                    // that the identifier's restore button uses.
                    RegTrack.RegTrackType origin = RegTrack.RegTrackType.REGISTRATION;
                    // The registration track copies login, phone, country and names from the
                    // current auth track; the null and false slots start empty in the new track.
                    RegTrack regTrack = new RegTrack(authTrack.properties, authTrack.trackId, authTrack.login,
                            authTrack.maskedLogin, authTrack.phoneNumber, null, null, null, authTrack.country, origin,
                            authTrack.firstName, authTrack.lastName, null, null, false, authTrack.unsubscribeMailing);
                    // Unlike that restore path, this one copies maskedLogin too and routes through
                    // showRegistration rather than navigateToRegistration.
                    zentavioRouter.showRegistration(regTrack, true);
                    return;
                }
            case 8:
                {
                    TotpFragment fragment = (TotpFragment) target;
                    // All handling of the code is left to submitCode; unlike the captcha branch,
                    // this one reports no click first.
                    fragment.submitCode();
                    return;
                }
            default:
                throw new IllegalStateException("No click of id " + listenerId);
        }
    }
}
