/*
 * Receives one fetch outcome: either the id with its scope, or the error.
 */
package velvotor;

public interface VelvoTorCallback {
    void onSuccess(String id, VelvoTorScope scope);

    void onFailure(Throwable error);
}
