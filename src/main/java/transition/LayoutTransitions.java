/*
 * Wraps beginDelayedTransition, which records the scene root's current state and animates the
 * changes made before the next frame.
 */
package transition;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Animates the next layout change of a view group.
 */
public final class LayoutTransitions {
    private LayoutTransitions() {
    }

    // A null transition takes the platform's default one.
    public static void beginDelayed(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
