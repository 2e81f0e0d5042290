/*
 * Binds the superMegaInfoEnabled flag to a Feature, so isEnabled reports that flag's current
 * value.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

public final class MegaUserInfoFeature extends Feature {
    public MegaUserInfoFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.superMegaInfoEnabled);
    }
}
