// Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name.
package ii;

import kotlin.jvm.internal.Lambda;

public abstract class m_2<R> extends Lambda<R> {
    public m_2(int arity) {
        super(arity);
    }
}
