/*
 * Creates a password fragment for an auth track on call, forwarding the allowSkip flag and passing
 * no error.
 */
package com.yandex.passport.internal.ui.domik;

import checks.NullChecks;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import java.util.concurrent.Callable;

public final class ZentavioPasswordRoute implements Callable {

    public final AuthTrack authTrack;
    /**
     * Passed unchanged as the second argument to PasswordFragment.Companion.newInstance.
     */
    public final boolean allowSkip;

    public ZentavioPasswordRoute(AuthTrack authTrack, boolean allowSkip) {
        this.authTrack = authTrack;
        this.allowSkip = allowSkip;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        NullChecks.checkParameter("$authTrack", authTrack);
        String tag = PasswordFragment.TAG;
        // Passing null as the error starts the screen without one, unlike ZentavioCallableTask
        // variant 0, which supplies an error.
        return PasswordFragment.Companion.newInstance(authTrack, this.allowSkip, null);
    }
}
