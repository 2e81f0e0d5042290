/*
 * Immutable value for a child-account row: the child model, login properties, display name, login,
 * avatar URL and Plus flag. equals and hashCode both use all six fields, and toString lists them
 * with the avatar URL formatted by Url.toStringImpl. ItemsHolder.COMPARATOR ranks it after
 * AccountSlabData rows and before every other item.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;

public final class ChildInfoAccount {
    public final String avatarUrl;
    public final BouncerAccountModel.ChildAccount childAccount;
    public final String displayLogin;
    public final boolean hasPlus;
    public final LoginProperties loginProperties;
    public final String primaryDisplayName;

    /**
     * No null checks here; hashCode treats only avatarUrl as nullable and calls
     * childAccount.hashCode() and loginProperties.hashCode() directly, so a null in either makes
     * it throw NullPointerException.
     */
    public ChildInfoAccount(BouncerAccountModel.ChildAccount childAccount2, LoginProperties loginProperties2, String str, String str2, String str3, boolean z) {
        this.childAccount = childAccount2;
        this.loginProperties = loginProperties2;
        this.primaryDisplayName = str;
        this.displayLogin = str2;
        this.avatarUrl = str3;
        this.hasPlus = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildInfoAccount)) {
            return false;
        }
        ChildInfoAccount childInfoAccount = (ChildInfoAccount) obj;
        if (!ii.l_2.a(this.childAccount, childInfoAccount.childAccount) || !ii.l_2.a(this.loginProperties, childInfoAccount.loginProperties) || !ii.l_2.a(this.primaryDisplayName, childInfoAccount.primaryDisplayName) || !ii.l_2.a(this.displayLogin, childInfoAccount.displayLogin) || !ii.l_2.a(this.avatarUrl, childInfoAccount.avatarUrl) || this.hasPlus != childInfoAccount.hasPlus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashMix = cf.f0_2.a(this.displayLogin, cf.f0_2.a(this.primaryDisplayName, (this.loginProperties.hashCode() + (this.childAccount.hashCode() * 31)) * 31, 31), 31);
        String str = this.avatarUrl;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // Fields are folded in the order childAccount, loginProperties, primaryDisplayName,
        // displayLogin, avatarUrl, hasPlus; with avatarUrl null and hasPlus true the result is
        // hashMix * 31 + 1.
        return (hashMix + i) * 31 + (this.hasPlus ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("ChildInfoAccount(childAccount=");
        sb.append(this.childAccount);
        sb.append(", loginProperties=");
        sb.append(this.loginProperties);
        sb.append(", primaryDisplayName=");
        sb.append(this.primaryDisplayName);
        sb.append(", displayLogin=");
        sb.append(this.displayLogin);
        sb.append(", avatarUrl=");
        String str2 = this.avatarUrl;
        if (str2 == null) {
            str = "null";
        } else {
            str = Url.toStringImpl(str2);
        }
        sb.append(str);
        sb.append(", hasPlus=");
        return androidx.recyclerview.widget.u_2.b(sb, this.hasPlus, ')');
    }
}
