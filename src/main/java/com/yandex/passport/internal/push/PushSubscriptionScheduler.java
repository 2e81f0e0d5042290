/*
 * Holds the dispatchers, the preferences and a lazily created scheduler for push subscription
 * work. unsubscribe only clears the account's push flag in its per-uid storage.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.Lazy;

/**
 * Holds what scheduling the push subscription of the accounts needs: the dispatchers, the stored
 * preferences and, created on first use, the scheduler.
 */
public final class PushSubscriptionScheduler {
    public final DispatcherProvider dispatchers;
    public final PreferenceStorage preferenceStorage;
    public final Lazy scheduler;

    public PushSubscriptionScheduler(DispatcherProvider dispatchers, PreferenceStorage preferenceStorage, Lazy scheduler) {
        this.dispatchers = dispatchers;
        this.preferenceStorage = preferenceStorage;
        this.scheduler = scheduler;
    }

    /** The account's push subscription is dropped: it no longer counts as subscribed. */
    public final void unsubscribe(PassportAccount account) {
        PreferenceStorage.UidStorage storage = preferenceStorage.forUid(account.getUid());
        // This is the same flag slot PushSubscriber reads in isSubscribed. No request is sent and
        // no stored subscription is removed, so only local state changes.
        storage.pushDelegate.setValue(storage, PreferenceStorage.UidStorage.delegatedProperties[1], Boolean.FALSE);
    }
}
