// Stands for the component runtime's lazy value provider under a shrunk name (firebase-components' inject.Provider).
package inject;

public interface ValueProvider<T> extends com.google.firebase.inject.Provider<T> {
}
