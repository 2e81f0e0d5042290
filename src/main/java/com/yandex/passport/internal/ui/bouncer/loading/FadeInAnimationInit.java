/*
 * Stateless fade-in step: for a ViewTarget it builds an alpha spec running from 0 to 1 and hands
 * it to the target's addSpec.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import animation.AlphaSpec;
import animation.AnimationSpec;
import animation.ViewTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimationInit extends Lambda implements Function1 {
    /**
     * A single shared instance is enough, because the lambda holds no state; ViewTargetsInit uses
     * it.
     */
    public static final FadeInAnimationInit instance = new FadeInAnimationInit();

    public FadeInAnimationInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewTarget viewTarget = (ViewTarget) obj;
        AlphaSpec alphaSpec = new AlphaSpec(0.0f, 1.0f, viewTarget);
        AnimationSpec animationSpec = new AnimationSpec(alphaSpec);
        viewTarget.addSpec.invoke(animationSpec);
        return Unit.INSTANCE;
    }
}
