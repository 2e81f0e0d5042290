// Stands for the asset-delivery library's remote call run on the service connection (Play asset delivery is not
// served): callback is the task the call completes.
package r9;

import w9.TaskCallback;

public abstract class SessionTask implements Runnable {
    public final TaskCallback callback;

    public SessionTask(TaskCallback callback) {
        this.callback = callback;
    }
}
