/*
 * Receives service-binding results for one API while a ConnectingState is connecting, and holds
 * that state only through a weak reference. Each result must arrive on the API client's looper
 * thread. The listener takes the state's lock and acts only while the state is at step 0. There, a
 * result whose f() is false is reported as a failure together with the API and the autoManage
 * flag. After that, the state proceeds if it is ready.
 */
package api.connection;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import base.BaseClient;
import internal.Checks;
import services.ServiceApi;

public final class ConnectionResultListener implements BaseClient.ProgressReportCallbacks {
    public final boolean autoManage;
    public final WeakReference<ConnectingState> managerRef;
    public final ServiceApi<?> api;

    public ConnectionResultListener(ConnectingState manager, ServiceApi<?> api, boolean autoManage) {
        this.managerRef = new WeakReference<>(manager);
        this.api = api;
        this.autoManage = autoManage;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        ConnectingState lockedManager = this.managerRef.get();
        // If the state has already been garbage collected, the result is dropped silently.
        if (lockedManager == null) {
            return;
        }

        Checks.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == lockedManager.stateHolder.apiClient.looper);
        Lock lock = lockedManager.lock;
        lock.lock();
        try {
            // Results that arrive once the state has left step 0 are ignored, though the lock is
            // still released in finally.
            if (lockedManager.isAtStep(0)) {
                if (!result.f()) {
                    lockedManager.reportFailure(result, this.api, this.autoManage);
                }
                if (lockedManager.isReadyToProceed()) {
                    lockedManager.proceed();
                }
            }
        } finally {
            lock.unlock();
        }
    }

}
