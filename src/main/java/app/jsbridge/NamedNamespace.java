/*
 * A named level in the JavaScript bridge tree. resolve walks the remaining name segments down
 * through the children. render writes this level and its children as a JavaScript object literal.
 * Children are kept in insertion order, which fixes both the lookup keys and the rendered order.
 */
package app.jsbridge;

import java.util.LinkedHashMap;
import java.util.List;

public final class NamedNamespace implements ScopeNode, JsNamespaceResolver {
    /**
     * Keyed by segment name; the values must be JsNamespaceResolver, since resolve and the child
     * renderer cast them.
     */
    public final LinkedHashMap children;
    public final String fullName;
    public final String name;
    public final String prefix;

    public NamedNamespace(String name, String prefix) {
        ii.l_2.f("name", name);
        this.name = name;
        this.prefix = prefix;
        this.children = new LinkedHashMap();
        // Example: name "storage" with prefix "pridetia.private" gives fullName
        // "pridetia.private.storage"; a null prefix leaves just "storage", while an empty prefix
        // is still joined, giving ".storage".
        if (prefix != null) {
            String qualifiedName = prefix + "." + name;
            if (qualifiedName != null) {
                name = qualifiedName;
            }
        }
        this.fullName = name;
    }

    @Override
    public final String getFullName() {
        return this.fullName;
    }

    @Override
    public final LinkedHashMap getChildren() {
        return this.children;
    }

    @Override
    public final JsHandler resolve(List<String> list) {
        ii.l_2.f("splitName", list);
        // A path that stops at a namespace has no handler to run.
        if (list.isEmpty()) {
            return EmptyJsHandler.INSTANCE;
        }
        JsNamespaceResolver jsNamespaceResolver = (JsNamespaceResolver) this.children.get(list.get(0));
        if (jsNamespaceResolver == null) {
            return EmptyJsHandler.INSTANCE;
        }
        // Example: ["read"] looks up "read" here and passes the empty rest to that child, which
        // decides the handler.
        return jsNamespaceResolver.resolve(list.subList(1, list.size()));
    }

    @Override
    public final String render() {
        StringBuilder sb = new StringBuilder();
        String str = this.prefix;
        // A namespace without a prefix is assigned to window.
        if (str == null || str.length() == 0) {
            // Example: name "pridetia" with no prefix opens with "window.pridetia={"; a child
            // namespace opens with "name: {" inside its parent.
            sb.append("window." + this.name + "={\n");
        } else {
            sb.append(this.name + ": {\n");
        }
        // Children render in insertion order separated by ",\n"; a limit of -1 means none are cut,
        // so "..." is never added.
        kotlin.collections.CollectionsKt.joinTo(this.children.values(), sb, ",\n", "", "", -1, "...", NamespaceChildRenderer.INSTANCE);
        sb.append("\n}");
        String result = sb.toString();
        ii.l_2.e("builder.toString()", result);
        return result;
    }
}
