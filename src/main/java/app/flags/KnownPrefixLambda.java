/*
 * Single shared function that FlagsResponseHandler uses to transform each flag key, building the
 * result from the "known." string and the key before validation.
 */
package app.flags;

public final class KnownPrefixLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final KnownPrefixLambda INSTANCE = new KnownPrefixLambda();

    public KnownPrefixLambda() {
        super(1);
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        String key = (String) obj;
        ii.l_2.f("key", key);
        return ii.l_2.l("known.", key);
    }
}
