package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * Whether the login screens run as web flows (sloth) rather than native ones.
 */
public final class SlothFeature extends Feature {
    public SlothFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.featureSloth);
    }
}
