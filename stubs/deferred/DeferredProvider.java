// Stands for the component runtime's OptionalProvider (package-private in firebase-components, its fields private): a provider whose value may be supplied later, once.
package deferred;

import app.runnables.AvailabilityHandler;

import com.google.firebase.inject.Provider;

public final class DeferredProvider<T> implements Provider<T> {
    public static final Provider<Object> EMPTY = () -> null;

    public AvailabilityHandler<T> handler;
    public volatile Provider<T> delegate;

    @SuppressWarnings("unchecked")
    public DeferredProvider(AvailabilityHandler<T> handler) {
        this.handler = handler;
        this.delegate = (Provider<T>) (Provider<?>) EMPTY;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
