/*
 * Holds four fixed social provider configurations and the flag repository that callers read to
 * decide which of the four to show. Each configuration is built once when the class loads, with
 * null as the factory's second argument, and is never rebuilt. Every instance of the class sees
 * the same four objects. Only the repository belongs to an instance.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * The providers of the identifier screen's social buttons, in the layout's order (VK, Facebook,
 * Google, OK); the flag repository tells which buttons are on.
 */
public final class SocialConfigurations {
    /**
     * A static field, shared by all instances, so this configuration is built only once for the
     * whole process.
     */
    public static final SocialConfiguration FIRST = SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_VKONTAKTE, null);
    public static final SocialConfiguration SECOND = SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_FACEBOOK, null);
    public static final SocialConfiguration THIRD = SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_GOOGLE, null);
    public static final SocialConfiguration FOURTH = SocialConfiguration.SocialConfigurationFactory.create(LoginProviderType.SOCIAL_ODNOKLASSNIKI, null);
    public final FlagRepository flagRepository;

    public SocialConfigurations(FlagRepository flagRepository) {
        this.flagRepository = flagRepository;
    }
}
