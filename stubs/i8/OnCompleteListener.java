// Stand-in for com.google.android.gms.tasks.OnCompleteListener that hands the task on as an i8.Task.
package i8;

public interface OnCompleteListener<TResult> extends com.google.android.gms.tasks.OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);

    @Override
    default void onComplete(com.google.android.gms.tasks.Task<TResult> task) {
        onComplete(new Task<>(task));
    }
}
