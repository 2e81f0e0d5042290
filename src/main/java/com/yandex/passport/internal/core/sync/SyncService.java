/*
 * Hands the system the binder of the process-wide sync adapter; onBind waits until PassportDi has
 * published the component.
 */
package com.yandex.passport.internal.core.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.passport.internal.di.PassportDi;

/**
 * The service through which the system runs the accounts' background sync.
 */
public final class SyncService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return PassportDi.getPassportProcessGlobalComponent().getSyncAdapter().getSyncAdapterBinder();
    }
}
