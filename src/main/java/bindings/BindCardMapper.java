/*
 * Turns a BindingIdResult into a BindResponse that carries its bindingId and a null second value;
 * bindNewCard maps its polled result through the shared INSTANCE.
 */
package bindings;

public final class BindCardMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final BindCardMapper INSTANCE = new BindCardMapper();

    public BindCardMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BindingIdResult status = (BindingIdResult) obj;
        ii.l_2.f("response", status);
        return new BindResponse(status.bindingId, null);
    }
}
