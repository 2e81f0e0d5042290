/*
 * Supplies the password step for a router entry: every call to call builds a new lite registration
 * ChoosePasswordFragment, so no two entries ever share one fragment instance.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import java.util.concurrent.Callable;

/**
 * Makes the password step that a router entry shows: 2 the lite registration's password.
 */
public final class ChoosePasswordScreenFactory implements Callable<Object> {
    public final int variant;

    public ChoosePasswordScreenFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Returns a fresh fragment each time it is called, which lets the router recreate the step
     * without reusing a fragment that may already be attached.
     */
    @Override
    public Object call() {
        return new com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment();
    }
}
