// Stands for the asset-delivery library's provider of a ready instance (Play asset delivery is not served).
package r9;

public final class InstanceProvider<T> implements Provider<T> {
    private final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T create() {
        return instance;
    }
}
