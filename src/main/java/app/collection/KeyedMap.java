/*
 * Keeps keys[0..size) strictly ascending with values in the matching slots, so get and put use
 * binary search and valueAt reads in key order.
 */
package app.collection;

import java.util.Arrays;

/**
 * Values by long key, kept sorted by key; size and valueAt walk them in key order.
 */
public final class KeyedMap<V> {
    public long[] keys = new long[8];
    public Object[] values = new Object[8];
    public int size;

    @SuppressWarnings("unchecked")
    public final V get(long key, V defaultValue) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        return index >= 0 ? (V) values[index] : defaultValue;
    }

    public final void put(long key, V value) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // binarySearch returns minus the insertion point minus one when the key is absent, so ~
        // recovers the point. With keys [3, 7], put(5) gets -2, then 1, and 7 shifts right to give
        // [3, 5, 7].
        index = ~index;
        // Capacity doubles when full: 8, 16, 32.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    @SuppressWarnings("unchecked")
    public final V valueAt(int index) {
        return (V) values[index];
    }
}
