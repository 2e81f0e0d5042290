/*
 * Top of the JavaScript bridge tree. findHandler splits a dotted function name and hands the rest
 * to the child that matches its first segment. render emits every top-level child separated by a
 * newline. The root has no name of its own, which getFullName reports as null.
 */
package app.jsbridge;

import java.util.LinkedHashMap;
import java.util.List;

public final class RootNamespace implements ScopeNode, JsRenderable {
    public final LinkedHashMap children;

    public RootNamespace() {
        this(null);
    }

    // The argument is ignored; the empty block is always applied.
    public RootNamespace(Object block) {
        EmptyBlock emptyBlock = EmptyBlock.INSTANCE;
        ii.l_2.f("block", emptyBlock);
        this.children = new LinkedHashMap();
        emptyBlock.invoke(this);
    }

    @Override
    public final String getFullName() {
        // Null marks the root; a NamedNamespace with a null prefix renders as a window property.
        return null;
    }

    @Override
    public final LinkedHashMap getChildren() {
        return this.children;
    }

    @Override
    public final String render() {
        StringBuilder sb = new StringBuilder();
        kotlin.collections.CollectionsKt.joinTo(this.children.values(), sb, "\n", "", "", -1, "...", NamespaceChildRenderer.INSTANCE);
        String result = sb.toString();
        ii.l_2.e("builder.toString()", result);
        return result;
    }

    public final JsHandler findHandler(String str) {
        ii.l_2.f("functionName", str);
        // Example: "pridetia.app.openLinkInBrowser" splits into ["pridetia", "app",
        // "openLinkInBrowser"]; "pridetia" picks the child, and the other two segments go to its
        // resolve.
        List parts = kotlin.text.StringsKt.split(str, new String[]{"."}, false, 0);
        if (parts.isEmpty()) {
            return EmptyJsHandler.INSTANCE;
        }
        JsNamespaceResolver jsNamespaceResolver = (JsNamespaceResolver) this.children.get(parts.get(0));
        if (jsNamespaceResolver == null) {
            return EmptyJsHandler.INSTANCE;
        }
        return jsNamespaceResolver.resolve(parts.subList(1, parts.size()));
    }
}
