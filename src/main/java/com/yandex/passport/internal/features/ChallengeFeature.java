/*
 * Ties the challenge on account change to the challengeOnAccountChange flag, which
 * Feature.isEnabled reads each time it is called.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * Whether changing the current account first asks the user to pass a challenge.
 */
public final class ChallengeFeature extends Feature {
    public ChallengeFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.challengeOnAccountChange);
    }
}
