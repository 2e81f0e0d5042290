/*
 * Binds the turnImaginaryChildrenOn flag to a Feature, so isEnabled reports that flag's current
 * value.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

public final class ChildrenInfoFeature extends Feature {
    public ChildrenInfoFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.turnImaginaryChildrenOn);
    }
}
