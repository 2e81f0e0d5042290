/*
 * Targets-builder step that wraps one view in a ViewTarget tied to the builder's scope and applies
 * the shared fade-in to it.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.view.View;

import animation.TargetsBuilder;
import animation.ViewTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewTargetsInit extends Lambda implements Function1 {
    public final View view;

    public ViewTargetsInit(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        TargetsBuilder targetsBuilder = (TargetsBuilder) obj;
        View view = this.view;
        FadeInAnimationInit fadeInAnimationInit = FadeInAnimationInit.instance;
        // The target is created with the builder's scope, and FadeInAnimationInit then adds its
        // alpha spec through that target's addSpec.
        fadeInAnimationInit.invoke(new ViewTarget(view, targetsBuilder.scope));
        return Unit.INSTANCE;
    }
}
