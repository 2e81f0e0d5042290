// Stand-in for androidx.collection.ArraySet under a shrunk name (the library class is final: delegates to it).
package compact;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

public final class CompactSet<E> extends AbstractSet<E> {
    private final ArraySet<E> set = new ArraySet<>();

    @Override
    public boolean add(E e) {
        return set.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
