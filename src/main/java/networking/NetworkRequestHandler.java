/*
 * Holder with two final fields that pairs the mobile-backend client with a flags repository. Both
 * are set once in the constructor and never checked for null.
 */
package networking;

import app.flags.FlagsRepository;

import mobilebackend.MobileBackend;

/**
 * The payment graph's request handler: the mobile-backend client with the flags store.
 */
public final class NetworkRequestHandler {
    public final MobileBackend network;
    public final FlagsRepository flagsStore;

    public NetworkRequestHandler(MobileBackend network, FlagsRepository flagsStore) {
        this.network = network;
        this.flagsStore = flagsStore;
    }
}
