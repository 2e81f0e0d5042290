/*
 * Callable that builds the password step for the track when called, passing the stored error (null
 * for none) and false to PasswordFragment's factory.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

/**
 * Makes the password step for the track, showing the error (if any) that brought the user there.
 */
public final class PasswordErrorFragmentFactory implements Callable<Fragment> {
    public final int kind;
    public final AuthTrack track;
    public final AuthError error;

    public PasswordErrorFragmentFactory(int kind, AuthTrack track, AuthError error) {
        this.kind = kind;
        this.track = track;
        this.error = error;
    }

    @Override
    public Fragment call() {
        // A null error opens the plain step, the same one AuthRouter.goToPassword opens.
        return PasswordFragment.Companion.newInstance(track, false, error);
    }
}
