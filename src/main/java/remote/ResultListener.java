/*
 * Bridges a binder status callback to a Task: onResult, called from the remote side, settles the
 * TaskCompletionSource given at construction.
 */
package remote;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder the remote side answers through; its status completes the pending task.
 */
public final class ResultListener extends IStatusCallback.Stub {
    public final TaskCompletionSource<Void> task;

    public ResultListener(TaskCompletionSource<Void> task) {
        this.task = task;
    }

    @Override
    public final void onResult(Status status) {
        // A successful status sets a null result. Any other status fails the task with an
        // ApiException built from that status.
        TaskUtil.setResultOrApiException(status, null, this.task);
    }
}
