/*
 * Runs PasswordFragment's magic-link action as a bound zero-argument callable. It logs a screen
 * event through the fragment's stateful reporter, rebuilds the fragment's current AuthTrack as a
 * ZentavioTrack, and starts the presenter's magicLinkInteraction with it. The receiver given at
 * construction must be a PasswordFragment whose presenter is a PasswordZentavioPresenter and whose
 * currentTrack is an AuthTrack, or the casts throw ClassCastException.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;

import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class AuthorizeByMagicLinkReference extends FunctionReference implements Function0 {
    public AuthorizeByMagicLinkReference(Object obj) {
        super(0, obj, PasswordFragment.class, "onAuthorizeByMagicLink", "onAuthorizeByMagicLink()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseTrack baseTrack;
        PasswordFragment passwordFragment = (PasswordFragment) this.receiver;
        ZentavioStatefulReporter statefulReporter = passwordFragment.statefulReporter;
        // Reports event code 30 against whichever screen the reporter holds as current, with an
        // empty parameter map. This runs before the track is read, so the event is logged even if
        // a later cast fails.
        statefulReporter.reportScreenEvent(statefulReporter.currentScreen, 30, MapsKt.emptyMap());
        PasswordZentavioPresenter passwordZentavioPresenter = (PasswordZentavioPresenter) passwordFragment.presenter;
        baseTrack = passwordFragment.currentTrack;
        Intrinsics.e("currentTrack", baseTrack);
        AuthTrack authTrack = (AuthTrack) baseTrack;
        passwordZentavioPresenter.getClass();
        // The AuthTrack is rebuilt as a ZentavioTrack, carrying over properties, track id, login,
        // password and phone; every other field is null or false.
        ZentavioTrack zentavioTrack = new ZentavioTrack(authTrack.properties, authTrack.trackId, authTrack.login, authTrack.password, authTrack.phoneNumber, null, null, false, null, null, null, null, null);
        passwordZentavioPresenter.magicLinkInteraction.start(zentavioTrack);
        // Function0 must return an Object, so Unit.INSTANCE stands for "no value".
        return Unit.INSTANCE;
    }
}
