/*
 * Defines the actions the bouncer model exchanges, one nested final class per kind of step, all
 * implementing this marker interface so each kind is told apart by its class. Each action with a
 * payload is an immutable holder of public final fields, and its equals, hashCode and toString
 * cover every field, so two actions of the same class with equal payloads are equal. Start, Idle
 * and Dismiss carry no data and are used through a shared INSTANCE with Object's identity
 * equality. Multi-field hash codes, except Error's, take fields in the order toString prints them,
 * multiply the running total by 31 before adding the next hash, and count booleans as 1 or 0.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public interface BouncerAction {

    /**
     * Carries one PassportAccount; equality and hash depend on that account alone, so two
     * AccountSelected built from equal accounts are interchangeable as values.
     */
    public final class AccountSelected implements BouncerAction {
        public final com.yandex.passport.internal.account.PassportAccount masterAccount;

        public AccountSelected(com.yandex.passport.internal.account.PassportAccount passportAccount) {
            // The first argument passed to ii.l_2.f is the field's name as a string, not the
            // parameter's; CheckConnection shows the difference by passing "checkConnection" for a
            // parameter named blank, and the same pattern holds in every constructor that makes
            // this call.
            ii.l_2.f("masterAccount", passportAccount);
            this.masterAccount = passportAccount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Since the class is final, the instanceof test accepts exactly AccountSelected
            // instances; the identity check before it returns true for the same object without
            // comparing fields.
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.AccountSelected)) {
                return false;
            }
            if (!ii.l_2.a(this.masterAccount, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.AccountSelected) obj).masterAccount)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // With a single field the hash is that field's hash as is, with no multiplier; the
            // multi-field actions below add the 31-based combining on top of this.
            return this.masterAccount.hashCode();
        }

        @Override
        public final String toString() {
            // Output has the form AccountSelected(masterAccount=...), with the account rendered
            // through its own toString; the other actions follow the same ClassName(field=value,
            // ...) layout.
            StringBuilder sb = new StringBuilder("AccountSelected(masterAccount=");
            sb.append(this.masterAccount);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries only a BouncerParameters, the same payload as SortAccounts; the two classes are kept
     * apart purely by type.
     */
    public final class Route implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters;

        public Route(com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters) {
            ii.l_2.f("bouncerParameters", bouncerParameters);
            this.bouncerParameters = bouncerParameters;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Because of this type test, a Route and a SortAccounts built from equal parameters
            // have the same hash code yet never compare equal.
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Route)) {
                return false;
            }
            if (!ii.l_2.a(this.bouncerParameters, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Route) obj).bouncerParameters)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bouncerParameters.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Route(bouncerParameters=");
            sb.append(this.bouncerParameters);
            sb.append(')');
            return sb.toString();
        }
    }

    public final class SortAccounts implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters;

        public SortAccounts(com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters) {
            ii.l_2.f("bouncerParameters", bouncerParameters);
            this.bouncerParameters = bouncerParameters;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.SortAccounts)) {
                return false;
            }
            if (!ii.l_2.a(this.bouncerParameters, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.SortAccounts) obj).bouncerParameters)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bouncerParameters.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("SortAccounts(bouncerParameters=");
            sb.append(this.bouncerParameters);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries only a LoginProperties; its equality and hash are those of the properties, and
     * unlike ChildSelected or ShowMansion it holds no account data alongside them.
     */
    public final class LoadAccounts implements BouncerAction {
        public final com.yandex.passport.internal.properties.LoginProperties loginProperties;

        public LoadAccounts(com.yandex.passport.internal.properties.LoginProperties loginProperties) {
            ii.l_2.f("loginProperties", loginProperties);
            this.loginProperties = loginProperties;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.LoadAccounts)) {
                return false;
            }
            if (!ii.l_2.a(this.loginProperties, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.LoadAccounts) obj).loginProperties)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.loginProperties.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("LoadAccounts(loginProperties=");
            sb.append(this.loginProperties);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Has no fields and overrides none of equals, hashCode or toString, so equality is Object
     * identity and toString prints the default class-name-and-hash form; match it with instanceof
     * or against INSTANCE rather than against a freshly built Start.
     */
    public final class Start implements BouncerAction {

        /**
         * The shared instance, created when the class is initialized; the implicit public
         * no-argument constructor can still make others, and those would not equal this one.
         */
        public static final com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Start INSTANCE = new com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Start();
    }

    /**
     * Pairs a BouncerAccountModel.ChildAccount with a LoginProperties; both fields take part in
     * equality, so the same child with different properties is a different action.
     */
    public final class ChildSelected implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel.ChildAccount childAccount;
        public final com.yandex.passport.internal.properties.LoginProperties loginProperties;

        public ChildSelected(com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel.ChildAccount childAccount, com.yandex.passport.internal.properties.LoginProperties loginProperties) {
            ii.l_2.f("childAccount", childAccount);
            ii.l_2.f("loginProperties", loginProperties);
            this.childAccount = childAccount;
            this.loginProperties = loginProperties;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChildSelected)) {
                return false;
            }
            // The cast follows the successful instanceof test; childAccount is compared first, and
            // a mismatch returns false before loginProperties is looked at.
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChildSelected childSelected = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChildSelected) obj;
            if (!ii.l_2.a(this.childAccount, childSelected.childAccount)) {
                return false;
            }
            if (!ii.l_2.a(this.loginProperties, childSelected.loginProperties)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Written as properties + child * 31, which is the usual combine with childAccount
            // first: hashes 2 and 5 give 2 * 31 + 5 = 67, while swapping them gives 5 * 31 + 2 =
            // 157, so the fields are not interchangeable.
            return this.loginProperties.hashCode() + (this.childAccount.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ChildSelected(childAccount=");
            sb.append(this.childAccount);
            sb.append(", loginProperties=");
            sb.append(this.loginProperties);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds a BouncerResult.Success, the same payload type as VerifyResult and SetCurrentAccount,
     * from which it differs only by class.
     */
    public final class ClientTokenRequired implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success bouncerResult;

        public ClientTokenRequired(com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success success) {
            // The argument is stored as given; because hashCode calls bouncerResult.hashCode()
            // directly, the value must be non-null for the action to be hashed or placed in a
            // hash-based collection.
            this.bouncerResult = success;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ClientTokenRequired)) {
                return false;
            }
            if (!ii.l_2.a(this.bouncerResult, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ClientTokenRequired) obj).bouncerResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bouncerResult.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ClientTokenRequired(bouncerResult=");
            sb.append(this.bouncerResult);
            sb.append(')');
            return sb.toString();
        }
    }

    public final class VerifyResult implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success bouncerResult;

        public VerifyResult(com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success success) {
            ii.l_2.f("bouncerResult", success);
            this.bouncerResult = success;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.VerifyResult)) {
                return false;
            }
            if (!ii.l_2.a(this.bouncerResult, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.VerifyResult) obj).bouncerResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bouncerResult.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("VerifyResult(bouncerResult=");
            sb.append(this.bouncerResult);
            sb.append(')');
            return sb.toString();
        }
    }

    public final class OnResult implements BouncerAction {
        /**
         * Holds a BouncerResult rather than the nested BouncerResult.Success held by
         * ClientTokenRequired, VerifyResult and SetCurrentAccount, and the result is its only
         * field.
         */
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerResult bouncerResult;

        public OnResult(com.yandex.passport.internal.ui.bouncer.model.BouncerResult bouncerResult) {
            ii.l_2.f("bouncerResult", bouncerResult);
            this.bouncerResult = bouncerResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.OnResult)) {
                return false;
            }
            if (!ii.l_2.a(this.bouncerResult, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.OnResult) obj).bouncerResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bouncerResult.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("OnResult(bouncerResult=");
            sb.append(this.bouncerResult);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries the selected account plus a relogin flag that the constructor does not let callers
     * set.
     */
    public final class FinishRegistration implements BouncerAction {
        /**
         * Always false, because the only constructor assigns false; it still takes part in equals,
         * hashCode and toString, so every FinishRegistration compares and hashes with a false
         * flag.
         */
        public final boolean isRelogin;
        public final com.yandex.passport.internal.account.PassportAccount selectedAccount;

        public FinishRegistration(com.yandex.passport.internal.account.PassportAccount passportAccount) {
            ii.l_2.f("selectedAccount", passportAccount);
            this.selectedAccount = passportAccount;
            this.isRelogin = false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.FinishRegistration)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.FinishRegistration finishRegistration = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.FinishRegistration) obj;
            if (!ii.l_2.a(this.selectedAccount, finishRegistration.selectedAccount)) {
                return false;
            }
            if (this.isRelogin != finishRegistration.isRelogin) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Resolves to selectedAccount hash * 31 + (isRelogin ? 1 : 0); with isRelogin always
            // false, an account hash of 10 yields 310.
            int hash = this.selectedAccount.hashCode() * 31;
            boolean flag = this.isRelogin;
            int flagHash = 1;
            // flagHash starts at 1, and this branch, entered only for false, resets it to 0, so
            // true keeps 1.
            if (!flag) {
                flagHash = flag ? 1 : 0;
            }
            return hash + flagHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("FinishRegistration(selectedAccount=");
            sb.append(this.selectedAccount);
            sb.append(", isRelogin=");
            return androidx.recyclerview.widget.u_2.b(sb, this.isRelogin, ')');
        }
    }

    /**
     * Holds a UiState.Roundabout stored as given; ShowRoundabout, StartSloth, ShowSloth, Fallback
     * and ShowChallenge all store their one argument directly and call its hashCode without a null
     * test, so each needs a non-null argument before it is hashed.
     */
    public final class ShowRoundabout implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.UiState.Roundabout roundabout;

        public ShowRoundabout(com.yandex.passport.internal.ui.bouncer.model.UiState.Roundabout roundabout) {
            this.roundabout = roundabout;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowRoundabout)) {
                return false;
            }
            if (!ii.l_2.a(this.roundabout, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowRoundabout) obj).roundabout)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.roundabout.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ShowRoundabout(roundabout=");
            sb.append(this.roundabout);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries SlothParams from the com.yandex.passport.sloth.data package, whereas the
     * neighbouring show actions carry UiState types.
     */
    public final class StartSloth implements BouncerAction {
        public final com.yandex.passport.sloth.data.SlothParams slothParams;

        public StartSloth(com.yandex.passport.sloth.data.SlothParams slothParams) {
            this.slothParams = slothParams;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.StartSloth)) {
                return false;
            }
            if (!ii.l_2.a(this.slothParams, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.StartSloth) obj).slothParams)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.slothParams.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("StartSloth(slothParams=");
            sb.append(this.slothParams);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries a UiState.Sloth, a different type from the SlothParams held by StartSloth, so the
     * two never compare equal.
     */
    public final class ShowSloth implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.UiState.Sloth sloth;

        public ShowSloth(com.yandex.passport.internal.ui.bouncer.model.UiState.Sloth sloth) {
            this.sloth = sloth;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowSloth)) {
                return false;
            }
            if (!ii.l_2.a(this.sloth, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowSloth) obj).sloth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sloth.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ShowSloth(sloth=");
            sb.append(this.sloth);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * The field shares the class's name but holds a UiState.Closed; equality and hash come from
     * that value alone.
     */
    public final class CheckConnection implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.UiState.Closed checkConnection;

        public CheckConnection(com.yandex.passport.internal.ui.bouncer.model.UiState.Closed blank) {
            ii.l_2.f("checkConnection", blank);
            this.checkConnection = blank;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.CheckConnection)) {
                return false;
            }
            if (!ii.l_2.a(this.checkConnection, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.CheckConnection) obj).checkConnection)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.checkConnection.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CheckConnection(checkConnection=");
            sb.append(this.checkConnection);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Inside this class the simple name Fallback means the action itself, so the field type must
     * be written out as UiState.Fallback.
     */
    public final class Fallback implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.UiState.Fallback fallback;

        public Fallback(com.yandex.passport.internal.ui.bouncer.model.UiState.Fallback fallback) {
            this.fallback = fallback;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Fallback)) {
                return false;
            }
            if (!ii.l_2.a(this.fallback, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Fallback) obj).fallback)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.fallback.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Fallback(fallback=");
            sb.append(this.fallback);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Pairs an int code with an optional Intent; both take part in equality.
     */
    public final class ProcessFallbackResult implements BouncerAction {
        /**
         * May be null: the constructor stores it as given, hashCode maps null to 0 and toString
         * prints data=null.
         */
        public final Intent data;
        public final int code;

        /**
         * Parameters come as (intent, code), while equals, hashCode and toString all handle code
         * first, so the argument order differs from the order used everywhere else in this class.
         */
        public ProcessFallbackResult(Intent intent, int code) {
            this.code = code;
            this.data = intent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ProcessFallbackResult)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ProcessFallbackResult processFallbackResult = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ProcessFallbackResult) obj;
            // A differing code returns false before data is compared.
            if (this.code != processFallbackResult.code) {
                return false;
            }
            if (!ii.l_2.a(this.data, processFallbackResult.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the int itself, so code 3 with a null Intent gives 3 * 31 +
            // 0 = 93, and a present Intent adds its own hash to that.
            int hash = Integer.hashCode(this.code) * 31;
            Intent intent = this.data;
            return hash + (intent == null ? 0 : intent.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ProcessFallbackResult(code=");
            sb.append(this.code);
            sb.append(", data=");
            sb.append(this.data);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries a UiState.Challenge, unlike ChallengeRequired and ChallengeFinished, which carry
     * BouncerParameters instead.
     */
    public final class ShowChallenge implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.UiState.Challenge challenge;

        public ShowChallenge(com.yandex.passport.internal.ui.bouncer.model.UiState.Challenge challenge) {
            this.challenge = challenge;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowChallenge)) {
                return false;
            }
            if (!ii.l_2.a(this.challenge, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowChallenge) obj).challenge)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.challenge.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ShowChallenge(challenge=");
            sb.append(this.challenge);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Identified by a Uid alone, so two such actions for the same uid are equal and share a hash.
     */
    public final class DeletedAccountAuth implements BouncerAction {
        public final com.yandex.passport.internal.entities.Uid uid;

        public DeletedAccountAuth(com.yandex.passport.internal.entities.Uid uid) {
            ii.l_2.f("uid", uid);
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.DeletedAccountAuth)) {
                return false;
            }
            if (!ii.l_2.a(this.uid, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.DeletedAccountAuth) obj).uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.uid.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("DeletedAccountAuth(uid=");
            sb.append(this.uid);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Combines LoginProperties, an account list, an optional selected account and three flags; the
     * six-argument constructor takes every value, while the one-argument and bitmask constructors
     * fill gaps with defaults.
     */
    public final class ShowMansion implements BouncerAction {
        public final boolean canGoBack;
        public final boolean isAccountChangeAllowed;
        public final boolean isRelogin;
        /**
         * Assigned without copying, so later changes to the caller's list are visible here and
         * shift equals and hashCode; with bit 2 set in the bitmask constructor it becomes
         * kotlin.collections.EmptyList.INSTANCE instead.
         */
        public final List<com.yandex.passport.internal.account.PassportAccount> masterAccounts;
        public final com.yandex.passport.internal.properties.LoginProperties properties;
        /**
         * Can be null, as bit 4 of the bitmask constructor shows; hashCode maps null to 0.
         */
        public final com.yandex.passport.internal.account.PassportAccount selectedAccount;

        /**
         * This is the constructor that assigns the fields; the other two delegate to it.
         */
        public ShowMansion(com.yandex.passport.internal.properties.LoginProperties loginProperties, List<? extends com.yandex.passport.internal.account.PassportAccount> masterAccounts, com.yandex.passport.internal.account.PassportAccount selectedAccount, boolean isAccountChangeAllowed, boolean isRelogin, boolean canGoBack) {
            ii.l_2.f("properties", loginProperties);
            ii.l_2.f("masterAccounts", masterAccounts);
            this.properties = loginProperties;
            // The cast from List<? extends PassportAccount> is unchecked, and through erasure it
            // only changes the static type of the field, with no element check at runtime.
            this.masterAccounts = (List<com.yandex.passport.internal.account.PassportAccount>) masterAccounts;
            this.selectedAccount = selectedAccount;
            this.isAccountChangeAllowed = isAccountChangeAllowed;
            this.isRelogin = isRelogin;
            this.canGoBack = canGoBack;
        }

        public ShowMansion(com.yandex.passport.internal.properties.LoginProperties loginProperties) {
            // defaults = 62 is 2 + 4 + 8 + 16 + 32, so the null list becomes EmptyList.INSTANCE,
            // selectedAccount stays null, and isAccountChangeAllowed, isRelogin and canGoBack all
            // become true, whatever false values are passed here.
            this(loginProperties, null, null, false, false, false, 62);
        }

        // Each set bit in defaults replaces the matching argument with its default value.
        public ShowMansion(com.yandex.passport.internal.properties.LoginProperties loginProperties, ArrayList list, com.yandex.passport.internal.account.PassportAccount passportAccount, boolean isAccountChangeAllowed, boolean isRelogin, boolean canGoBack, int defaults) {
            // Bit 2 replaces the list with EmptyList.INSTANCE, bit 4 drops the selected account to null, and
            // bits 8, 16 and 32 force isAccountChangeAllowed, isRelogin and canGoBack to true. The
            // 1 bit is never tested, so loginProperties is always used as given. For example,
            // defaults = 36 (4 + 32) keeps the list and isAccountChangeAllowed and isRelogin, but
            // sets selectedAccount to null and canGoBack to true.
            this(loginProperties, (defaults & 2) != 0 ? kotlin.collections.EmptyList.INSTANCE : list, (defaults & 4) != 0 ? null : passportAccount, (defaults & 8) != 0 ? true : isAccountChangeAllowed,
                    (defaults & 16) != 0 ? true : isRelogin, (defaults & 32) != 0 ? true : canGoBack);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowMansion)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowMansion showMansion = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ShowMansion) obj;
            // Fields are compared in the same order toString prints them, and the first mismatch
            // returns false.
            if (!ii.l_2.a(this.properties, showMansion.properties)) {
                return false;
            }
            if (!ii.l_2.a(this.masterAccounts, showMansion.masterAccounts)) {
                return false;
            }
            if (!ii.l_2.a(this.selectedAccount, showMansion.selectedAccount)) {
                return false;
            }
            if (this.isAccountChangeAllowed != showMansion.isAccountChangeAllowed) {
                return false;
            }
            if (this.isRelogin != showMansion.isRelogin) {
                return false;
            }
            if (this.canGoBack != showMansion.canGoBack) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each step multiplies the running total by 31 before adding the next field, with
            // booleans as 1 or 0 and a null account as 0. For property and list hashes of 1, no
            // account and only canGoBack true: (1 * 31 + 1) * 31 = 992, 992 * 31 = 30752, 30752 *
            // 31 = 953312, 953312 * 31 = 29552672, plus 1 gives 29552673; larger values wrap in
            // int arithmetic.
            int hash = ((this.properties.hashCode() * 31) + this.masterAccounts.hashCode()) * 31;
            com.yandex.passport.internal.account.PassportAccount passportAccount = this.selectedAccount;
            int accountHash = (hash + (passportAccount == null ? 0 : passportAccount.hashCode())) * 31;
            int changeAllowedHash = (accountHash + (this.isAccountChangeAllowed ? 1 : 0)) * 31;
            int reloginHash = (changeAllowedHash + (this.isRelogin ? 1 : 0)) * 31;
            return reloginHash + (this.canGoBack ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ShowMansion(properties=");
            sb.append(this.properties);
            sb.append(", masterAccounts=");
            sb.append(this.masterAccounts);
            sb.append(", selectedAccount=");
            sb.append(this.selectedAccount);
            sb.append(", isAccountChangeAllowed=");
            sb.append(this.isAccountChangeAllowed);
            sb.append(", isRelogin=");
            sb.append(this.isRelogin);
            sb.append(", canGoBack=");
            return androidx.recyclerview.widget.u_2.b(sb, this.canGoBack, ')');
        }
    }

    /**
     * Carries one PassportAccount like AccountSelected, but being a separate type the two never
     * compare equal even for the same account.
     */
    public final class DeleteAccount implements BouncerAction {
        public final com.yandex.passport.internal.account.PassportAccount accountToDelete;

        public DeleteAccount(com.yandex.passport.internal.account.PassportAccount passportAccount) {
            ii.l_2.f("accountToDelete", passportAccount);
            this.accountToDelete = passportAccount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.DeleteAccount)) {
                return false;
            }
            if (!ii.l_2.a(this.accountToDelete, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.DeleteAccount) obj).accountToDelete)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.accountToDelete.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("DeleteAccount(accountToDelete=");
            sb.append(this.accountToDelete);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries parameters, a Uid and an isCheckAgain flag, all part of the identity, so the same
     * parameters and uid with a different flag give a different action.
     */
    public final class ChallengeRequired implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters;
        public final boolean isCheckAgain;
        public final com.yandex.passport.internal.entities.Uid uid;

        public ChallengeRequired(com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters, com.yandex.passport.internal.entities.Uid uid, boolean isCheckAgain) {
            ii.l_2.f("bouncerParameters", bouncerParameters);
            ii.l_2.f("uid", uid);
            this.bouncerParameters = bouncerParameters;
            this.uid = uid;
            this.isCheckAgain = isCheckAgain;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeRequired)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeRequired challengeRequired = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeRequired) obj;
            if (!ii.l_2.a(this.bouncerParameters, challengeRequired.bouncerParameters)) {
                return false;
            }
            if (!ii.l_2.a(this.uid, challengeRequired.uid)) {
                return false;
            }
            if (this.isCheckAgain != challengeRequired.isCheckAgain) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // bouncerParameters hash times 31 plus uid hash, times 31 again, plus 1 when
            // isCheckAgain is set: hashes 1 and 2 with the flag set give (31 + 2) * 31 + 1 = 1024.
            int hash = ((this.bouncerParameters.hashCode() * 31) + this.uid.hashCode()) * 31;
            return hash + (this.isCheckAgain ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ChallengeRequired(bouncerParameters=");
            sb.append(this.bouncerParameters);
            sb.append(", uid=");
            sb.append(this.uid);
            sb.append(", isCheckAgain=");
            return androidx.recyclerview.widget.u_2.b(sb, this.isCheckAgain, ')');
        }
    }

    /**
     * Its result flag has no constructor argument and is always true.
     */
    public final class ChallengeFinished implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters;
        public final boolean result;

        public ChallengeFinished(com.yandex.passport.internal.ui.bouncer.model.BouncerParameters bouncerParameters) {
            ii.l_2.f("bouncerParameters", bouncerParameters);
            this.bouncerParameters = bouncerParameters;
            // Every instance gets true here, so result never tells two ChallengeFinished values
            // apart even though equals compares it.
            this.result = true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeFinished)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeFinished challengeFinished = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ChallengeFinished) obj;
            if (!ii.l_2.a(this.bouncerParameters, challengeFinished.bouncerParameters)) {
                return false;
            }
            if (this.result != challengeFinished.result) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Works out to bouncerParameters hash * 31 + 1 for every instance, since result is
            // always true; a parameters hash of 4 gives 125.
            int hash = this.bouncerParameters.hashCode() * 31;
            boolean flag = this.result;
            int flagHash = 1;
            if (!flag) {
                flagHash = flag ? 1 : 0;
            }
            return hash + flagHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ChallengeFinished(bouncerParameters=");
            sb.append(this.bouncerParameters);
            sb.append(", result=");
            return androidx.recyclerview.widget.u_2.b(sb, this.result, ')');
        }
    }

    /**
     * Wraps a BouncerResult.Success under the field name successResult, where ClientTokenRequired
     * and VerifyResult use bouncerResult for the same type.
     */
    public final class SetCurrentAccount implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success successResult;

        public SetCurrentAccount(com.yandex.passport.internal.ui.bouncer.model.BouncerResult.Success success) {
            ii.l_2.f("successResult", success);
            this.successResult = success;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.SetCurrentAccount)) {
                return false;
            }
            if (!ii.l_2.a(this.successResult, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.SetCurrentAccount) obj).successResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.successResult.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("SetCurrentAccount(successResult=");
            sb.append(this.successResult);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Wraps one BouncerEvent; equality and hash are those of the event.
     */
    public final class ProcessEvent implements BouncerAction {
        public final com.yandex.passport.internal.ui.bouncer.model.BouncerEvent event;

        public ProcessEvent(com.yandex.passport.internal.ui.bouncer.model.BouncerEvent bouncerEvent) {
            ii.l_2.f("event", bouncerEvent);
            this.event = bouncerEvent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ProcessEvent)) {
                return false;
            }
            if (!ii.l_2.a(this.event, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.ProcessEvent) obj).event)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.event.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ProcessEvent(event=");
            sb.append(this.event);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Another data-free action like Start, with no overridden equals or hashCode, so only identity
     * comparison or instanceof identifies it.
     */
    public final class Idle implements BouncerAction {

        public static final com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Idle INSTANCE = new com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Idle();
    }

    /**
     * Inside BouncerAction the simple name Error refers to this class, not java.lang.Error, so
     * code in this interface that needs the JVM error type must qualify it.
     */
    public final class Error implements BouncerAction {
        /**
         * The one Error field the constructor passes to ii.l_2.f; tag and th are stored as given.
         */
        public final String description;
        /**
         * Optional cause; hashCode counts a null here as 0.
         */
        public final Throwable th;
        /**
         * Optional; hashCode treats a null tag as 0, and equals compares it before description and
         * th.
         */
        public final String tag;

        public Error(String tag, String description, Throwable th) {
            ii.l_2.f("description", description);
            this.tag = tag;
            this.description = description;
            this.th = th;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Error)) {
                return false;
            }
            com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Error error = (com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Error) obj;
            if (!ii.l_2.a(this.tag, error.tag)) {
                return false;
            }
            if (!ii.l_2.a(this.description, error.description)) {
                return false;
            }
            if (!ii.l_2.a(this.th, error.th)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The tag's hash (0 when tag is null) times 31 is passed to cf.f0_2.a together with
            // description and 31. The throwable's hash is added afterwards, or 0 when th is null.
            int hash = cf.f0_2.a(this.description, (this.tag == null ? 0 : this.tag.hashCode()) * 31, 31);
            Throwable throwable = this.th;
            return hash + (throwable == null ? 0 : throwable.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Error(tag=");
            sb.append(this.tag);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", th=");
            sb.append(this.th);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Data-free like Start and Idle; these three are the only actions with no fields, each reached
     * through its INSTANCE.
     */
    public final class Dismiss implements BouncerAction {

        public static final com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Dismiss INSTANCE = new com.yandex.passport.internal.ui.bouncer.model.BouncerAction.Dismiss();
    }

    public final class StorePhoneNumber implements BouncerAction {
        public final String number;

        public StorePhoneNumber(String number) {
            ii.l_2.f("number", number);
            this.number = number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof com.yandex.passport.internal.ui.bouncer.model.BouncerAction.StorePhoneNumber)) {
                return false;
            }
            if (!ii.l_2.a(this.number, ((com.yandex.passport.internal.ui.bouncer.model.BouncerAction.StorePhoneNumber) obj).number)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // String.hashCode works on the exact characters, so the same number written with and
            // without spaces or a leading plus gives different hashes.
            return this.number.hashCode();
        }

        @Override
        public final String toString() {
            return com.facebook.f_2.b(new StringBuilder("StorePhoneNumber(number="), this.number, ')');
        }
    }
}
