/*
 * Starts the neo-phonish password-restore path from PasswordFragment. It turns the fragment's
 * current AuthTrack into a RegTrack of type NEOPHONISH_RESTORE_PASSWORD and asks the presenter to
 * request a registration SMS for it. Unlike the SMS and magic-link actions, no analytics event is
 * reported here.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.zentavio.identifier.RequestSmsRegistrationLambdaKt;

import c5.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;

import kotlinx.coroutines.i_2;

import kotlin.Unit;

public final class NeoPhonishRestoreReference extends FunctionReference implements Function0 {
    public NeoPhonishRestoreReference(Object obj) {
        super(0, obj, PasswordFragment.class, "onNeoPhonishRestore", "onNeoPhonishRestore()V", 0);
    }

    @Override
    public final Object invoke() {
        PasswordZentavioPresenter passwordZentavioPresenter;
        PasswordFragment passwordFragment = (PasswordFragment) this.receiver;
        passwordZentavioPresenter = (PasswordZentavioPresenter) passwordFragment.presenter;
        BaseTrack baseTrack = passwordFragment.currentTrack;
        Intrinsics.e("currentTrack", baseTrack);
        AuthTrack authTrack = (AuthTrack) baseTrack;
        passwordZentavioPresenter.getClass();
        // Every RegTrack field below is read from this copy rather than from authTrack, so
        // whatever copyWith(null, false) changes carries into the new track.
        AuthTrack copiedTrack = authTrack.copyWith(null, false);
        RegTrack.RegTrackType regTrackType = RegTrack.RegTrackType.NEOPHONISH_RESTORE_PASSWORD;
        // Track id, login, password, phone and country are carried over; the remaining
        // registration-only fields start null or false.
        RegTrack regTrack = new RegTrack(copiedTrack.properties, copiedTrack.trackId, copiedTrack.displayLogin, copiedTrack.password, copiedTrack.phoneNumber, null, null, null, copiedTrack.gccCountry, regTrackType, null, null, null, null, false, false);
        // The RegTrack goes to the registration SMS launcher, not to the sign-in SMS launcher used
        // by AuthorizeBySmsReference.
        RequestSmsRegistrationLambdaKt.launchRequestSmsRegistration(passwordZentavioPresenter, regTrack);
        return Unit.INSTANCE;
    }
}
