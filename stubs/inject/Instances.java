// Stands for dagger.internal.InstanceFactory: of/ofNullable are InstanceFactory.create/createNullable.
package inject;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class Instances<T> implements Factory<T>, Lazy<T> {
    private final Factory<T> instance;

    private Instances(Factory<T> instance) {
        this.instance = instance;
    }

    public static <T> Instances<T> of(T instance) {
        return new Instances<>(InstanceFactory.create(instance));
    }

    public static <T> Instances<T> ofNullable(T instance) {
        return new Instances<>(InstanceFactory.createNullable(instance));
    }

    @Override
    public T get() {
        return instance.get();
    }
}
