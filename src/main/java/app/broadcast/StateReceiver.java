/*
 * Broadcast receiver that forwards every intent it receives to its owning tracker's handleIntent
 * and ignores the context argument.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateReceiver extends BroadcastReceiver {
    public final BroadcastStateTracker owner;

    public StateReceiver(BroadcastStateTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.handleIntent(intent);
    }
}
