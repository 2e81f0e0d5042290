// Stands for Play Core's task implementation (the Play Core task API is not served): a is its lock, b the listener
// queue, c the done flag, d the result, e the failure; a() is getResult, b() isSuccessful, c() hands a done task to
// the queued listeners.
package w9;

import java.util.ArrayDeque;

public final class p<T> extends PendingResult<T> {
    public final Object a = new Object();
    public final Queue<T> b = new Queue<>();
    public boolean c;
    public T d;
    public Exception e;

    public T a() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (e != null) {
                // A failure is wrapped in a plain RuntimeException in this stub, where Play Core's
                // task throws its RuntimeExecutionException.
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    public boolean b() {
        synchronized (a) {
            return c && e == null;
        }
    }

    public void c() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }

    boolean complete(T result, Exception failure) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            d = result;
            e = failure;
            a.notifyAll();
        }
        b.b(this);
        return true;
    }

    public static final class Queue<T> {
        private final ArrayDeque<g_2<T>> listeners = new ArrayDeque<>();

        public void a(g_2<T> listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        public void b(p<T> task) {
            while (true) {
                g_2<T> listener;
                synchronized (listeners) {
                    listener = listeners.poll();
                }
                if (listener == null) {
                    return;
                }
                listener.a(task);
            }
        }
    }
}
