/*
 * Runs PasswordFragment's sign-in-by-SMS action. It logs screen event code 31 for the reporter's
 * current screen, then passes the fragment's currentTrack, cast to AuthTrack, to the presenter's
 * SMS launch helper. The receiver must be a PasswordFragment with a PasswordZentavioPresenter and
 * an AuthTrack as its current track.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.zentavio.identifier.SendEnterBySmsLambdaKt;

import c5.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;

import kotlinx.coroutines.i_2;

import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class AuthorizeBySmsReference extends FunctionReference implements Function0 {
    public AuthorizeBySmsReference(Object obj) {
        super(0, obj, PasswordFragment.class, "onAuthorizeBySms", "onAuthorizeBySms()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseTrack baseTrack;
        PasswordFragment passwordFragment = (PasswordFragment) this.receiver;
        ZentavioStatefulReporter statefulReporter = passwordFragment.statefulReporter;
        // Logging comes first, so the event is recorded even when the cast of the track below
        // throws.
        statefulReporter.reportScreenEvent(statefulReporter.currentScreen, 31, MapsKt.emptyMap());
        PasswordZentavioPresenter passwordZentavioPresenter = (PasswordZentavioPresenter) passwordFragment.presenter;
        baseTrack = passwordFragment.currentTrack;
        Intrinsics.e("currentTrack", baseTrack);
        // The track is passed as it is. Unlike the magic-link action, it is not rebuilt as another
        // track type.
        AuthTrack authTrack = (AuthTrack) baseTrack;
        passwordZentavioPresenter.getClass();
        // The SMS request runs in the presenter's scope on Dispatchers.IO, so it stops when
        // that scope is cancelled.
        SendEnterBySmsLambdaKt.launchSendEnterBySms(passwordZentavioPresenter, authTrack);
        // Function0 must return an Object, so Unit.INSTANCE stands for "no value".
        return Unit.INSTANCE;
    }
}
