/*
 * Creates a new fragment on each call, with the class chosen by type. Type 0 gives CallFragment
 * and type 1 gives AccountPullingFragment.
 */
package com.yandex.passport.internal.ui.domik.call;

import com.yandex.passport.internal.ui.domik.lite.AccountPullingFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class FragmentFactory implements Callable {
    public final int type;

    public FragmentFactory(int type) {
        this.type = type;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return new CallFragment();
            case 1:
                return new AccountPullingFragment();
            // Any type other than 0 or 1, including negative values, yields a PasswordFragment.
            default:
                return new PasswordFragment();
        }
    }
}
