/*
 * Immutable holder for one UnconsumedCalls instance given at construction.
 */
package api.connection;

public final class ClientHolder {
    public final UnconsumedCalls client;
    public ClientHolder(UnconsumedCalls client) {
        this.client = client;
    }
}
