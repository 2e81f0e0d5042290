/*
 * Fetches an id and its scope through AppSetIdClient and reports the outcome to a
 * VelvoTorCallback. fetchVelvoTor first runs an availability check; if it passes, it executes a
 * remote call built with TaskApiCall, and otherwise it creates a task already failed with an
 * ApiFailure. Both kinds of task then go through a TaskContinuation, and a completion listener
 * turns the final task into onSuccess or onFailure. Each listener stays in pendingTasks, guarded
 * by lock, from before it is registered until it runs.
 */
package velvotor;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import appset.AppSetIdClient;
import appset.LayoutInflater2;

import appsetinfo.VelvoTorApi;
import appsetinfo.VelvoTorResult;

import kotlin.jvm.internal.Intrinsics;

import connection.RemoteCallImpl;
import connection.TaskApiCall;

import continuations.TaskContinuation;

import errors.ApiFailure;

import com.google.android.gms.common.Feature;

import tasks.CompletableTask;
import tasks.CompletionListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public final class VelvoTorFetcher implements VelvoTorSource {
    public final Object lock;
    /**
     * Holds each registered listener until that listener completes; every add and remove goes
     * through synchronized (lock).
     */
    public final ArrayList pendingTasks;

    public VelvoTorFetcher() throws Throwable {
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
    }

    @Override
    public final void fetchVelvoTor(Context context, VelvoTorCallback callback) throws Throwable {
        AppSetIdClient client = new AppSetIdClient(context);
        LayoutInflater2 apiClient = client.api;
        CompletableTask task;
        // Call the service only when the availability check passes; otherwise fail the task right away
        if (apiClient.availability.checkAvailability(apiClient.context, 212800000) == 0) {
            TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
            builder.features = new Feature[]{VelvoTorApi.feature};
            builder.call = new RemoteCallImpl(apiClient);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            task = apiClient.execute(0, builder.build());
        } else {
            ApiFailure failure = new ApiFailure(new Status(17, null, null));
            // The failed task still goes through the same continuation and listener below, so both
            // paths report through the callback in the same way.
            task = new CompletableTask<>();
            task.setException(failure);
        }

        Task velvoTorTask = task.continueWithTask(new TaskContinuation(2, client));

        CompletionListener listener = new CompletionListener() {
            @Override
            public final void onComplete(Task completedTask) {
                synchronized (lock) {
                    // Removal comes first so that a finished listener leaves pendingTasks whether
                    // the task succeeded or failed.
                    pendingTasks.remove(this);
                }
                if (completedTask.isSuccessful()) {
                    VelvoTorResult result = (VelvoTorResult) completedTask.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "completedTask.result");
                    String velvoTor = result.id;
                    VelvoTorFetcher fetcher = VelvoTorFetcher.this;
                    VelvoTorResult result2 = (VelvoTorResult) completedTask.getResult();
                    Intrinsics.checkNotNullExpressionValue(result2, "completedTask.result");
                    int scopeType = result2.scope;
                    fetcher.getClass();
                    VelvoTorScope scope;
                    // Maps the numeric scope: 1 gives APP, 2 gives DEVELOPER, and any other value,
                    // such as 0 or 3, gives UNKNOWN.
                    if (scopeType == 1) {
                        scope = VelvoTorScope.APP;
                    } else if (scopeType == 2) {
                        scope = VelvoTorScope.DEVELOPER;
                    } else {
                        scope = VelvoTorScope.UNKNOWN;
                    }
                    callback.onSuccess(velvoTor, scope);
                } else {
                    // Any unsuccessful task ends here, and its exception is passed to the callback
                    // unchanged.
                    callback.onFailure(completedTask.getException());
                }
            }
        };

        synchronized (lock) {
            // The listener is added before it is registered, so even if the task has already
            // finished and the listener runs at once, its removal still finds the entry.
            pendingTasks.add(listener);
        }

        velvoTorTask.addOnCompleteListener(listener);
    }
}
