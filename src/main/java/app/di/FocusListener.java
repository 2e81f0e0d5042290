/*
 * Reacts to view focus changes for a target chosen by type. For type 0 the target is a
 * WebAuthController, and gaining focus hands that controller's scope, the IO dispatcher and a new
 * WatcherFocusJob to kotlinx.coroutines.i_2.b. Losing focus does nothing, and neither does any
 * type other than 0.
 */
package app.di;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

import webauth.WatcherFocusJob;
import webauth.WebAuthController;

public final class FocusListener implements View.OnFocusChangeListener {
    // Selects which kind of target this listener serves.
    public final int type;
    public final Object target;

    public FocusListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // This cast throws ClassCastException if type 0 is paired with a target of any
                // other class.
                WebAuthController webAuthController = (WebAuthController) target;
                ii.l_2.f("$watcher", webAuthController);
                if (hasFocus) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    WatcherFocusJob job = new WatcherFocusJob(webAuthController, true, null);
                    kotlinx.coroutines.i_2.b(webAuthController.scope, dispatcher, job, 2);
                    return;
                }
                return;
        }
    }
}
