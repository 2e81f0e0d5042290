// Stands for Play services app-set's task continuation (play-services-appset is not served): kind 2 turns an API-unavailable failure (17) into the app-scoped local id, as the library does.
package continuations;

import appset.AppSetIdClient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation<Object, Task<Object>> {
    public final int kind;
    public final Object owner;

    public TaskContinuation(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (kind == 2 && !task.isSuccessful() && task.getException() instanceof ApiException
                && ((ApiException) task.getException()).getStatusCode() == 17) {
            return (Task) ((AppSetIdClient) owner).localId();
        }
        return task;
    }
}
