package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * Whether the bouncer's login goes through the web flow, where phonish accounts sign in.
 */
public final class PhonishLoginFeature extends Feature {
    public PhonishLoginFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.featureSloth);
    }

    /** Whether the bouncer may take this request to the web flow (the flag is on). */
    public boolean isFallbackRequired(LoginProperties properties) {
        return isEnabled();
    }
}
