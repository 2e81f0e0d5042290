/*
 * Closed set of progress-indicator states: hidden, spinner only, or animation plus spinner. Each
 * variant only holds the views it needs; nothing here switches between the states.
 */
package app.splash;

import com.yandex.go.platform.ui.components.AnimationProgressView;
import com.yandex.go.platform.ui.components.SpinnerProgressView;

public abstract class ProgressState {

    /**
     * Carries both views, whereas SpinnerProgress carries only the spinner.
     */
    public static final class AnimatedProgress extends ProgressState {
        public final AnimationProgressView animationView;
        public final SpinnerProgressView spinnerView;

        public AnimatedProgress(AnimationProgressView animationProgressView, SpinnerProgressView spinnerProgressView) {
            this.animationView = animationProgressView;
            this.spinnerView = spinnerProgressView;
        }
    }

    public static final class HiddenProgress extends ProgressState {
    }

    public static final class SpinnerProgress extends ProgressState {
        public final SpinnerProgressView spinnerView;

        public SpinnerProgress(SpinnerProgressView spinnerProgressView) {
            this.spinnerView = spinnerProgressView;
        }
    }
}
