/*
 * Immutable value for one regular account row: the account, two display names, login, avatar URL,
 * Plus flag, variant and an optional delete-message override, which AccountSlab reads when
 * binding. equals compares all eight fields and hashCode combines the same eight, so equal values
 * hash equally. toString prints them under the label DefaultAccount.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.account.PassportAccount;

public final class AccountSlabData {
    public final String avatarUrl;
    public final String deleteMessageOverride;
    public final String displayLogin;
    public final boolean hasPlus;
    public final PassportAccount masterAccount;
    public final String primaryDisplayName;
    public final String secondaryDisplayName;
    public final SlabKind variant;

    /**
     * No null checks here; secondaryDisplayName, displayLogin, avatarUrl and deleteMessageOverride
     * may be null, which equals and hashCode handle, but hashCode calls masterAccount.hashCode()
     * and variant.hashCode() directly and throws NullPointerException if either is null.
     */
    public AccountSlabData(PassportAccount passportAccount, String str, String str2, String str3, String str4, boolean z, SlabKind slabKind, String str5) {
        this.masterAccount = passportAccount;
        this.primaryDisplayName = str;
        this.secondaryDisplayName = str2;
        this.displayLogin = str3;
        this.avatarUrl = str4;
        this.hasPlus = z;
        this.variant = slabKind;
        this.deleteMessageOverride = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSlabData)) {
            return false;
        }
        AccountSlabData accountSlabData = (AccountSlabData) obj;
        if (!ii.l_2.a(this.masterAccount, accountSlabData.masterAccount) || !ii.l_2.a(this.primaryDisplayName, accountSlabData.primaryDisplayName) || !ii.l_2.a(this.secondaryDisplayName, accountSlabData.secondaryDisplayName) || !ii.l_2.a(this.displayLogin, accountSlabData.displayLogin) || !ii.l_2.a(this.avatarUrl, accountSlabData.avatarUrl) || this.hasPlus != accountSlabData.hasPlus || !ii.l_2.a(this.variant, accountSlabData.variant) || !ii.l_2.a(this.deleteMessageOverride, accountSlabData.deleteMessageOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int hashMix = cf.f0_2.a(this.primaryDisplayName, this.masterAccount.hashCode() * 31, 31);
        int i3 = 0;
        String str = this.secondaryDisplayName;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i4 = (hashMix + i) * 31;
        String str2 = this.displayLogin;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        String str3 = this.avatarUrl;
        // Each nullable string adds 0 when null and hasPlus adds 1 or 0, with a multiply by 31
        // between fields; with deleteMessageOverride null the result is just hashWithVariant.
        int hashWithVariant = (((((i5 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.hasPlus ? 1 : 0)) * 31) + this.variant.hashCode()) * 31;
        String str4 = this.deleteMessageOverride;
        if (str4 != null) {
            i3 = str4.hashCode();
        }
        return hashWithVariant + i3;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("DefaultAccount(masterAccount=");
        sb.append(this.masterAccount);
        sb.append(", primaryDisplayName=");
        sb.append(this.primaryDisplayName);
        sb.append(", secondaryDisplayName=");
        sb.append(this.secondaryDisplayName);
        sb.append(", displayLogin=");
        sb.append(this.displayLogin);
        sb.append(", avatarUrl=");
        // avatarUrl is formatted through Url.toStringImpl; a null URL prints as "null".
        String str2 = this.avatarUrl;
        if (str2 == null) {
            str = "null";
        } else {
            str = Url.toStringImpl(str2);
        }
        sb.append(str);
        sb.append(", hasPlus=");
        sb.append(this.hasPlus);
        sb.append(", variant=");
        sb.append(this.variant);
        sb.append(", deleteMessageOverride=");
        return com.facebook.f_2.b(sb, this.deleteMessageOverride, ')');
    }
}
