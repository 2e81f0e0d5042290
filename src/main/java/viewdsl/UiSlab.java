/*
 * Callers may call getRoot repeatedly for the same root.
 */
package viewdsl;

import android.view.View;

/**
 * A piece of UI that builds its root view once and hands it out.
 */
public interface UiSlab<V extends View> {
    V getRoot();
}
