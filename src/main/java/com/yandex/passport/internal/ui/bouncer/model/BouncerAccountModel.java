/*
 * Two kinds of account chooser rows. AccountModel wraps a device account and takes its equality
 * from it. ChildAccount is built from plain fields and derives its display name and avatar flag
 * once, in the constructor.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import android.text.TextUtils;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;

import java.util.Objects;

/**
 * One row of the account chooser: an account of this device, or a child account known only from
 * its parent's family data.
 */
public interface BouncerAccountModel {

    final class AccountModel implements BouncerAccountModel {
        public final PassportAccount account;

        public AccountModel(PassportAccount account) {
            this.account = account;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof AccountModel && Objects.equals(account, ((AccountModel) obj).account));
        }

        @Override
        public int hashCode() {
            // Equality and hash follow the wrapped account alone.
            return account.hashCode();
        }

        @Override
        public String toString() {
            return "AccountModel(account=" + account + ")";
        }
    }

    final class ChildAccount implements BouncerAccountModel {
        public final Uid uid;
        public final String login;
        public final String displayLogin;
        public final boolean isVerified;
        public final boolean isActive;
        public final String firstName;
        public final String lastName;
        public final String gender;
        public final String avatarUrl;
        public final String primaryDisplayName;
        public final boolean hasAvatar;
        /**
         * Always false for a child row.
         */
        public final boolean hasPlus = false;

        public ChildAccount(Uid uid, String login, boolean isVerified, boolean isActive, String firstName, String lastName, String gender, String avatarUrl) {
            this.uid = uid;
            this.login = login;
            // Same value as login.
            this.displayLogin = login;
            this.isVerified = isVerified;
            this.isActive = isActive;
            this.firstName = firstName;
            this.lastName = lastName;
            this.gender = gender;
            this.avatarUrl = avatarUrl;
            // A null name part counts as empty and the trim removes the joining space, so first
            // name "Ann" with no last name gives "Ann".
            String fullName = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            // Both parts null or blank leave an empty string, and the login is shown instead.
            this.primaryDisplayName = fullName.isEmpty() ? login : fullName;
            // TextUtils.isEmpty treats null and "" alike, so either means no avatar.
            this.hasAvatar = !TextUtils.isEmpty(avatarUrl);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChildAccount)) {
                return false;
            }
            ChildAccount other = (ChildAccount) obj;
            // Compares the eight constructor values; the derived fields follow from them, so they
            // are left out.
            return Objects.equals(uid, other.uid) && Objects.equals(login, other.login) && isVerified == other.isVerified
                    && isActive == other.isActive && Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName)
                    && Objects.equals(gender, other.gender) && Objects.equals(avatarUrl, other.avatarUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid, login, isVerified, isActive, firstName, lastName, gender, avatarUrl);
        }

        @Override
        public String toString() {
            // Prints only uid and login, not names or avatar.
            return "ChildAccount(uid=" + uid + ", login=" + login + ")";
        }
    }
}
