/*
 * A thin subclass that only passes its capacity on to AccountDispatcher.
 */
package cache;

import accounts.AccountDispatcher;

/**
 * The app-wide account-change dispatcher that every web screen registers with.
 */
public final class CacheHolder extends AccountDispatcher {

    public CacheHolder(int capacity) {
        super(capacity);
    }
}
