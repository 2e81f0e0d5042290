/*
 * Zero-argument callback whose invoke has no side effect and simply returns u_2.a; INSTANCE holds
 * a ready-made one.
 */
package com.yandex.passport.internal.ui.common.web;

import kotlin.jvm.functions.Function0;
import ii.m_2;

import uh.u_2;

public final class EmptyAction extends m_2 implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return u_2.a;
    }
}
