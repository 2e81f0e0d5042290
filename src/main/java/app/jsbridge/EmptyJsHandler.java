/*
 * Fallback returned for unresolved function names; handle takes no action on the request.
 */
package app.jsbridge;

public final class EmptyJsHandler implements JsHandler {
    public static final EmptyJsHandler INSTANCE = new EmptyJsHandler();

    @Override
    public final void handle(String str, String[] strArr) {
        ii.l_2.f("promiseId", str);
    }
}
