// Stand-in for kotlin.collections.builders.ListBuilder under its obfuscated name: e is the backing builder of a sublist, d marks it built, m checks it is still mutable.
package wh;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class a_2<E> extends AbstractList<E> implements RandomAccess, Serializable {
    private final ArrayList<E> items = new ArrayList<>();
    public a_2<E> e;
    public boolean d;

    /**
     * Reads only d, so a sublist stays mutable after its backing builder e is built, while
     * ListBuilder also refuses changes once its root is built.
     */
    public void m() {
        if (this.d) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public void add(int index, E element) {
        m();
        this.items.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        m();
        return this.items.set(index, element);
    }

    @Override
    public E remove(int index) {
        m();
        return this.items.remove(index);
    }
}
