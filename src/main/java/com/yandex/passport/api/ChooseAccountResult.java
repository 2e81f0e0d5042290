/*
 * Models the outcome of choosing an account: a chosen item with optional params, a URL with a
 * purpose for the host to handle outside the SDK screens, a failure carrying its Throwable, or a
 * shared cancellation singleton. The data-carrying types are immutable value holders whose equals,
 * hashCode and toString each cover every field of their class.
 */
package com.yandex.passport.api;

/**
 * Результат выбора аккаунта.
 */
public interface ChooseAccountResult {

    /**
     * User has chosen some item.
     */
    final class SuccessItemResult implements ChooseAccountResult {
        public final String item;
        /**
         * May be null: hashCode maps a null params to 0, while item has no such guard.
         */
        public final String params;

        public SuccessItemResult(String item, String params) {
            ii.l_2.f("item", item);
            this.item = item;
            this.params = params;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ChooseAccountResult.SuccessItemResult) && ii.l_2.a(this.item, ((ChooseAccountResult.SuccessItemResult) other).item) && ii.l_2.a(this.params, ((ChooseAccountResult.SuccessItemResult) other).params);
        }

        public int hashCode() {
            // Combines as item*31 + params; for item "a" (hash 97) and null params the result is
            // 97*31 = 3007.
            int hashCode = this.item.hashCode() * 31;
            String str = this.params;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SuccessItem(item=");
            sb.append(this.item);
            sb.append(", params=");
            return com.facebook.f_2.b(sb, this.params, ')');
        }
    }

    /**
     * The flow returns some URL that must be processed outside the sdk UI.
     */
    final class SuccessUrlResult implements ChooseAccountResult {
        public final String purpose;
        public final String url;

        /**
         * Takes url first and purpose second, the reverse of the field declaration order, so
         * callers must pass arguments by this signature.
         */
        public SuccessUrlResult(String url, String purpose) {
            ii.l_2.f("url", url);
            ii.l_2.f("purpose", purpose);
            this.url = url;
            this.purpose = purpose;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ChooseAccountResult.SuccessUrlResult) && ii.l_2.a(this.url, ((ChooseAccountResult.SuccessUrlResult) other).url) && ii.l_2.a(this.purpose, ((ChooseAccountResult.SuccessUrlResult) other).purpose);
        }

        public int hashCode() {
            // Computes url*31 + purpose; writing the purpose term first does not change the sum.
            return this.purpose.hashCode() + (this.url.hashCode() * 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SuccessUrl(url=");
            sb.append(this.url);
            sb.append(", purpose=");
            return com.facebook.f_2.b(sb, this.purpose, ')');
        }
    }

    /**
     * The flow failed.
     */
    final class FailedChooseResult implements ChooseAccountResult {
        public final Throwable throwable;

        /**
         * Stores the throwable as given; hashCode dereferences it, so callers are expected to pass
         * a non-null Throwable.
         */
        public FailedChooseResult(Throwable th) {
            this.throwable = th;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ChooseAccountResult.FailedChooseResult) && ii.l_2.a(this.throwable, ((ChooseAccountResult.FailedChooseResult) other).throwable);
        }

        public int hashCode() {
            return this.throwable.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FailedWithException(throwable=");
            sb.append(this.throwable);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * User cancels the flow.
     */
    final class CancelledChooseResult implements ChooseAccountResult {
        /**
         * Cancellation carries no data, so one shared instance is used for cancels.
         */
        public static final ChooseAccountResult.CancelledChooseResult INSTANCE = new ChooseAccountResult.CancelledChooseResult();
    }
}
