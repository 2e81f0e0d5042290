/*
 * Wraps one one-time-code login as a Callable so it can run off the screen's thread; call hands
 * the track and code to the interaction and returns its result.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;

import java.util.concurrent.Callable;

/** The background step of the one-time code screen: the login with the code typed. */
public final class AuthTask implements Callable<ZentavioResult> {
    public final TotpLoginInteraction interaction;
    public final AuthTrack track;
    public final String otp;

    public AuthTask(TotpLoginInteraction interaction, AuthTrack track, String otp) {
        this.interaction = interaction;
        this.track = track;
        this.otp = otp;
    }

    @Override
    public ZentavioResult call() {
        return this.interaction.authorize(this.track, this.otp);
    }
}
