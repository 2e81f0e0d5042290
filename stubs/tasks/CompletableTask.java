// Stands for play-services-tasks' settable task under the members the app-set client calls; hands on to TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletableTask<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void setException(Exception e) {
        source.setException(e);
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        return source.getTask().continueWithTask(continuation);
    }
}
