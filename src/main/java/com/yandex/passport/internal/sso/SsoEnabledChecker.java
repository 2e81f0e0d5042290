/*
 * Decides whether single sign-on is on: a non-null ssoOverride from AuthProperties decides alone,
 * and otherwise the turnSsoOff flag read from FlagRepository decides.
 */
package com.yandex.passport.internal.sso;

import intrinsics.Intrinsics;
import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.AuthProperties;

public final class SsoEnabledChecker {

    public final AuthProperties properties;

    public final FlagRepository flagRepository;


    public SsoEnabledChecker(AuthProperties properties, FlagRepository flagRepository) {
        Intrinsics.checkNotNullParameter("properties", properties);
        Intrinsics.checkNotNullParameter("flagRepository", flagRepository);
        this.properties = properties;
        this.flagRepository = flagRepository;
    }

    public final boolean isEnabled() {
        Boolean ssoOverride = properties.ssoOverride;
        if (ssoOverride != null) {
            Intrinsics.checkNotNull(ssoOverride);
            // The override is inverted: true returns false and false returns true.
            return !ssoOverride.booleanValue();
        }
        BooleanFlag turnSsoOff = ZentavioFlags.turnSsoOff;
        // Enabled unless the flag reads true.
        return !this.flagRepository.getValue(turnSsoOff).booleanValue();
    }
}
