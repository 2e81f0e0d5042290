/*
 * Locked task that, when run, reports a connection suspension with cause 1 to its
 * ConnectionAdapter.
 */
package api.connection;

public final class ConnectionRetryTask extends LockedTask {
    public final ConnectionAdapter owner;

    public ConnectionRetryTask(ConnectionAdapter owner, ConnectionState state) {
        super(state);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onConnectionSuspended(1);
    }

}
