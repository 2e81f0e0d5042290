/*
 * Base class for following a state through broadcasts. While the tracker is marked registered or
 * has listeners, a StateReceiver for the filter is registered, and each intent it receives is
 * passed to the subclass's handleIntent. Callers change registered or listeners and then call
 * updateRegistration so the receiver matches that state. The receiver field is the only record of
 * whether one is currently registered.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

public abstract class BroadcastStateTracker<StateT> {
    public final Context context;
    public final IntentFilter filter;
    public final v5.b_2 stateSource;
    public final HashSet listeners = new HashSet();
    public StateReceiver receiver = null;
    public volatile boolean registered = false;

    public BroadcastStateTracker(v5.b_2 stateSource, IntentFilter intentFilter, Context context) {
        this.stateSource = stateSource;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Keeps the application context when there is one, so the tracker does not hold onto the
        // context it was given; the given context is used only when getApplicationContext returns
        // null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void handleIntent(Intent intent);

    public final void updateRegistration() {
        // A receiver is created only while the field is null, so repeated calls while listeners
        // exist never register a second one.
        if ((this.registered || !this.listeners.isEmpty()) && this.receiver == null) {
            StateReceiver newReceiver = new StateReceiver(this);
            this.receiver = newReceiver;
            this.context.registerReceiver(newReceiver, this.filter);
        }
        // Unregisters only when the tracker is not marked registered and has no listeners; if no
        // receiver exists, the call changes nothing.
        if (!this.registered && this.listeners.isEmpty()) {
            StateReceiver current = this.receiver;
            if (current != null) {
                this.context.unregisterReceiver(current);
                this.receiver = null;
            }
        }
    }
}
