/*
 * Discards the response of unbindCard's poll and returns uh.u_2.a for every input, so callers of
 * unbindCard receive no data from the response.
 */
package bindings;

public final class UnbindCardMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final UnbindCardMapper INSTANCE = new UnbindCardMapper();

    public UnbindCardMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ii.l_2.f("$noName_0", (StatusFailure) obj);
        return uh.u_2.a;
    }
}
