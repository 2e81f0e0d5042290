// Stands for the asset-delivery library's internal provider (Play asset delivery is not served): create makes the value.
package r9;

public interface Provider<T> {
    T create();
}
