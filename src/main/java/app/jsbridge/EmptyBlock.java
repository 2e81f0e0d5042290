/*
 * The block the RootNamespace constructor applies to each new root; invoke uses the root only in
 * an ii.l_2.f call.
 */
package app.jsbridge;

public final class EmptyBlock extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final EmptyBlock INSTANCE = new EmptyBlock();

    public EmptyBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ii.l_2.f("$this$null", (RootNamespace) obj);
        return uh.u_2.a;
    }
}
