/*
 * Holds a BaseCallAdapter key, an integer client id and an ApiHandle in public final fields that
 * are set once by the constructor.
 */
package api.connection;

import api.ApiHandle;

public final class ApiRegistration {
    public final BaseCallAdapter clientKey;
    public final int clientId;
    public final ApiHandle<?> api;

    public ApiRegistration(BaseCallAdapter clientKey, int clientId, ApiHandle<?> api) {
        this.clientKey = clientKey;
        this.clientId = clientId;
        this.api = api;
    }
}
