/*
 * Holds only the nested marker interface ServiceCallbackTarget, which declares no methods.
 */
package api;

public interface ApiClient {
    /**
     * A connected client that a ServiceCallback sends its request through.
     */
    interface ServiceCallbackTarget {
    }
}
