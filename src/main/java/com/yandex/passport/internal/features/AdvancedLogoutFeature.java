/*
 * Ties the advanced logout sheet to the advancedLogout flag; isEnabled, inherited from Feature,
 * reads that flag on every call.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * Whether logout offers the advanced sheet (log out of this app or of all apps).
 */
public final class AdvancedLogoutFeature extends Feature {
    public AdvancedLogoutFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.advancedLogout);
    }
}
