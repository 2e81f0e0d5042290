/*
 * Immutable flag holder. Its shared DEFAULT, with socialEnabled true, is what
 * LoginProperties.socialProperties always holds.
 */
package com.yandex.passport.internal.properties;

/**
 * Whether a login flow offers the social accounts; they are offered unless a caller turns them off.
 */
public final class SocialProperties {
    public static final SocialProperties DEFAULT = new SocialProperties(true);

    public final boolean socialEnabled;

    public SocialProperties(boolean socialEnabled) {
        this.socialEnabled = socialEnabled;
    }
}
