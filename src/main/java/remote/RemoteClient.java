/*
 * Adds access to the bound service's IInterface on top of ApiClient.ServiceCallbackTarget.
 */
package remote;

import android.os.IInterface;

import api.ApiClient;

/**
 * A connected client whose bound service interface a request is sent through.
 */
public interface RemoteClient extends ApiClient.ServiceCallbackTarget {
    IInterface getServiceInterface();
}
