/*
 * Checked exception whose fixed message says the single sign-on experiment is disabled.
 */
package com.yandex.passport.internal.sso;

public final class SsoExperimentDisabledException extends Exception {
    public SsoExperimentDisabledException() {
        super("Sso experiment disabled");
    }
}
