// Stands for the transition library's TransitionManager: a() is beginDelayedTransition.
package q1;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class o_2 {
    private o_2() {
    }

    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
