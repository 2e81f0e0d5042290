// Stands for androidx.lifecycle.Observer: a() is onChanged.
package androidx.lifecycle;

public interface v_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
