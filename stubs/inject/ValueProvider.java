// Stands for the component runtime's lazy value provider (com.google.firebase.inject.Provider; not in the pom).
package inject;

public interface ValueProvider<T> {
    T get();
}
