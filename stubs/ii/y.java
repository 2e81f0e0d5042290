// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name, with element named a.
package ii;

import java.io.Serializable;

public final class y<T> implements Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
