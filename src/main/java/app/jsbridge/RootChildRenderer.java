/*
 * Turns one child node into its rendered text; the child is cast to JsNamespaceResolver, so any
 * other type fails with ClassCastException.
 */
package app.jsbridge;

public final class RootChildRenderer extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final RootChildRenderer INSTANCE = new RootChildRenderer();

    public RootChildRenderer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsNamespaceResolver jsNamespaceResolver = (JsNamespaceResolver) obj;
        ii.l_2.f("child", jsNamespaceResolver);
        return jsNamespaceResolver.render();
    }
}
