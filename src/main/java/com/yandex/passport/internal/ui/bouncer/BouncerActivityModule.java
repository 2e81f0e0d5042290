/*
 * Holds the bouncer activity and the LoginProperties read from a bundle. A null bundle leaves
 * loginProperties null, while a non-null bundle without a "passport-login-properties" parcelable
 * makes construction throw IllegalStateException.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.util.ClassLoaders;

import ii.l_2;

public final class BouncerActivityModule {

    public final BouncerActivity activity;
    public final LoginProperties loginProperties;

    public BouncerActivityModule(BouncerActivity bouncerActivity, Bundle bundle) {
        l_2.f("bouncerActivity", bouncerActivity);
        this.activity = bouncerActivity;
        LoginProperties loginProperties = null;
        if (bundle != null) {
            // The class loader is set before getParcelable so that the LoginProperties class can
            // be resolved while unmarshalling.
            bundle.setClassLoader(ClassLoaders.get());
            loginProperties = (LoginProperties) bundle.getParcelable("passport-login-properties");
            if (loginProperties == null) {
                throw new IllegalStateException("Bundle has no ".concat(LoginProperties.class.getSimpleName()).toString());
            }
        }
        this.loginProperties = loginProperties;
    }
}
