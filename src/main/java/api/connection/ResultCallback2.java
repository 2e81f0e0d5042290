/*
 * Connection-failure listener tied to one API key index. Every failure is forwarded to the
 * ClientAutoManager's onClientFailed together with that index. The constructor accepts an
 * ApiClientImpl but stores it as a plain ApiClient.
 */
package api.connection;

import com.google.android.gms.common.ConnectionResult;

import services.ApiClient;

public final class ResultCallback2 implements ApiClient.ConnectionFailedListener {

    public final ClientAutoManager manager;
    public final int apiKeyIndex;
    public final ApiClient client;
    public final ApiClient.ConnectionFailedListener callback;

    public ResultCallback2(ClientAutoManager manager, int apiKeyIndex, ApiClientImpl client, ApiClient.ConnectionFailedListener callback) {
        this.manager = manager;
        this.apiKeyIndex = apiKeyIndex;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        String strObj = String.valueOf(result);
        new StringBuilder(strObj.length() + 27).append("beginFailureResolution for ").append(strObj);
        // The manager receives the index fixed at construction with each result, so it can tell
        // which of its entries failed.
        this.manager.onClientFailed(result, this.apiKeyIndex);
    }

}
