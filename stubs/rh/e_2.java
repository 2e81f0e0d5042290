// Stands for dagger.internal.InstanceFactory: a() is InstanceFactory.create (a provider of one given instance).
package rh;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class e_2<T> implements Factory<T>, Lazy<T> {
    private final Factory<T> instance;

    private e_2(Factory<T> instance) {
        this.instance = instance;
    }

    public static <T> e_2<T> a(T instance) {
        return new e_2<>(InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return instance.get();
    }
}
