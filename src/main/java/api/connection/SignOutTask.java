/*
 * Disconnects the client of the held ApiConnection, giving a reason built from the client's fully
 * qualified class name followed by " disconnecting because it was signed out."
 */
package api.connection;

import services.ServiceApi;

public final class SignOutTask implements Runnable {
    public final ManagerHolder owner;

    public SignOutTask(ManagerHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        ServiceApi.Client client = this.owner.owner.client;
        String name = client.getClass().getName();
        client.disconnect(name + " disconnecting because it was signed out.");
    }
}
