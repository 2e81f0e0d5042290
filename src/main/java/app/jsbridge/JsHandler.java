/*
 * One bridged JavaScript call: handle gets the call's id and string arguments.
 */
package app.jsbridge;

public interface JsHandler {
    void handle(String str, String[] strArr);
}
