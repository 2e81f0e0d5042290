// Stands for Play Core's TaskCompletionSource (the Play Core task API is not served): a is its task.
package w9;

public class TaskCallback<T> {
    public final p<T> a = new p<>();

    public final boolean succeed(T result) {
        return a.complete(result, null);
    }

    public final boolean fail(Exception exception) {
        return a.complete(null, exception);
    }
}
