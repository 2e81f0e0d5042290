/*
 * Wraps an a_2 call for the queue. runTask hands the call the connection's client through m and
 * reports errors as a Status through n. A RemoteException gives status code 8 with the exception's
 * message. A DeadObjectException also gives code 8 but is then rethrown. Any RuntimeException
 * becomes status code 10 with the message "SimpleName: message". setResultPending records the call
 * in the tracker's pendingResults map and attaches an ItemClickListener to it.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a_2;

import services.Result;
import services.ServiceApi;

public final class BaseCallHandler<A extends a_2<? extends Result, Object>> extends BaseCallAdapter {
    public final A call;

    public BaseCallHandler(int priority, A call) {
        super(priority);
        this.call = call;
    }

    @Override
    public final void failWithStatus(Status status) {
        // An IllegalStateException from n is swallowed, so reporting a failure never throws out of
        // this method.
        try {
            this.call.n(status);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        int capacity = simpleName.length() + 2 + String.valueOf(localizedMessage).length();
        String message = new StringBuilder(capacity).append(simpleName).append(": ").append(localizedMessage).toString();
        Status status = new Status(10, null, message);
        try {
            this.call.n(status);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void runTask(ApiConnection<?> connection) throws DeadObjectException {
        try {
            A call = this.call;
            ServiceApi.Client client = (ServiceApi.Client) connection.client;
            call.getClass();
            try {
                call.m(client);
            } catch (DeadObjectException e) {
                // DeadObjectException is a subclass of RemoteException, so it must be caught
                // first; the call is failed and the exception is rethrown so the caller learns the
                // binder is gone.
                call.n(new Status(8, null, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e) {
                call.n(new Status(8, null, e.getLocalizedMessage()));
            }
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }

    @Override
    public final void setResultPending(CallTracker tracker, boolean pending) {
        // TaskCallAdapter follows the same pattern but records task sources in pendingTasks
        // instead.
        tracker.pendingResults.put(this.call, Boolean.valueOf(pending));
        this.call.c(new ItemClickListener(tracker, this.call));
    }

}
