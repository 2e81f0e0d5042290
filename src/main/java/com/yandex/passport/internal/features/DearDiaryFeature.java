/*
 * Binds the dearDiary flag to a Feature whose isEnabled reads it from the repository.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

public final class DearDiaryFeature extends Feature {
    public DearDiaryFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.dearDiary);
    }
}
