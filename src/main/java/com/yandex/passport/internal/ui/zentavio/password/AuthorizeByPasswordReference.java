/*
 * Handles a password submission from PasswordFragment. It records the submit, reads the typed
 * password and the native-to-browser checkbox from the view holder, and stores the checkbox value
 * back into the fragment's currentTrack. It then starts one of two presenter coroutines, chosen by
 * whether the track already has a display login.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.zentavio.identifier.AuthorizeByPasswordLambdaKt;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;

import c5.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import ii.Intrinsics;

import kotlinx.coroutines.i_2;

import kotlin.Unit;

/**
 * Bound reference to PasswordFragment.onAuthorizeByPassword; the receiver must be a
 * PasswordFragment.
 */
public final class AuthorizeByPasswordReference extends FunctionReference implements Function0 {
    public AuthorizeByPasswordReference(Object obj) {
        super(0, obj, PasswordFragment.class, "onAuthorizeByPassword", "onAuthorizeByPassword()V", 0);
    }

    @Override
    public final Object invoke() {
        PasswordViewHolder view;
        PasswordFragment passwordFragment = (PasswordFragment) this.receiver;
        passwordFragment.statefulReporter.reportPasswordSubmit();
        view = passwordFragment.viewHolder;
        Intrinsics.c(view);
        // viewHolder is re-read before each use instead of being kept in a local. This action
        // therefore has to run while the fragment's view holder exists.
        String password = view.editPassword.getText().toString();
        view = passwordFragment.viewHolder;
        Intrinsics.c(view);
        boolean nativeToBrowser = view.checkboxNativeToBrowser.isChecked();
        AuthTrack authTrack = ((AuthTrack) passwordFragment.currentTrack).withNativeToBrowser(nativeToBrowser);
        // Only the checkbox change is saved on the fragment. The password-bearing copy built below
        // goes to the presenter but is never stored in currentTrack.
        passwordFragment.currentTrack = authTrack;
        PasswordZentavioPresenter passwordZentavioPresenter = (PasswordZentavioPresenter) passwordFragment.presenter;
        AuthTrack trackWithPassword = authTrack.withPassword(password);
        passwordZentavioPresenter.getClass();
        // With a null displayLogin the track goes to IdentifierViewModel.launchTrackCoroutine.
        // Otherwise password authorization is launched directly. Both paths receive the same track
        // carrying the typed password.
        if (trackWithPassword.displayLogin == null) {
            IdentifierViewModel.launchTrackCoroutine(passwordZentavioPresenter, trackWithPassword);
        } else {
            AuthorizeByPasswordLambdaKt.launchAuthorizeByPassword(passwordZentavioPresenter, trackWithPassword);
        }
        return Unit.INSTANCE;
    }
}
