/*
 * Android service that hands the system the binder of an Authenticator, creating the authenticator
 * lazily on the first bind from the process-wide component and reusing it for later binds.
 */
package com.yandex.passport.internal.core.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

/**
 * The service through which the system reaches the authenticator of the module's account type.
 */
public final class AuthenticationService extends Service {
    public Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Later binds skip this block, so the component is read only once per service instance.
        if (this.authenticator == null) {
            PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
            this.authenticator = new Authenticator(this, component.getAccountsRetriever(), component.getMasterTokenRevoker(),
                    component.getDatabaseHelper(), component.getClientTokenGettingInteractor());
        }
        return this.authenticator.getIBinder();
    }
}
