/*
 * Pairs a worker's details with the task that runs it. result is null until a caller stores the
 * future returned by task.start(); nothing in this class sets it.
 */
package app.worker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One scheduled piece of work: the worker's details, the task that does it and, once started, the
 * future of its result.
 */
public final class WorkSpec {
    public static final String TAG = "WorkRunnable";

    public final Details details;
    public final Task task;
    public ListenableFuture result;

    /**
     * Neither argument is checked for null.
     */
    public WorkSpec(Details details, Task task) {
        this.details = details;
        this.task = task;
    }

    public static final class Details {
        /** The worker's class name. */
        public final String name;

        public Details(String name) {
            this.name = name;
        }
    }

    public interface Task {
        /** Starts the work; the future completes with its result. */
        ListenableFuture start();
    }
}
