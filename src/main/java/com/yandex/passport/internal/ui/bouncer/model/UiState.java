/*
 * Describes what the bouncer screen should display, as an interface with eight final variants:
 * Roundabout, Sloth, Fallback, Loading, Challenge, Error, Idle and Closed. Each variant that holds
 * data is an immutable holder whose constructor stores its arguments. These variants give
 * field-by-field equals, a hashCode that multiplies by 31 between fields, and toString, so two
 * states built from equal values compare equal. Idle and Closed override nothing and are meant to
 * be used through their INSTANCE fields.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import androidx.recyclerview.widget.u_2;


import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.common.web.WebData;
import com.yandex.passport.internal.ui.zentavio.ExternalRequest;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.SlothInteractor;

import java.util.List;

import kotlin.collections.EmptyList;

public interface UiState {

    final class Roundabout implements UiState {

        public final LoginProperties loginProperties;

        public final List<BouncerAccountModel> accounts;

        public Roundabout(LoginProperties loginProperties, List<? extends BouncerAccountModel> accounts) {
            ii.l_2.f("loginProperties", loginProperties);
            this.loginProperties = loginProperties;
            // The list is stored as passed and not copied here. The cast only widens the wildcard
            // element type to the field's declared type.
            this.accounts = (List<BouncerAccountModel>) accounts;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Roundabout)) {
                return false;
            }
            UiState.Roundabout other = (UiState.Roundabout) obj;
            if (!ii.l_2.a(this.loginProperties, other.loginProperties)) {
                return false;
            }
            if (!ii.l_2.a(this.accounts, other.accounts)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // loginProperties' hash times 31, plus the accounts list's hash.
            int i = this.loginProperties.hashCode() * 31;
            return this.accounts.hashCode() + i;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Roundabout(loginProperties=")
                    .append(this.loginProperties).append(", accounts=").append(this.accounts).append(')').toString();
        }
    }

    final class Sloth implements UiState {

        public final SlothParams params;

        public final SlothInteractor interactor;

        /**
         * Both values take part in equality, so two Sloth states with equal params but interactors
         * that differ under the helper comparison are not equal.
         */
        public Sloth(SlothParams params, SlothInteractor interactor) {
            ii.l_2.f("params", params);
            ii.l_2.f("interactor", interactor);
            this.params = params;
            this.interactor = interactor;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Sloth)) {
                return false;
            }
            UiState.Sloth other = (UiState.Sloth) obj;
            if (!ii.l_2.a(this.params, other.params)) {
                return false;
            }
            if (!ii.l_2.a(this.interactor, other.interactor)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.params.hashCode() * 31;
            return this.interactor.hashCode() + i;
        }

        @Override
        public final String toString() {
            return "Sloth(params=" + this.params + ", interactor=" + this.interactor + ")";
        }
    }

    final class Fallback implements UiState {

        public final LoginProperties properties;

        public final FrozenExperiments frozenExperiments;

        public final boolean canGoBack;

        public final List<PassportAccount> masterAccounts;

        public final PassportAccount selectedAccount;

        public final boolean isAccountChangeAllowed;

        public final boolean isRelogin;

        public final ExternalRequest externalAuthRequest;

        public final boolean forceNative;

        // Each set bit of defaultsMask replaces the matching argument with its default value.
        public Fallback(LoginProperties properties, FrozenExperiments frozenExperiments, boolean canGoBack,
                List masterAccounts, PassportAccount selectedAccount, boolean isAccountChangeAllowed,
                boolean isRelogin, ExternalRequest externalAuthRequest, boolean forceNative, int defaultsMask) {
            // Bit 8 swaps in Kotlin's EmptyList before the masterAccounts check below runs, so
            // with that bit set the caller's list argument is never used.
            if ((defaultsMask & 8) != 0) {
                masterAccounts = EmptyList.INSTANCE;
            }
            ii.l_2.f("properties", properties);
            ii.l_2.f("masterAccounts", masterAccounts);
            // Remaining defaults: 0x10 clears selectedAccount, 0x20 and 0x40 set
            // isAccountChangeAllowed and isRelogin to true, 0x80 clears externalAuthRequest and
            // 0x100 sets forceNative to false. Bits 1, 2 and 4 are not tested, so properties,
            // frozenExperiments and canGoBack have no default. Example: mask 0x1F8 applies all six
            // defaults.
            PassportAccount selectedAccount2 = (defaultsMask & 0x10) != 0 ? null : selectedAccount;
            boolean isAccountChangeAllowed2 = (defaultsMask & 0x20) != 0 ? true : isAccountChangeAllowed;
            boolean isRelogin2 = (defaultsMask & 0x40) != 0 ? true : isRelogin;
            ExternalRequest externalAuthRequest2 = (defaultsMask & 0x80) != 0 ? null : externalAuthRequest;
            boolean forceNative2 = (defaultsMask & 0x100) != 0 ? false : forceNative;
            this.properties = properties;
            this.frozenExperiments = frozenExperiments;
            this.canGoBack = canGoBack;
            this.masterAccounts = masterAccounts;
            this.selectedAccount = selectedAccount2;
            this.isAccountChangeAllowed = isAccountChangeAllowed2;
            this.isRelogin = isRelogin2;
            this.externalAuthRequest = externalAuthRequest2;
            this.forceNative = forceNative2;
        }

        public Fallback() {
            throw null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Fallback)) {
                return false;
            }
            UiState.Fallback other = (UiState.Fallback) obj;
            if (!ii.l_2.a(this.properties, other.properties)) {
                return false;
            }
            if (!ii.l_2.a(this.frozenExperiments, other.frozenExperiments)) {
                return false;
            }
            if (this.canGoBack != other.canGoBack) {
                return false;
            }
            if (!ii.l_2.a(this.masterAccounts, other.masterAccounts)) {
                return false;
            }
            if (!ii.l_2.a(this.selectedAccount, other.selectedAccount)) {
                return false;
            }
            if (this.isAccountChangeAllowed != other.isAccountChangeAllowed) {
                return false;
            }
            if (this.isRelogin != other.isRelogin) {
                return false;
            }
            if (!ii.l_2.a(this.externalAuthRequest, other.externalAuthRequest)) {
                return false;
            }
            return this.forceNative == other.forceNative;
        }

        @Override
        public final int hashCode() {
            // Folds nine fields in equals order with a multiply by 31 between each. Each boolean
            // counts 1 for true and 0 for false, and a null selectedAccount or externalAuthRequest
            // counts 0. forceNative is added last, with no final multiply.
            int hashCode = this.properties.hashCode() * 31;
            int hashCode2 = (this.frozenExperiments.hashCode() + hashCode) * 31;
            int one = 1;
            int canGoBackBit = this.canGoBack ? 1 : 0;
            // The ternary yields the same 0 or 1 as canGoBackBit in both branches, so true always
            // adds 1.
            int hashCode3 = (hashCode2 + (canGoBackBit != 0 ? 1 : canGoBackBit)) * 31;
            int hashCode4 = (this.masterAccounts.hashCode() + hashCode3) * 31;
            PassportAccount selected = this.selectedAccount;
            int hashCode5 = (hashCode4 + (selected == null ? 0 : selected.hashCode())) * 31;
            int changeAllowedBit = this.isAccountChangeAllowed ? 1 : 0;
            int hashCode6 = (hashCode5 + (changeAllowedBit != 0 ? 1 : changeAllowedBit)) * 31;
            int reloginBit = this.isRelogin ? 1 : 0;
            int hashCode7 = (hashCode6 + (reloginBit != 0 ? 1 : reloginBit)) * 31;
            ExternalRequest request = this.externalAuthRequest;
            int hashCode8 = (hashCode7 + (request != null ? request.hashCode() : 0)) * 31;
            int forceNativeBit = this.forceNative ? 1 : 0;
            return hashCode8 + (forceNativeBit == 0 ? forceNativeBit : one);
        }

        @Override
        public final String toString() {
            return u_2.b(new StringBuilder("Fallback(properties=").append(this.properties)
                    .append(", frozenExperiments=").append(this.frozenExperiments).append(", canGoBack=")
                    .append(this.canGoBack).append(", masterAccounts=").append(this.masterAccounts)
                    .append(", selectedAccount=").append(this.selectedAccount).append(", isAccountChangeAllowed=")
                    .append(this.isAccountChangeAllowed).append(", isRelogin=").append(this.isRelogin)
                    .append(", externalAuthRequest=").append(this.externalAuthRequest).append(", forceNative="),
                    this.forceNative, ')');
        }
    }

    final class Loading implements UiState {

        public final boolean canCancel;

        public final boolean showBackground;

        public Loading(boolean canCancel, boolean showBackground) {
            this.canCancel = canCancel;
            this.showBackground = showBackground;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Loading)) {
                return false;
            }
            UiState.Loading other = (UiState.Loading) obj;
            if (this.canCancel != other.canCancel) {
                return false;
            }
            return this.showBackground == other.showBackground;
        }

        @Override
        public final int hashCode() {
            // Worked example: canCancel true and showBackground false give 1*31 + 0 = 31. False
            // and true give 1, true and true give 32, and both false give 0, so the four
            // combinations never collide.
            int canCancelBit = this.canCancel ? 1 : 0;
            int i = (canCancelBit != 0 ? 1 : canCancelBit) * 31;
            int backgroundBit = this.showBackground ? 1 : 0;
            return i + (backgroundBit == 0 ? backgroundBit : 1);
        }

        @Override
        public final String toString() {
            return u_2.b(new StringBuilder("Loading(canCancel=").append(this.canCancel).append(", showBackground="),
                    this.showBackground, ')');
        }
    }

    final class Challenge implements UiState {

        public final WebData<Boolean> webCase;

        public final Uid uid;

        /**
         * Arguments come as (uid, webCase), the reverse of the order that equals, hashCode and
         * toString use.
         */
        public Challenge(Uid uid, WebData<Boolean> webCase) {
            ii.l_2.f("uid", uid);
            this.webCase = webCase;
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Challenge)) {
                return false;
            }
            UiState.Challenge other = (UiState.Challenge) obj;
            if (!ii.l_2.a(this.webCase, other.webCase)) {
                return false;
            }
            if (!ii.l_2.a(this.uid, other.uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // webCase's hash times 31, plus uid's hash.
            int i = this.webCase.hashCode() * 31;
            return this.uid.hashCode() + i;
        }

        @Override
        public final String toString() {
            return "Challenge(webCase=" + this.webCase + ", uid=" + this.uid + ")";
        }
    }

    final class Error implements UiState {

        public final String tag;

        public final String description;

        public final Throwable throwable;

        /**
         * throwable is optional and stored as passed; tag and description are required arguments.
         */
        public Error(String tag, String description, Throwable throwable) {
            ii.l_2.f("tag", tag);
            ii.l_2.f("description", description);
            this.tag = tag;
            this.description = description;
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState.Error)) {
                return false;
            }
            UiState.Error other = (UiState.Error) obj;
            if (!ii.l_2.a(this.tag, other.tag)) {
                return false;
            }
            if (!ii.l_2.a(this.description, other.description)) {
                return false;
            }
            if (!ii.l_2.a(this.throwable, other.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.tag.hashCode() * 31;
            // A null description or throwable adds 0 to the hash. tag's hash is taken first, times
            // 31.
            int hashCode = (i + (this.description == null ? 0 : this.description.hashCode())) * 31;
            Throwable th = this.throwable;
            return hashCode + (th == null ? 0 : th.hashCode());
        }

        @Override
        public final String toString() {
            return "Error(tag=" + this.tag + ", description=" + this.description + ", throwable=" + this.throwable
                    + ")";
        }
    }

    final class Idle implements UiState {

        /**
         * Idle keeps Object's identity equals and hashCode, so a state matches Idle only when it
         * is this exact INSTANCE.
         */
        public static final UiState.Idle INSTANCE = new UiState.Idle();
    }

    final class Closed implements UiState {

        /**
         * Like Idle, Closed compares by identity, so code should always reuse this INSTANCE.
         */
        public static final UiState.Closed INSTANCE = new UiState.Closed();
    }
}
