/*
 * Pairs a view with a callback that appends an AnimationSpec to the given animator's list. A spec
 * added after start has run is not part of the set that start already played.
 */
package animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A view being animated; addSpec hands its specs to the animator.
 */
public final class ViewTarget {
    public final View view;
    public final Function1<AnimationSpec, Unit> addSpec;

    public ViewTarget(View view, AnimatorImpl scope) {
        this.view = view;
        this.addSpec = spec -> {
            scope.specs.add(spec);
            return Unit.INSTANCE;
        };
    }
}
