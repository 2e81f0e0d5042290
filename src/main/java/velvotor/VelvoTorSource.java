/*
 * Contract for fetching an id; the outcome reaches the given VelvoTorCallback instead of being
 * returned.
 */
package velvotor;

import android.content.Context;

public interface VelvoTorSource {
    void fetchVelvoTor(Context context, VelvoTorCallback callback) throws Throwable;
}
