/*
 * Two-argument function, shared through the single INSTANCE, that reads both Value arguments as
 * booleans and returns their logical AND.
 */
package app.flags;

public final class BooleanAndLambda extends ii.m_2 implements kotlin.jvm.functions.Function2 {
    public static final BooleanAndLambda INSTANCE = new BooleanAndLambda();

    public BooleanAndLambda() {
        super(2);
    }

    @Override // hi.p
    public final Object invoke(Object obj, Object obj2) {
        Value a = (Value) obj;
        Value b = (Value) obj2;
        ii.l_2.f("a", a);
        ii.l_2.f("b", b);
        // Both values are read as booleans before the && runs, so b is read even when a is false.
        boolean asBoolean = a.asBoolean();
        boolean asBoolean2 = b.asBoolean();
        return asBoolean && asBoolean2;
    }
}
