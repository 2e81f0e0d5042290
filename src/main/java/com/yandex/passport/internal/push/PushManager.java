/*
 * The single entry point for each delivered push; implementations receive null for messages that
 * are not the accounts'.
 */
package com.yandex.passport.internal.push;

import payload.PushPayload;

/**
 * Takes the push messages handed to the account module; a null payload is a message of someone
 * else.
 */
public interface PushManager {
    void handle(PushPayload pushPayload);
}
