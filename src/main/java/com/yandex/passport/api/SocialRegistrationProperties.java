package com.yandex.passport.api;

/**
 * Options of registering through a social network, handed in with the login properties.
 */
public interface SocialRegistrationProperties {
}
