/*
 * Immutable pair of uid and account name, either of which may be null. Builder has no setters and
 * always builds one with both null.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.internal.entities.Uid;

/**
 * What a web card is shown for: the account (uid and name) it belongs to, when there is one.
 */
public final class WebCardProperties {
    public final Uid uid;
    public final String accountName;

    public WebCardProperties(Uid uid, String accountName) {
        this.uid = uid;
        this.accountName = accountName;
    }

    public static final class Builder {
        public WebCardProperties build() {
            return new WebCardProperties(null, null);
        }
    }
}
