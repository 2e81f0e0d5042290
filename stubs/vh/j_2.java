// Stand-in for kotlin.collections.ArrayAsCollection under its obfuscated name: a read-only list over an array.
package vh;

import java.util.AbstractList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class j_2<T> extends AbstractList<T> {
    private final List<T> values;

    public j_2(T[] values) {
        this.values = ArraysKt.asList(values);
    }

    @Override
    public T get(int index) {
        return this.values.get(index);
    }

    @Override
    public int size() {
        return this.values.size();
    }
}
