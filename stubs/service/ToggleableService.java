// Stands for Facebook's InAppPurchaseManager (com.facebook.appevents.iap): its enabled flag and startTracking.
package service;

import com.facebook.appevents.iap.InAppPurchaseManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleableService {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private ToggleableService() {
    }

    public static void start() {
        if (enabled.get()) {
            InAppPurchaseManager.enableAutoLogging();
        }
    }
}
