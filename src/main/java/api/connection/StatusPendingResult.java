/*
 * A BasePendingResult built from a ConnectionRequest whose e method returns the given Status
 * unchanged as the result.
 */
package api.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ApiResult;
import api.ConnectionRequest;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ConnectionRequest request) {
        super(request);
    }

    @Override
    public final ApiResult e(Status status) {
        return status;
    }
}
