// Stand-in for com.google.android.gms.tasks.OnCompleteListener under its obfuscated name: a receives the completed task.
package i8;

public interface d_2<TResult> extends com.google.android.gms.tasks.OnCompleteListener<TResult> {
    void a(Task<TResult> task);

    @Override
    default void onComplete(com.google.android.gms.tasks.Task<TResult> task) {
        a(new Task<>(task));
    }
}
