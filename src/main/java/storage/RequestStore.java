/*
 * An immutable box around one RequestFactory, set once at construction.
 */
package storage;

import app.async.RequestFactory;

/**
 * Hands the flags repository the factory of its file requests.
 */
public final class RequestStore {
    public final RequestFactory requestFactory;

    public RequestStore(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
