/*
 * Keeps the provider and the link it was built with. m is created together with the view model, so
 * it already exists before any result is posted to it.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import androidx.lifecycle.u_2;

import com.yandex.passport.internal.account.CurrentAccountProvider;

/**
 * The view model of the link screen: the current-account reader i, the link k it was opened with,
 * and m, where the link's accounts step posts its result.
 */
public final class b_2 {
    public final CurrentAccountProvider i;

    public final Uri k;

    public final u_2<a_2> m = new u_2<>();

    public b_2(CurrentAccountProvider i, Uri k) {
        this.i = i;
        this.k = k;
    }
}
