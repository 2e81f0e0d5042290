/*
 * Builds and plays a group of alpha animations. Specs reach the list when a ViewTarget's addSpec
 * runs, since it appends to this animator's package-visible list. start then makes one
 * ObjectAnimator per spec and plays them all at once in a single AnimatorSet. Each call to start
 * builds a new set from the specs present at that moment.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Collects the specs of its targets and plays them together over one duration.
 */
public final class AnimatorImpl implements Animator {
    final List<AnimationSpec> specs = new ArrayList<>();
    /**
     * Stays 300 ms unless setDuration runs before start; the set's duration overrides that of each
     * child animator.
     */
    private long duration = 300;

    public final void targets(Function1 block) {
        block.invoke(new TargetsBuilder(this));
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public final void start() {
        List<android.animation.Animator> animators = new ArrayList<>();
        for (AnimationSpec spec : specs) {
            AlphaSpec alpha = spec.alpha;
            View view = alpha.target.view;
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, alpha.from, alpha.to));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.start();
    }
}
