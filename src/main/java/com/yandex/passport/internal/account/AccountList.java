/*
 * Wraps a list of accounts so it can be iterated in a for-each loop; the list is stored as passed,
 * not copied, so later changes to it show through.
 */
package com.yandex.passport.internal.account;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AccountList implements Iterable<PassportAccount>, kotlin.jvm.internal.markers.KMappedMarker {
    public final List<PassportAccount> accounts;

    public AccountList(ArrayList accounts) {
        this.accounts = accounts;
    }

    @Override
    public final Iterator<PassportAccount> iterator() {
        return this.accounts.iterator();
    }
}
