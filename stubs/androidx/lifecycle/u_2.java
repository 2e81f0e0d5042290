// Stands for androidx.lifecycle.MutableLiveData: k() is setValue, l() is postValue, e() is observe.
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public void l(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
