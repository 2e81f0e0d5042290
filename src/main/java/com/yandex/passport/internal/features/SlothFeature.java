/*
 * Ties the sloth web flows to the featureSloth flag; isFallbackRequired ignores the
 * LoginProperties it receives and returns the flag, so every request gets the same answer.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * Whether the login screens run as web flows (sloth) rather than native ones.
 */
public final class SlothFeature extends Feature {
    public SlothFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.featureSloth);
    }

    /** Whether the bouncer may take this request to the web flow (the flag is on). */
    public boolean isFallbackRequired(LoginProperties properties) {
        return isEnabled();
    }
}
