/*
 * Wraps one view that already exists as a three-argument view factory, so it can go through code
 * that expects a function from a context and two style ints to a view; every call returns that
 * same instance.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantViewFactory extends Lambda implements Function3 {
    public final View view;

    public ConstantViewFactory(View view) {
        super(3);
        this.view = view;
    }

    @Override
    public final Object invoke(Object c, Object obj2, Object obj3) {
        Context ctx = (Context) c;
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return this.view;
    }
}
