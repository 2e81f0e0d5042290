/*
 * Carries the result of the suspicious-url use case as an immutable value with field-by-field
 * equality.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.net.Uri;

import com.yandex.passport.internal.Environment;

/**
 * Where a suspicious-enter warning sends the user: the profile page to change the password at
 * url, the url that ends the web flow, and the account's environment.
 */
public final class SuspiciousUrlAction {
    public final String url;
    public final Uri returnUrl;
    public final Environment environment;

    public SuspiciousUrlAction(String url, Uri returnUrl, Environment environment) {
        this.url = url;
        this.returnUrl = returnUrl;
        this.environment = environment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuspiciousUrlAction)) return false;
        SuspiciousUrlAction other = (SuspiciousUrlAction) o;
        // All three fields are compared with equals on this object's values, so none of them may
        // be null; a null field throws here.
        return url.equals(other.url) && returnUrl.equals(other.returnUrl) && environment.equals(other.environment);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31, so actions that are equal by
        // equals also have equal hashes.
        return (url.hashCode() * 31 + returnUrl.hashCode()) * 31 + environment.hashCode();
    }

    @Override
    public String toString() {
        return "SuspiciousUrlAction(url=" + url + ", returnUrl=" + returnUrl + ", environment=" + environment + ')';
    }
}
