/*
 * Zero-argument callback holding one layout.ConstraintBuilder that, on every invoke, passes 0 to
 * its d and then c methods before returning u_2.a.
 */
package com.yandex.passport.internal.ui.common.web;

import kotlin.jvm.functions.Function0;
import ii.m_2;

import uh.u_2;

public final class WebViewResetAction extends m_2 implements Function0 {
    /**
     * Final, so each action always works on the builder given at construction.
     */
    public final layout.ConstraintBuilder target;

    public WebViewResetAction(layout.ConstraintBuilder target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        layout.ConstraintBuilder target = this.target;
        // Sets both values of the target back to 0
        target.d(0);
        target.c(0);
        return u_2.a;
    }
}
