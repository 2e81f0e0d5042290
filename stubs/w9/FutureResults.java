// Stands for Play Core's Tasks.await (the Play Core task API is not served).
package w9;

import java.util.concurrent.ExecutionException;

public final class FutureResults {
    private FutureResults() {
    }

    public static <T> T await(PendingResult<T> result) throws ExecutionException, InterruptedException {
        p<T> task = (p<T>) result;
        synchronized (task.a) {
            while (!task.c) {
                task.a.wait();
            }
            if (task.e != null) {
                throw new ExecutionException(task.e);
            }
            return task.d;
        }
    }
}
