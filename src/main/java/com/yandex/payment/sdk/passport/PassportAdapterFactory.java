/*
 * Every create call returns a new FlagLoader as the AuthLauncher; the factory keeps no state
 * between calls.
 */
package com.yandex.payment.sdk.passport;

import app.auth.AuthLauncher;
import app.auth.FlagLoader;

/**
 * Makes the payment module's adapter to the account module; ixvolia/IxvoLiaHolder finds it by
 * reflection.
 */
public final class PassportAdapterFactory {
    public PassportAdapterFactory() {
    }

    public AuthLauncher create() {
        return new FlagLoader();
    }
}
