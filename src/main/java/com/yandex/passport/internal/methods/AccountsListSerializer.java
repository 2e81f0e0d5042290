/*
 * Writes and reads the list under one fixed key. Reading fails with IllegalStateException when the
 * key is absent, so the list is required.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.account.AccountData;

import java.util.ArrayList;
import java.util.List;

/** The accounts of a reply, as a parcelable list. */
public final class AccountsListSerializer implements BundleParam<List<? extends AccountData>> {
    public static final AccountsListSerializer INSTANCE = new AccountsListSerializer();

    @Override
    public List<? extends AccountData> readFromBundle(Bundle bundle) {
        // The class loader must be set before reading, or the AccountData parcelables cannot be
        // unmarshalled from the bundle.
        bundle.setClassLoader(AccountData.class.getClassLoader());
        ArrayList<AccountData> accounts = bundle.getParcelableArrayList(getKey());
        if (accounts == null) {
            throw new IllegalStateException("can't get required list " + getKey());
        }
        return accounts;
    }

    @Override
    public void writeToBundle(Bundle bundle, List<? extends AccountData> accounts) {
        // Copied into an ArrayList, because putParcelableArrayList takes only that type.
        bundle.putParcelableArrayList(getKey(), new ArrayList<>(accounts));
    }

    @Override
    public String getKey() {
        return "passport-account-list";
    }
}
