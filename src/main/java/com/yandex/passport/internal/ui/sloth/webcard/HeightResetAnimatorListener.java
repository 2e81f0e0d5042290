/*
 * Listens to the tween started by WebCardSlab.animateToState and acts only when it ends. Cancel,
 * repeat and start just null-check the animator.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.animation.Animator;
import ii.Intrinsics;

public final class HeightResetAnimatorListener implements Animator.AnimatorListener {

    public final Integer heightOnEnd;
    public final WebCardSlab slab;

    public HeightResetAnimatorListener(Integer heightOnEnd, WebCardSlab webCardSlab) {
        this.heightOnEnd = heightOnEnd;
        this.slab = webCardSlab;
    }

    public final void onAnimationCancel(Animator animator) {
        Intrinsics.f("animator", animator);
    }

    public final void onAnimationEnd(Animator animator) {
        Intrinsics.f("animator", animator);
        Integer num = this.heightOnEnd;
        // A requested height of 0 means "fill the parent", so the stored state height becomes -1,
        // the match-parent value applied by applyBackground. ValueAnimator.cancel also calls
        // onAnimationEnd, so the reset still happens when a newer tween cancels this one. A null
        // or nonzero request leaves the state alone.
        if (num != null && num.intValue() == 0) {
            this.slab.state.height = -1;
        }
    }

    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.f("animator", animator);
    }

    public final void onAnimationStart(Animator animator) {
        Intrinsics.f("animator", animator);
    }
}
