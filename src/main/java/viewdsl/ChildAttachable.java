/*
 * Implementers supply only attach, and addChild, attachView and a all forward to it.
 */
package viewdsl;

import android.view.View;

/**
 * A builder that takes the views created inside it as its children.
 */
public interface ChildAttachable {
    void attach(View view);

    default void addChild(View view) {
        attach(view);
    }

    default void attachView(View view) {
        attach(view);
    }

    default void a(View view) {
        attach(view);
    }
}
