/*
 * A StringKey fixed to the name extra and shared through INSTANCE, so writer and reader agree on
 * the slot.
 */
package com.yandex.passport.internal.methods;

/** The other key a client id is written under (ClientIdMethod mode 1): the "extra" that SendAuthToTrack reads (ExtraMethod). */
public final class ClientIdAlternativeKey extends StringKey {
    public static final ClientIdAlternativeKey INSTANCE = new ClientIdAlternativeKey();

    public ClientIdAlternativeKey() {
        super("extra");
    }
}
