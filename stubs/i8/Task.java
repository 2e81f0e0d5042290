// Stand-in for com.google.android.gms.tasks.Task under its obfuscated members: l is isSuccessful, h getResult, g getException, b addOnCompleteListener.
package i8;

public final class Task<TResult> {
    public final com.google.android.gms.tasks.Task<TResult> a;

    public Task(com.google.android.gms.tasks.Task<TResult> task) {
        this.a = task;
    }

    public boolean l() {
        return a.isSuccessful();
    }

    public TResult h() {
        return a.getResult();
    }

    public Exception g() {
        return a.getException();
    }

    public Task<TResult> b(d_2<TResult> listener) {
        a.addOnCompleteListener(listener);
        return this;
    }
}
