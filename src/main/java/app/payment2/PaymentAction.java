/*
 * Result type for a payment step, with four nested outcomes: Done when the flow ends, PollingNone
 * carrying a polling result, Show3ds carrying a page URL to open, and ShowChallenge carrying
 * challenge details. The data-carrying variants compare by their single field and print in an
 * upper-case tag form, while Done is one shared instance.
 */
package app.payment2;

import ii.Intrinsics;

import payment.kit.ChallengeInfo;
import payment.kit.PollingResult;

public abstract class PaymentAction {
    /**
     * Done has no fields, so its single INSTANCE stands for every finished flow and can be
     * compared by identity.
     */
    public static final class Done extends PaymentAction {
        public static final Done INSTANCE = new Done();
    }

    public static final class PollingNone extends PaymentAction {
        public final PollingResult pollingResult;

        public PollingNone(PollingResult pollingResult) {
            this.pollingResult = pollingResult;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PollingNone)) return false;
            PollingNone that = (PollingNone) o;
            if (pollingResult != that.pollingResult) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // pollingResult must be non-null for hashing, since its hashCode is called directly.
            return pollingResult.hashCode();
        }

        @Override
        public final String toString() {
            // Example: a PollingNone around result r prints as NONE(pollingResult=r).
            return "NONE(pollingResult=" + pollingResult + ")";
        }
    }

    public static final class Show3ds extends PaymentAction {
        public final String url;

        public Show3ds(String url) {
            super();
            Intrinsics.f("url", url);
            this.url = url;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Show3ds)) return false;
            Show3ds that = (Show3ds) other;
            // URL strings are compared with Intrinsics.areEqual, so two Show3ds holding the same
            // text are equal and hash alike.
            if (!Intrinsics.areEqual(url, that.url)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return url.hashCode();
        }

        @Override
        public final String toString() {
            return com.facebook.f_2.b(new StringBuilder("SHOW_3DS(url="), url, ')');
        }
    }

    public static final class ShowChallenge extends PaymentAction {
        public final ChallengeInfo challengeInfo;

        public ShowChallenge(ChallengeInfo challengeInfo) {
            this.challengeInfo = challengeInfo;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowChallenge)) return false;
            ShowChallenge that = (ShowChallenge) o;
            if (!Intrinsics.areEqual(challengeInfo, that.challengeInfo)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return challengeInfo.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as SHOW_CHALLENGE(challengeInfo=...), using ChallengeInfo's own toString for
            // the inner part.
            return "SHOW_CHALLENGE(challengeInfo=" + challengeInfo + ")";
        }
    }
}
