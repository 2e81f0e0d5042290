// Stands for com.google.android.gms.common.api.GoogleApiClient; b_2 is its ConnectionCallbacks under the shrunk method names.
package f7;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class d_2 extends GoogleApiClient {

    /** H is onConnected, s is onConnectionSuspended. */
    public interface b_2 extends GoogleApiClient.ConnectionCallbacks {
        void H(Bundle connectionHint);

        void s(int cause);

        @Override
        default void onConnected(Bundle connectionHint) {
            H(connectionHint);
        }

        @Override
        default void onConnectionSuspended(int cause) {
            s(cause);
        }
    }
}
