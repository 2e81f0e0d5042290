/*
 * The two ways a logout can end a session. LogoutModelImpl maps DROP_CLIENT_TOKEN to the logout
 * use case and DROP_X_TOKEN to finding the master account and deleting it from the device.
 */
package com.yandex.passport.internal.ui.challenge.logout;

/**
 * What a logout drops: only this application's client token, or the account's X token, which
 * signs it out of every sibling application on the device.
 */
public enum LogoutBehaviour {
    DROP_CLIENT_TOKEN,
    DROP_X_TOKEN
}
