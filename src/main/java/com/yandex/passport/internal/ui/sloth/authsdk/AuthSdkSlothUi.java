package com.yandex.passport.internal.ui.sloth.authsdk;

import android.view.View;

/**
 * The auth-SDK screen: the root view of its sloth slab.
 */
public final class AuthSdkSlothUi {
    public final AuthSdkSlothSlab slab;

    public AuthSdkSlothUi(AuthSdkSlothSlab slab) {
        ii.l_2.f("slab", slab);
        this.slab = slab;
    }

    public final View getRoot() {
        return slab.content.getValue().getUi().getRoot();
    }
}
