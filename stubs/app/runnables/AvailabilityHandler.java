// Stands for the component runtime's Deferred.DeferredHandler under a shrunk name: told once a deferred value becomes available.
package app.runnables;

public interface AvailabilityHandler<T> extends com.google.firebase.inject.Deferred.DeferredHandler<T> {
}
