/*
 * Starts a binding from one string and returns a pending promise; bindCard passes it the value
 * that cardBinder.prepare produced.
 */
package bindings;

import async.PendingPromise;

public interface BindingApi {
    PendingPromise bind(String sbpId);
}
