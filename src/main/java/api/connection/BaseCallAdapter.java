/*
 * Base for queued API calls: each carries a fixed priority, and subclasses define how to run
 * against an ApiConnection, how to record pending state in a CallTracker, and how to fail with
 * either a RuntimeException or a Status. The static helper turns a RemoteException into a
 * status-19 Status whose message is "SimpleName: message".
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BaseCallAdapter {
    public final int priority;

    public BaseCallAdapter(int priority) {
        this.priority = priority;
    }

    public static Status statusFromRemoteException(RemoteException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        int length = simpleName.length();
        // The capacity is the name length plus 2 for ": " plus the message length, where
        // String.valueOf counts a null message as "null", which is what append writes. For
        // example, "IOException" with the message "x" gives 11 + 2 + 1 = 14.
        StringBuilder builder = new StringBuilder(length + 2 + String.valueOf(localizedMessage).length());
        builder.append(simpleName);
        builder.append(": ");
        builder.append(localizedMessage);
        return new Status(19, null, builder.toString());
    }

    public abstract void runTask(ApiConnection<?> connection) throws DeadObjectException;

    public abstract void setResultPending(CallTracker tracker, boolean pending);

    public abstract void failWithException(RuntimeException exception);

    public abstract void failWithStatus(Status status);
}
