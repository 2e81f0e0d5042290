/*
 * Pairs a read-only view of a list with a byte array; the static field is a shared empty read-only
 * list.
 */
package ck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List c = Collections.unmodifiableList(new ArrayList<>());
    public final List a;
    public final byte[] b;

    public b_2(ArrayList items, byte[] bytes) {
        this.a = Collections.unmodifiableList(items);
        this.b = bytes;
    }
}
