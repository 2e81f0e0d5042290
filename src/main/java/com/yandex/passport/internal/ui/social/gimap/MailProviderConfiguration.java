/*
 * Serializable holder of one mail provider's code, set once in the constructor and never changed.
 */
package com.yandex.passport.internal.ui.social.gimap;

import java.io.Serializable;

/**
 * The mail provider that a mail login is handed over to (relogin through the provider's own
 * login); it goes back to the caller serialized, named by the provider's code.
 */
public final class MailProviderConfiguration implements Serializable {
    public final String providerCode;

    public MailProviderConfiguration(String providerCode) {
        this.providerCode = providerCode;
    }
}
