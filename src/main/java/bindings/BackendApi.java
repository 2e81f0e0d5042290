/*
 * Holds the one ApiCaller given to its constructor, shared by whatever reads client.
 */
package bindings;

/**
 * The payment backend's requests that the payment sheet makes through one client.
 */
public final class BackendApi {
    public final ApiCaller client;

    public BackendApi(ApiCaller client) {
        this.client = client;
    }
}
