/*
 * A leaf of the page's namespace tree. resolve gives the handler only when no path segments
 * remain, and any deeper path gets the shared empty handler. render emits a property whose
 * function forwards its arguments along with fullName. JSONObject.quote escapes fullName so that
 * quotes in it cannot break the script, but name is inserted as is.
 */
package app.jsbridge;

import java.util.List;

import org.json.JSONObject;

/**
 * One function of the page's API: resolves to its handler and renders the JS stub that calls it
 * through the native interface.
 */
public final class JsFunction implements JsNamespaceResolver {
    public final String name;
    public final String fullName;
    public final JsHandler handler;

    public JsFunction(String name, String fullName, JsHandler handler) {
        this.name = name;
        this.fullName = fullName;
        this.handler = handler;
    }

    @Override
    public final JsHandler resolve(List<String> list) {
        return list.isEmpty() ? handler : EmptyJsHandler.INSTANCE;
    }

    @Override
    public final String render() {
        return name + ": function() { return window.__pridetia.call(" + JSONObject.quote(fullName) + ", arguments); }";
    }
}
