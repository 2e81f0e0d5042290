package com.yandex.passport.internal.interaction;

/**
 * An interaction that a screen model binds, so that its errors and progress reach the screen and
 * its work ends with the screen.
 */
public class AuthInteraction extends BaseInteraction {
}
