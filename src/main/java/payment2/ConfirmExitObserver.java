/*
 * Forwards each LiveData value to the screen's exit-panel visibility; Boolean.TRUE.equals makes a
 * null value hide the panel just as false does.
 */
package payment2;

import androidx.lifecycle.Observer;

/**
 * A confirm-exit screen's exit data: true shows the exit panel over the content, false hides it.
 */
public final class ConfirmExitObserver implements Observer<Boolean> {
    public final BaseConfirmExitFragment<?, ?> screen;

    public ConfirmExitObserver(BaseConfirmExitFragment<?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void onChanged(Boolean visible) {
        screen.setConfirmExitVisible(Boolean.TRUE.equals(visible));
    }
}
