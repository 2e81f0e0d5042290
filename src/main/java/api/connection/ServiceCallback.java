package api.connection;

import android.os.RemoteException;

import api.ApiClient;

/**
 * Implementations carry out a single remote request for a client.
 */
public interface ServiceCallback<T, U> {
    /**
     * Sends a request through the given client.
     *
     * @param client   the client to dispatch from
     * @param response a listener to notify when complete
     * @throws RemoteException if the remote call fails
     */
    void sendRequest(ApiClient.ServiceCallbackTarget client, Object response) throws RemoteException;
}
