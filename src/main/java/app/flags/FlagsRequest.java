/*
 * Pairs a RequestMapper, kept as the store, with the FlagsLoader that provides flag snapshots.
 */
package app.flags;

import app.async.RequestMapper;

public final class FlagsRequest {
    public final RequestMapper store;
    public final FlagsLoader flagsSource;

    public FlagsRequest(RequestMapper requestMapper, FlagsLoader flagsLoader) {
        this.store = requestMapper;
        this.flagsSource = flagsLoader;
    }
}
