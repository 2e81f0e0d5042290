// Stands for the list-adapter library's binder of one item (the maker's UI library is not served).
package u3;

public interface ItemBinder<T> {
    void bind(T item);
}
