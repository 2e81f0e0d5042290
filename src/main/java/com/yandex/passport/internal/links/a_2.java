/*
 * An immutable holder: all five values are set once in the constructor and read through final
 * fields.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import com.yandex.passport.internal.MasterAccount;

import java.util.List;

/**
 * What the link screen shows for a link: the link, the current account if it is among the stored
 * ones, the accounts the filter lets through, the link mode and the browser named by the link.
 */
public final class a_2 {
    public final Uri uri;

    public final MasterAccount currentAccount;

    /**
     * The same list object the caller passed, not a copy, so later changes to that list show here.
     */
    public final List<MasterAccount> accounts;

    public final int mode;

    public final String browserName;

    public a_2(Uri uri, MasterAccount currentAccount, List<MasterAccount> accounts, int mode, String browserName) {
        this.uri = uri;
        this.currentAccount = currentAccount;
        this.accounts = accounts;
        this.mode = mode;
        this.browserName = browserName;
    }
}
