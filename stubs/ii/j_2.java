// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its obfuscated name; b is the bound receiver.
package ii;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class j_2 extends FunctionReferenceImpl {
    protected final Object b;

    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.b = NO_RECEIVER;
    }

    public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
