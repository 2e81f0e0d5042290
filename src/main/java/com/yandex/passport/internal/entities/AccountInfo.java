/*
 * Wraps a list of BouncerItem entries, keeping their order and duplicates, and answers membership
 * questions through the list's contains, which relies on BouncerItem.equals. The companion
 * serializer builds instances from, and writes them back to, a list of names.
 */
package com.yandex.passport.internal.entities;

import com.yandex.passport.api.BouncerItem;
import com.yandex.passport.api.UidList;

import java.util.Iterator;
import java.util.List;

/**
 * The partitions an account belongs to, as the backend lists them in the user info.
 */
public final class AccountInfo implements UidList {
    public static final Companion Companion = new Companion();

    public final List<BouncerItem> items;

    public AccountInfo(List<BouncerItem> items) {
        // The list is stored as given rather than copied, so the caller must not change it
        // afterwards.
        this.items = items;
    }

    public static final class Companion {
    }

    @Override
    public Iterator<BouncerItem> iterator() {
        return this.items.iterator();
    }

    @Override
    public boolean containsAll(UidList uidList) {
        // Every item of the argument must be found in this list; an empty argument gives true.
        for (BouncerItem item : uidList) {
            if (!this.items.contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean containsUid(String str) {
        // Wraps the string in a new item so that the lookup compares items by equals.
        return this.items.contains(new BouncerItem(str));
    }

    /** The partition that a request on the account names: the first one listed, null when none is. */
    public String getCode() {
        return this.items.isEmpty() ? null : this.items.get(0).value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountInfo && this.items.equals(((AccountInfo) other).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }
}
