/*
 * Each call builds a fresh SocialUsernameInputFragment, whatever variant holds, and the caller
 * receives it as a plain Object.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputFragment;

import java.util.concurrent.Callable;

/**
 * Makes the social registration's screens after the password: 1 the name step.
 */
public final class PasswordCreationFactory implements Callable<Object> {
    public final int variant;

    public PasswordCreationFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call() {
        return new SocialUsernameInputFragment();
    }
}
