/*
 * Shared one-argument function that takes a Boolean and ignores it; the cast fails if the argument
 * is not a Boolean.
 */
package payform.ui.input;

public final class NoOpBooleanLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final NoOpBooleanLambda INSTANCE = new NoOpBooleanLambda();

    public NoOpBooleanLambda() {
        super(1);
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return uh.u_2.a;
    }
}
