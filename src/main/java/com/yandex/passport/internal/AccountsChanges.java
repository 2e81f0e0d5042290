/*
 * Groups the uids that were added, updated and removed since the last backup; hasChanges tells a
 * caller whether there is anything to act on.
 */
package com.yandex.passport.internal;

import com.yandex.passport.internal.entities.Uid;

import java.util.List;

/**
 * What changed in the stored accounts since the last backup: the uids of the accounts added,
 * updated and removed.
 */
public final class AccountsChanges {
    public final List<Uid> added;
    public final List<Uid> updated;
    public final List<Uid> removed;

    public AccountsChanges(List<Uid> added, List<Uid> updated, List<Uid> removed) {
        this.added = added;
        this.updated = updated;
        this.removed = removed;
    }

    public boolean hasChanges() {
        // All three lists must be non-null. A single uid in any of them, such as one removed
        // account, is enough to return true.
        return !this.added.isEmpty() || !this.updated.isEmpty() || !this.removed.isEmpty();
    }

    @Override
    public String toString() {
        return "AccountsChanges(added=" + this.added + ", updated=" + this.updated + ", removed=" + this.removed + ")";
    }
}
