// Stands for the asset-delivery library's lazy value (Play asset delivery is not served).
package r9;

public interface ResultFuture<T> {
    T get();
}
