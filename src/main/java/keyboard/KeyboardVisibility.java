/*
 * update writes visible only when the IME visibility read from the insets differs from it. observe
 * attaches screens to that one shared LiveData, which starts at FALSE.
 */
package keyboard;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Whether the soft keyboard shows: the host sets it from its window insets, screens observe it.
 */
public final class KeyboardVisibility {
    public static final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);

    private KeyboardVisibility() {
    }

    public static void observe(LifecycleOwner owner, Observer<? super Boolean> observer) {
        // Registers a wrapper around the observer, tied to the owner's lifecycle, so it is dropped
        // when the owner is destroyed.
        visible.observe(owner, observer::onChanged);
    }

    public static void update(WindowInsets insets) {
        boolean shown = WindowInsetsCompat.toWindowInsetsCompat(insets).isVisible(WindowInsetsCompat.Type.ime());
        if (!Boolean.valueOf(shown).equals(visible.getValue())) {
            // setValue must run on the main thread. FALSE plus insets showing the IME gives TRUE,
            // and the same insets again change nothing.
            visible.setValue(shown);
        }
    }
}
