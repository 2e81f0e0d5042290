/*
 * A renderable namespace node that maps the remaining dotted-name segments to a JsHandler.
 */
package app.jsbridge;

import java.util.List;

public interface JsNamespaceResolver extends JsRenderable {
    JsHandler resolve(List<String> list);
}
