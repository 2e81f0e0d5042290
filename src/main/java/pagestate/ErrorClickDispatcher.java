/*
 * Click listener whose id selects the action and whose two untyped slots carry the objects that
 * action needs. A click with any id other than 0 does nothing.
 */
package pagestate;

import android.content.Intent;
import android.view.View;

/**
 * Click listener of the error screen's action; id 0 opens the store page of the system web view.
 */
public final class ErrorClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object first;
    public final Object second;

    public ErrorClickDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // For id 0, first must be an Intent or null and second must be an ErrorController, or the
        // casts throw. A null intent turns the click into a no-op, and a non-null one is started
        // from the container's context.
        if (id == 0) {
            Intent intent = (Intent) first;
            ErrorController errorController = (ErrorController) second;
            if (intent != null) {
                errorController.container.getContext().startActivity(intent);
            }
        }
    }
}
