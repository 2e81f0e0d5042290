// Stands for Play Core's queued completion listener (the Play Core task API is not served): a hands the done task to
// the listener on its executor.
package w9;

import java.util.concurrent.Executor;

public final class g_2<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public g_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(p<T> task) {
        executor.execute(() -> listener.b(task));
    }
}
