// Stands for the component runtime's Deferred.DeferredHandler: told once a deferred value becomes available.
package app.runnables;

import inject.ValueProvider;

public interface AvailabilityHandler<T> {
    void handle(ValueProvider<T> provider);
}
