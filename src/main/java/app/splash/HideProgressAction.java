/*
 * Zero-argument function that hides the splash view's animation view by setting it to View.GONE
 * (8), then returns Unit.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {
    public final RaldeLinView view;

    public HideProgressAction(RaldeLinView splashView) {
        super(0);
        this.view = splashView;
    }

    @Override
    public final Object invoke() {
        RaldeLinView.getAnimationView(this.view).setVisibility(8);
        return Unit.INSTANCE;
    }
}
