/*
 * Models the outcome a bouncer flow hands back, as an interface with seven final variants. Idle,
 * Cancelled and Finished hold only a shared INSTANCE. Success, Error, Exception and OpenUrl are
 * immutable holders with public final fields. Each of these four defines a field-by-field equals,
 * a hashCode built by multiplying by 31 between fields, and a readable toString, so a result can
 * be compared and printed by content. Success also has a bitmask constructor that fills optional
 * arguments with defaults and then delegates to its full constructor.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.api.PassportEnumUtils;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;

import java.util.EnumSet;


/**
 * Result of a bouncer flow. Singleton variants (Idle, Cancelled, Finished) carry no fields and
 * compare by identity, so code must use their INSTANCE rather than new objects.
 */
public interface BouncerResult {

    final class Idle implements BouncerResult {

        public static final BouncerResult.Idle INSTANCE = new BouncerResult.Idle();
    }

    /**
     * Holds everything a caller receives after a successful flow. masterAccount, clientToken and
     * loginAction are always taken as passed. The other four fields can be replaced by defaults
     * through the mask constructor.
     */
    final class Success implements BouncerResult {

        public final PassportAccount masterAccount;

        /**
         * May be null: equals and hashCode both handle a null token, and hashCode counts it as 0.
         */
        public final ClientToken clientToken;

        /**
         * Kept as an int code; toString prints it through
         * PassportEnumUtils.toLoginActionNameOrNull instead of as a bare number.
         */
        public final int loginAction;

        /**
         * May be null; it is defaulted to null only when bit 8 of the mask is set.
         */
        public final PaymentAuthArguments paymentAuthArguments;

        public final String additionalActionResponse;

        public final String phoneNumber;

        /**
         * The 4-argument constructor makes this an empty set rather than null, and hashCode calls
         * this set's hashCode directly.
         */
        public final EnumSet<FinishRegistrationActivities> skipFinishRegistrationActivities;

        public Success(PassportAccount masterAccount, ClientToken clientToken, int loginAction,
                PaymentAuthArguments paymentAuthArguments, String additionalActionResponse, String phoneNumber,
                EnumSet<FinishRegistrationActivities> skipFinishRegistrationActivities) {
            this.masterAccount = masterAccount;
            this.clientToken = clientToken;
            this.loginAction = loginAction;
            this.paymentAuthArguments = paymentAuthArguments;
            this.additionalActionResponse = additionalActionResponse;
            this.phoneNumber = phoneNumber;
            this.skipFinishRegistrationActivities = skipFinishRegistrationActivities;
        }

        public Success(PassportAccount masterAccount, ClientToken clientToken, int loginAction,
                PaymentAuthArguments paymentAuthArguments) {
            // Worked example: mask 0x70 sets bits 0x10, 0x20 and 0x40. So additionalActionResponse
            // and phoneNumber become null and the skip set becomes an empty EnumSet. Bit 8 is
            // clear, so paymentAuthArguments passes through unchanged.
            this(masterAccount, clientToken, loginAction, paymentAuthArguments, null, null, null, 0x70);
        }

        // Each set bit of defaultsMask replaces the matching argument with its default value.
        public Success(PassportAccount masterAccount, ClientToken clientToken, int loginAction,
                PaymentAuthArguments paymentAuthArguments, String additionalActionResponse, String phoneNumber,
                EnumSet<FinishRegistrationActivities> skipFinishRegistrationActivities, int defaultsMask) {
            // Bits 1, 2 and 4 are never tested, so the first three arguments always pass through.
            // When a bit is set, the matching argument's own value is ignored.
            this(masterAccount, clientToken, loginAction,
                    (defaultsMask & 8) != 0 ? null : paymentAuthArguments,
                    (defaultsMask & 0x10) != 0 ? null : additionalActionResponse,
                    (defaultsMask & 0x20) != 0 ? null : phoneNumber,
                    (defaultsMask & 0x40) != 0 ? noActivities() : skipFinishRegistrationActivities);
        }

        public Success() {
            throw null;
        }

        /**
         * EnumSet.noneOf builds a new empty set on each call, so Success objects built through
         * this default do not share one mutable set.
         */
        private static EnumSet<FinishRegistrationActivities> noActivities() {
            EnumSet<FinishRegistrationActivities> noneOf = EnumSet.noneOf(FinishRegistrationActivities.class);
            ii.l_2.e("noneOf(FinishRegistrationActivities::class.java)", noneOf);
            return noneOf;
        }

        @Override
        public final boolean equals(Object obj) {
            // Checks fields in declaration order and returns false at the first check that fails.
            // The instanceof test also turns away null and other BouncerResult variants.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BouncerResult.Success)) {
                return false;
            }
            BouncerResult.Success other = (BouncerResult.Success) obj;
            if (!ii.l_2.a(this.masterAccount, other.masterAccount)) {
                return false;
            }
            if (!ii.l_2.a(this.clientToken, other.clientToken)) {
                return false;
            }
            if (this.loginAction != other.loginAction) {
                return false;
            }
            if (!ii.l_2.a(this.paymentAuthArguments, other.paymentAuthArguments)) {
                return false;
            }
            // The response is checked with explicit null handling. Two nulls match and exactly one
            // null does not; only two non-null strings reach the helper call.
            String response = this.additionalActionResponse;
            String otherResponse = other.additionalActionResponse;
            boolean sameResponse;
            if (response == null) {
                if (otherResponse == null) {
                    sameResponse = true;
                } else {
                    sameResponse = false;
                }
            } else if (otherResponse != null) {
                sameResponse = ii.l_2.a(response, otherResponse);
            } else {
                sameResponse = false;
            }
            if (!sameResponse) {
                return false;
            }
            if (!ii.l_2.a(this.phoneNumber, other.phoneNumber)) {
                return false;
            }
            if (!ii.l_2.a(this.skipFinishRegistrationActivities, other.skipFinishRegistrationActivities)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the same order as equals, multiplying the running value by 31
            // after each. Null clientToken, paymentAuthArguments, additionalActionResponse and
            // phoneNumber each add 0. The skip set is added last, with no final multiply.
            int hashCode = this.masterAccount.hashCode() * 31;
            ClientToken clientToken = this.clientToken;
            int hashCode2 = (hashCode + (clientToken == null ? 0 : clientToken.hashCode())) * 31;
            // loginAction is folded in through AnalyticsHelper.combineHash, which gets the code,
            // the running hash and 31, rather than being added inline.
            int hashCode3 = AnalyticsHelper.combineHash(this.loginAction, hashCode2, 31);
            PaymentAuthArguments paymentAuthArguments = this.paymentAuthArguments;
            int hashCode4 = (hashCode3 + (paymentAuthArguments == null ? 0 : paymentAuthArguments.hashCode())) * 31;
            String response = this.additionalActionResponse;
            int hashCode5 = (hashCode4 + (response == null ? 0 : response.hashCode())) * 31;
            String phone = this.phoneNumber;
            int hashCode6 = (hashCode5 + (phone != null ? phone.hashCode() : 0)) * 31;
            return this.skipFinishRegistrationActivities.hashCode() + hashCode6;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Success(masterAccount=").append(this.masterAccount)
                    .append(", clientToken=").append(this.clientToken).append(", loginAction=")
                    .append(PassportEnumUtils.toLoginActionNameOrNull(this.loginAction))
                    .append(", paymentAuthArguments=").append(this.paymentAuthArguments)
                    .append(", additionalActionResponse=");
            // A non-null response is wrapped, so "abc" prints as
            // AdditionalActionResponse(rawValue=abc); null prints as the word null.
            String response = this.additionalActionResponse;
            return sb.append(response == null ? "null" : "AdditionalActionResponse(rawValue=" + response + ')')
                    .append(", phoneNumber=").append(this.phoneNumber)
                    .append(", skipFinishRegistrationActivities=").append(this.skipFinishRegistrationActivities)
                    .append(')').toString();
        }
    }

    final class Cancelled implements BouncerResult {

        public static final BouncerResult.Cancelled INSTANCE = new BouncerResult.Cancelled();
    }

    /**
     * Reports a failure by tag and description. Both fields take part in equals, and hashCode is
     * tag's hash times 31 plus description's hash.
     */
    final class Error implements BouncerResult {

        public final String tag;

        public final String description;

        public Error(String tag, String description) {
            ii.l_2.f("description", description);
            this.tag = tag;
            this.description = description;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BouncerResult.Error)) {
                return false;
            }
            BouncerResult.Error other = (BouncerResult.Error) obj;
            if (!ii.l_2.a(this.tag, other.tag)) {
                return false;
            }
            if (!ii.l_2.a(this.description, other.description)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.tag.hashCode() * 31;
            return this.description.hashCode() + i;
        }

        @Override
        public final String toString() {
            return com.facebook.f_2.b(new StringBuilder("Error(tag=").append(this.tag).append(", description="),
                    this.description, ')');
        }
    }

    /**
     * Wraps a Throwable, and equality and hashing depend on it alone. Throwable does not override
     * hashCode, so the hash is the throwable's identity hash unless its own class overrides it.
     */
    final class Exception implements BouncerResult {

        public final Throwable throwable;

        public Exception(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BouncerResult.Exception)) {
                return false;
            }
            BouncerResult.Exception other = (BouncerResult.Exception) obj;
            if (!ii.l_2.a(this.throwable, other.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "Exception(throwable=" + this.throwable + ")";
        }
    }

    final class Finished implements BouncerResult {

        public static final BouncerResult.Finished INSTANCE = new BouncerResult.Finished();
    }

    /**
     * Asks the caller to open a URL for a stated purpose.
     */
    final class OpenUrl implements BouncerResult {

        public final String url;

        public final String purpose;

        public OpenUrl(String url, String purpose) {
            this.url = url;
            this.purpose = purpose;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BouncerResult.OpenUrl)) {
                return false;
            }
            BouncerResult.OpenUrl other = (BouncerResult.OpenUrl) obj;
            String otherUrl = other.url;
            Url.Companion companion = Url.Companion;
            // Equality uses the raw url string, not its display form.
            if (!ii.l_2.a(this.url, otherUrl)) {
                return false;
            }
            if (!ii.l_2.a(this.purpose, other.purpose)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Url.Companion companion = Url.Companion;
            int i = this.url.hashCode() * 31;
            return this.purpose.hashCode() + i;
        }

        @Override
        public final String toString() {
            // The url is shown through Url.toDisplayString, while equals and hashCode work on the
            // raw string.
            return com.facebook.f_2.b(new StringBuilder("OpenUrl(url=")
                    .append((Object) Url.toDisplayString(this.url)).append(", purpose="), this.purpose, ')');
        }
    }
}
