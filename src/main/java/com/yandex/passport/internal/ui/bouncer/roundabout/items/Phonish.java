/*
 * Immutable value for a phone-only account row: the account, its phone string and an optional
 * delete-message override. equals and hashCode use all three fields; ItemsHolder.COMPARATOR places
 * it after account and child rows, since it is neither AccountSlabData nor ChildInfoAccount.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.account.PassportAccount;

public final class Phonish {
    public final PassportAccount masterAccount;
    public final String phone;
    public final String deleteMessageOverride;

    public Phonish(PassportAccount passportAccount, String str, String str2) {
        ii.l_2.f("masterAccount", passportAccount);
        ii.l_2.f("phone", str);
        this.masterAccount = passportAccount;
        this.phone = str;
        // deleteMessageOverride is not checked and may be null; hashCode then adds 0 for it.
        this.deleteMessageOverride = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Phonish)) {
            return false;
        }
        Phonish phonish = (Phonish) obj;
        if (!ii.l_2.a(this.masterAccount, phonish.masterAccount) || !ii.l_2.a(this.phone, phonish.phone) || !ii.l_2.a(this.deleteMessageOverride, phonish.deleteMessageOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashMix = cf.f0_2.a(this.phone, this.masterAccount.hashCode() * 31, 31);
        String str = this.deleteMessageOverride;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        return hashMix + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Phonish(masterAccount=");
        sb.append(this.masterAccount);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", deleteMessageOverride=");
        return com.facebook.f_2.b(sb, this.deleteMessageOverride, ')');
    }
}
