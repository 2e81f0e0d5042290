/*
 * Defines the results a web card can report: two fieldless singletons, a failure carrying a
 * Throwable, URL opening with or without a purpose, and a relogin for a Uid. The variants with
 * fields implement value equality and hashing over those fields, so two actions with equal fields
 * compare equal. Their toString output never includes the URL itself, only the word hidden.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.entities.Uid;
import ii.Intrinsics;

public interface WebCardAction {

    /**
     * Has no fields and no equals override, so comparison is by identity and callers should use
     * INSTANCE.
     */
    public final class EmptyAction implements WebCardAction {
        public static final WebCardAction.EmptyAction INSTANCE = new WebCardAction.EmptyAction();
    }

    public final class FailedWithExceptionAction implements WebCardAction {
        public final Throwable throwable;

        public FailedWithExceptionAction(Throwable throwable) {
            this.throwable = throwable;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebCardAction.FailedWithExceptionAction)) {
                return false;
            }
            // Equality delegates to the Throwable's own equals, which for plain exceptions is
            // identity, so two separately created exceptions with the same message stay unequal.
            return Intrinsics.a(this.throwable, ((WebCardAction.FailedWithExceptionAction) obj).throwable);
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            return "FailedWithException(throwable=" + this.throwable + ")";
        }
    }

    /**
     * Also fieldless and identity-compared, so it is never equal to EmptyAction.
     */
    public final class NoneAction implements WebCardAction {
        public static final WebCardAction.NoneAction INSTANCE = new WebCardAction.NoneAction();
    }

    public final class OpenUrlAction implements WebCardAction {
        public final String url;

        public OpenUrlAction(String url) {
            // The url is null-checked here, and hashCode depends on that.
            Intrinsics.f("url", url);
            this.url = url;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebCardAction.OpenUrlAction)) {
                return false;
            }
            return Intrinsics.a(this.url, ((WebCardAction.OpenUrlAction) obj).url);
        }

        public final int hashCode() {
            return this.url.hashCode();
        }

        public final String toString() {
            // The URL is left out so logged actions do not expose it.
            return "OpenUrl(url=hidden)";
        }
    }

    public final class OpenUrlWithPurposeAction implements WebCardAction {
        public final String purpose;
        public final String url;

        public OpenUrlWithPurposeAction(String url, String purpose) {
            Intrinsics.f("url", url);
            Intrinsics.f("purpose", purpose);
            this.url = url;
            this.purpose = purpose;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebCardAction.OpenUrlWithPurposeAction)) {
                return false;
            }
            WebCardAction.OpenUrlWithPurposeAction openUrlWithPurposeAction = (WebCardAction.OpenUrlWithPurposeAction) obj;
            return Intrinsics.a(this.url, openUrlWithPurposeAction.url) && Intrinsics.a(this.purpose, openUrlWithPurposeAction.purpose);
        }

        public final int hashCode() {
            // Combines url then purpose with the usual 31 multiplier, matching the two fields
            // equals compares.
            return this.purpose.hashCode() + (this.url.hashCode() * 31);
        }

        public final String toString() {
            // Produces "OpenUrl(url=hidden, purpose=<purpose>)" through a helper that appends the
            // purpose and the closing parenthesis.
            return com.facebook.f_2.b(new StringBuilder("OpenUrl(url=hidden, purpose="), this.purpose, ')');
        }
    }

    public final class ReloginAction implements WebCardAction {
        public final Uid uid;

        public ReloginAction(Uid uid) {
            this.uid = uid;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebCardAction.ReloginAction)) {
                return false;
            }
            return Intrinsics.a(this.uid, ((WebCardAction.ReloginAction) obj).uid);
        }

        public final int hashCode() {
            return this.uid.hashCode();
        }

        public final String toString() {
            // Prints the raw uid value rather than Uid.toString.
            return new StringBuilder("Relogin(").append(this.uid.value).append(')').toString();
        }
    }
}
