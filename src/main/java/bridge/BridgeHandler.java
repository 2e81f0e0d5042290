/*
 * A single-method interface; the call's parameters arrive as an array of strings.
 */
package bridge;

/**
 * Answers one method that page scripts call: the page's callback id and the call's parameters.
 */
public interface BridgeHandler {
    void invoke(String callbackId, String[] params);
}
