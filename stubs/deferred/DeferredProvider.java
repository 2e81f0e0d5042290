// Stands for the component runtime's OptionalProvider (package-private in firebase-components, its fields private): a provider whose value may be supplied later, once.
package deferred;

import app.runnables.AvailabilityHandler;

import inject.ValueProvider;

public final class DeferredProvider<T> implements ValueProvider<T> {
    public static final ValueProvider<Object> EMPTY = () -> null;

    public AvailabilityHandler<T> handler;
    public volatile ValueProvider<T> delegate;

    @SuppressWarnings("unchecked")
    public DeferredProvider(AvailabilityHandler<T> handler) {
        this.handler = handler;
        this.delegate = (ValueProvider<T>) (ValueProvider<?>) EMPTY;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
