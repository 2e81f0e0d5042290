/*
 * Used as the per-child transform in the joinTo calls of NamedNamespace and RootNamespace: each
 * child is cast to JsNamespaceResolver, and its render output becomes the joined text.
 */
package app.jsbridge;

public final class NamespaceChildRenderer extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final NamespaceChildRenderer INSTANCE = new NamespaceChildRenderer();

    public NamespaceChildRenderer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsNamespaceResolver jsNamespaceResolver = (JsNamespaceResolver) obj;
        ii.l_2.f("child", jsNamespaceResolver);
        return jsNamespaceResolver.render();
    }
}
