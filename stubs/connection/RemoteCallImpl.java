// Stands for Play services app-set's remote call to its service (play-services-appset is not served): no Play service is bound here, so the call ends as the library's API-unavailable failure (17).
package connection;

import appset.LayoutInflater2;

import com.google.android.gms.common.api.Status;

import errors.ApiFailure;

import tasks.CompletableTask;

public final class RemoteCallImpl {
    public final LayoutInflater2 client;

    public RemoteCallImpl(LayoutInflater2 client) {
        this.client = client;
    }

    public void accept(CompletableTask task) {
        // The client is never read, and every task fails at once.
        task.setException(new ApiFailure(new Status(17, "app set service not bound")));
    }
}
