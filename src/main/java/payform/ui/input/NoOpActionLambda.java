/*
 * Shared zero-argument function that does nothing when invoked, for places that need a callback
 * but no action.
 */
package payform.ui.input;

public final class NoOpActionLambda extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public static final NoOpActionLambda INSTANCE = new NoOpActionLambda();

    public NoOpActionLambda() {
        super(0);
    }

    @Override // hi.a_2
    public final Object invoke() {
        return uh.u_2.a;
    }
}
