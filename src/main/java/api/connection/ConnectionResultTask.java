/*
 * Locked task that, when run, passes its stored ConnectionResult to handleConnectionResult on the
 * owner of its ButtonBinder; the ConnectingState goes to the LockedTask constructor.
 */
package api.connection;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionResultTask extends LockedTask {
    public final ButtonBinder manager;
    public final ConnectionResult result;

    public ConnectionResultTask(ButtonBinder manager, ConnectingState lifecycle, ConnectionResult result) {
        super(lifecycle);
        this.manager = manager;
        this.result = result;
    }

    @Override
    @GuardedBy("mLock")
    public final void run() {
        this.manager.owner.handleConnectionResult(this.result);
    }
}
