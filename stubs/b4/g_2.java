// Stands for the view DSL's applyConstraints under its shrunk name: d fills a constraint set from the layout, runs the rules on it and applies it back.
package b4;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import layout.ConstraintScope;

public final class g_2 {
    private g_2() {
    }

    public static void d(ConstraintLayout layout, Function1 block) {
        ConstraintScope scope = new ConstraintScope();
        scope.clone(layout);
        block.invoke(scope);
        scope.applyTo(layout);
    }
}
