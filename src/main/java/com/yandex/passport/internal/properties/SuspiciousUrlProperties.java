/*
 * Immutable options built either directly or through Builder. Builder refuses to build without uid
 * and browserUrl, while locale may stay null.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.internal.entities.Uid;

/**
 * What the page about a suspicious sign-in is opened with: the account, the frontend it lives on
 * and the top-level domain of the UI language.
 */
public final class SuspiciousUrlProperties {
    public final Uid uid;
    public final String browserUrl;
    public final String locale;

    public SuspiciousUrlProperties(Uid uid, String browserUrl, String locale) {
        this.uid = uid;
        this.browserUrl = browserUrl;
        this.locale = locale;
    }

    /**
     * Only uid has a setter; browserUrl and locale are set through the public fields before build
     * is called.
     */
    public static final class Builder {
        public Uid uid;
        public String browserUrl;
        public String locale;

        public Builder setUid(Uid uid) {
            this.uid = uid;
            return this;
        }

        /** Uid and frontend URL are required. */
        public SuspiciousUrlProperties build() {
            // Both values are checked in one condition, so the message names both even when only
            // one is missing.
            if (this.uid == null || this.browserUrl == null) {
                throw new IllegalStateException("uid and browserUrl are required");
            }
            return new SuspiciousUrlProperties(this.uid, this.browserUrl, this.locale);
        }
    }
}
