/*
 * Fills two enum maps once, when the class is first loaded, with the social subtype of every
 * LoginProviderType: one map plain and one with the mail prefix. Each provider code is taken from
 * a throwaway SOCIAL SocialConfiguration, and both maps format it through
 * EventReporter2.Companion.socialSubtype.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.SocialConfiguration;

import java.util.EnumMap;
import java.util.Map;

/**
 * The "subtype" of the social reports: the provider's short name, with "mailish_" before it for a
 * mail provider; the maps give it by an account's provider.
 */
public final class AnalyticsSubtypes {
    /**
     * Static initialisers run in textual order, so Companion is already set when the static block
     * below calls it.
     */
    public static final Companion Companion = new Companion();
    public static final Map<LoginProviderType, String> socialSubtypes = new EnumMap<>(LoginProviderType.class);
    public static final Map<LoginProviderType, String> mailishSubtypes = new EnumMap<>(LoginProviderType.class);

    static {
        // Every constant gets an entry in both maps: a provider with code "x" maps to "x" in
        // socialSubtypes and to "mailish_x" in mailishSubtypes.
        for (LoginProviderType type : LoginProviderType.values()) {
            String code = new SocialConfiguration(type, SocialConfiguration.SocialConfigurationType.SOCIAL, null, false,
                    java.util.Collections.<String, String>emptyMap()).getProviderCode();
            socialSubtypes.put(type, Companion.getSubtype(code, false));
            mailishSubtypes.put(type, Companion.getSubtype(code, true));
        }
    }

    private AnalyticsSubtypes() {
    }

    public static final class Companion {
        private Companion() {
        }

        public String getSubtype(String providerCode, boolean isMail) {
            return EventReporter2.Companion.socialSubtype(providerCode, isMail);
        }
    }
}
