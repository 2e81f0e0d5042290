/*
 * Each call builds a fresh screen: variant 2 gives a TurboAuthFragment, and any other value, not
 * only 0, gives a SocialRegPasswordCreationFragment.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.ui.domik.turbo.TurboAuthFragment;

import java.util.concurrent.Callable;

/**
 * Makes the screen that a router entry shows: 0 the social registration's login and password
 * step, 2 the turbo login.
 */
public final class SocialRegScreenFactory implements Callable<Object> {
    public final int variant;

    public SocialRegScreenFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call() {
        return variant == 2 ? new TurboAuthFragment() : new SocialRegPasswordCreationFragment();
    }
}
