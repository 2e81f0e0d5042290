/*
 * Adapts a TaskCall to the call queue by completing a TaskSource instead of a result object. The
 * constructor rejects priority 2 when the call auto-resolves missing features. runTask executes
 * the call with the connection's client. A DeadObjectException is rethrown. Any other
 * RemoteException becomes a status-19 Status and then a StatusException from ExceptionFactory. A
 * RuntimeException becomes the task's exception directly. Required features and the auto-resolve
 * flag come straight from the call. setResultPending records the task source in the tracker's
 * pendingTasks and adds a TaskRemovalListener to its task.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.Feature;
import errors.ExceptionFactory;
import kotlinx.coroutines.h0_2;
import services.ServiceApi;
import services.StatusException;
import tasks.TaskSource;

public final class TaskCallAdapter<ResultT> extends FeatureAwareCall {
    public final TaskCall<Object, ResultT> call;
    public final TaskSource<ResultT> taskSource;
    public final h0_2 scope;

    public TaskCallAdapter(int priority, TaskCall<Object, ResultT> call, TaskSource<ResultT> taskSource, h0_2 scope) {
        super(priority);
        // The message names priority 2 as a best-effort write; such a call may not also ask for
        // missing features to be auto-resolved.
        if (priority == 2 && call.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
        this.taskSource = taskSource;
        this.call = call;
        this.scope = scope;
    }

    @Override
    public final void failWithStatus(Status status) {
        this.scope.getClass();
        StatusException exception = ExceptionFactory.fromStatus(status);
        this.taskSource.setException(exception);
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection<?> connection) {
        return this.call.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection<?> connection) {
        return this.call.features;
    }

    @Override
    public final void runTask(ApiConnection<?> connection) throws DeadObjectException {
        TaskSource<ResultT> taskSource = this.taskSource;
        try {
            this.call.execute((ServiceApi.Client) connection.client, taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            // Goes through failWithStatus, so a remote failure reaches the task as a
            // StatusException rather than as the raw RemoteException.
            failWithStatus(BaseCallAdapter.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    @Override
    public final void setResultPending(CallTracker tracker, boolean pending) {
        tracker.pendingTasks.put(this.taskSource, Boolean.valueOf(pending));
        this.taskSource.task.addCompletionListener(new TaskRemovalListener(tracker, this.taskSource));
    }

}
