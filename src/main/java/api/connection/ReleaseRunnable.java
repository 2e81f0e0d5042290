/*
 * Runnable that, when run, calls handleConnected on its ApiConnection.
 */
package api.connection;

public final class ReleaseRunnable implements Runnable {
    public final ApiConnection task;

    public ReleaseRunnable(ApiConnection taskStatus) {
        this.task = taskStatus;
    }

    @Override
    public final void run() {
        this.task.handleConnected();
    }
}
