package com.yandex.passport.internal.push;

/**
 * Tells the account module's push messages apart; the graph hands it out under this name and the
 * content provider under {@link PushHelper}. Its bundle parsing is inlined where the messages arrive
 * (methods/performer/PushEventPerformer).
 */
public class PushPayloadFactory {
}
